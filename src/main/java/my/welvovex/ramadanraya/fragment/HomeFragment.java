/*
 * Drives the home screen: a menu grid, the user's place, the next prayer time and prayer alarms.
 * When online, loadData fills the menu adapter and loadPlace takes one location fix and
 * reverse-geocodes it; with an address it goes through getDetails to setupWaktuSolat, which picks
 * a zone code from the place name, the TinyDB cache or state, district and place dialogs.
 * loadWaktuSolatJakim fetches that zone's times; setWaktuSolat shows the next prayer, caches zone,
 * label and record, schedules alarms and starts a timer whose end reruns loadPlace. Fields such as
 * location_name, codePref, hold_location_name and IS_AFTER_ISYAK carry state between these steps.
 */
package my.welvovex.ramadanraya.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.gms.location.LocationRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.HomeAdapter;
import my.welvovex.ramadanraya.client.entity.WaktuSolatResponse;
import my.welvovex.ramadanraya.client.internal.Constant;
import my.welvovex.ramadanraya.model.DataIntentLocation;
import my.welvovex.ramadanraya.model.Home;
import my.welvovex.ramadanraya.model.LocationDetails;
import my.welvovex.ramadanraya.model.Promosi;
import my.welvovex.ramadanraya.model.WaktuSolatJakim;
import my.welvovex.ramadanraya.ui.BazarRamadanJomMasjidActivity;
import my.welvovex.ramadanraya.ui.DoaHarianDanMutiaraKataActivity;
import my.welvovex.ramadanraya.ui.EkadNewActivity;
import my.welvovex.ramadanraya.ui.HotFmActivity;
import my.welvovex.ramadanraya.ui.InspirasiActivity;
import my.welvovex.ramadanraya.ui.LokasiMasjidActivity;
import my.welvovex.ramadanraya.ui.ProfileAmbassadorActivity;
import my.welvovex.ramadanraya.ui.PromosiActivity;
import my.welvovex.ramadanraya.ui.PromosiDetailActivity;
import my.welvovex.ramadanraya.ui.QiblatActivity;
import my.welvovex.ramadanraya.ui.RancanganRamadanActivity;
import my.welvovex.ramadanraya.ui.RaudhahActivity;
import my.welvovex.ramadanraya.ui.WaktuSolatActivity;
import my.welvovex.ramadanraya.util.AlarmSettings;
import my.welvovex.ramadanraya.util.ConnectionDetector;
import my.welvovex.ramadanraya.util.TinyDB;
import my.welvovex.ramadanraya.util.WaktuSolatConstants;
import my.welvovex.ramadanraya.view.CountdownView;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Registered as the adapter's HomeListener in onCreate, so menu taps come back to onMenuClicked.
 */
public class HomeFragment extends BaseFragment implements HomeAdapter.HomeListener {

    /**
     * Request code for the location permission; onRequestPermissionsResult handles only this code
     * and hands any other to the superclass.
     */
    private static final int REQUEST_LOCATION = 2;
    public static final String TAG = "home_fragment";

    /**
     * Created once in onCreate; loadPlace uses it both for the single fix and for reverse
     * geocoding.
     */
    protected ReactiveLocationProvider locationProvider;

    protected HomeAdapter mAdapter;
    @Bind(R.id.recycle)
    protected RecyclerView mRecyclerView;
    protected LinearLayoutManager mLayoutManager;
    protected List<Home> homeList;
    /**
     * One LocationDetails reused for every fix: loadPlace overwrites its fields and stores it
     * under location_details, and getDetails reads that key back into locationDetails.
     */
    protected LocationDetails locator;
    protected LocationDetails locationDetails;
    protected Location location;

    @Bind(R.id.tv_place)
    protected TextView tvPlace; // textview display location
    
    
    @Bind(R.id.tv_next_name_waktu_solat)
    protected TextView tvNextNameWaktuSolat;

    @Bind(R.id.tv_next_waktu_solat)
    protected TextView tvNextWaktuSolat;

    @Bind(R.id.tv_waktu_solat_time_Left)
    protected CountdownView tvWaktuSolatTimeLeft;

    @Bind(R.id.progressLayout)
    protected LinearLayout progressLayout;

    @Bind(R.id.progress)
    protected ProgressBar progressBar;
    
    @Bind(R.id.progress_bar)
    protected ProgressBar bannerProgressBar;

    @Bind(R.id.waktuSolatLayout)
    protected LinearLayout waktuSolatLayout;

    @Bind(R.id.tvProgressText)
    protected TextView tvProgressText;

    @Bind(R.id.iv_banner)
    protected ImageView imageViewBanner;
    
    @Bind(R.id.tv_refresh_location)
    protected TextView tvRefresh;

    @Bind(R.id.cl_fragment_home)
    protected CoordinatorLayout coordinatorLayoutHome;
    
    @Bind(R.id.rl_banner)
    protected RelativeLayout relativeLayoutBanner;


    /**
     * Latest fix from loadPlace, also stored under lat and lng in TinyDB.
     */
    private double myLatitude;
    private double myLongitude;
    /**
     * Label built by setWaktuSolat from location_name and location_district; it is shown in
     * tvPlace, stored as waktu_solat_location and later read back as the place in azan alarms.
     */
    protected String locationOutput;

    /**
     * When true, loadWaktuSolatJakim fetches tomorrow's times instead of today's. setWaktuSolat
     * sets it once the current time is past today's Isyak. As an instance field it starts false
     * for every new fragment, and loadPlace clears it for every new lookup.
     */
    protected boolean IS_AFTER_ISYAK = false; // set to true after isyak has passed
    protected boolean IS_INTERNET_PRESENT; //check for internet
    /**
     * At most one timer runs: updateCountdown cancels the previous one before starting a new one,
     * and onDestroy cancels the last.
     */
    private CountDownTimer countdownTimer;
    protected boolean IS_LOCATION_DETECTED; // check for location

    protected boolean location_detected;
    protected String location_name;
    protected String location_district;
    protected double location_lat;
    protected double location_lng;


    /**
     * Zone code read from the cache in getDetails; setupWaktuSolat treats a null or empty value as
     * no code.
     */
    protected String codePref; // loaded preferences value
    /**
     * Cached day record, passed straight to setWaktuSolat when the place name matches
     * hold_location_name, so no request is made.
     */
    protected WaktuSolatJakim waktuSolatJakim; // loaded preferences value
    /**
     * Place name saved with the last shown times; comparing against it lets setupWaktuSolat skip
     * the network for an unchanged place.
     */
    protected String hold_location_name;

    protected String codeDistrict; // reverse district after get location
    /**
     * solatName and currentWaktuSolat hold the next prayer picked by setWaktuSolat and are passed
     * to WaktuSolatActivity.
     */
    protected String solatName;
    protected String districtSelected; // selected district

    protected ConnectionDetector cd;
    protected PendingIntent alarmAzanIntent;
    protected AlarmManager.AlarmClockInfo info;

    protected TinyDB tinyDB;//Shared Preferences
    protected String currentWaktuSolat;


    //download image
    protected List<Promosi> promosiList;
    protected Promosi promo;


    //store location model
    protected List<DataIntentLocation> dataIntentLocation;

    /**
     * These objects belong to the fragment instance rather than its view, so they are kept when
     * the view is destroyed and recreated, and they exist before onViewCreated and
     * onActivityCreated use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter = new HomeAdapter(getActivity());
        mAdapter.setHomeListener(this);

        homeList = new ArrayList<>();
        
        // The same list is given to the adapter in loadData and gets one entry appended in each
        // setWaktuSolat call that has a record.
        dataIntentLocation = new ArrayList<>();
        
        promosiList = new ArrayList<>();
        
        locationProvider = new ReactiveLocationProvider(getActivity());
        
        locator = new LocationDetails();

        tinyDB = new TinyDB(getActivity());
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //set transperant background
        coordinatorLayoutHome.getBackground().setAlpha(50);
        
        //internet detection
        cd = new ConnectionDetector(getActivity());
        // Connectivity is checked here and in the two refresh taps; offline, nothing is loaded and
        // the progress view shows "Tiada Internet" until a refresh tap finds a connection.
        IS_INTERNET_PRESENT = cd.isConnectingToInternet();

        // The banner block and the refresh label start hidden.
        relativeLayoutBanner.setVisibility(View.GONE);
        tvRefresh.setVisibility(View.GONE);

        if (IS_INTERNET_PRESENT) {
            loadData();
            loadPlace();
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            waktuSolatLayout.setVisibility(View.GONE);
            tvProgressText.setText("Tiada Internet");
        }
        // is_change_location is reset on every view creation.
        tinyDB.putBoolean("is_change_location", false);
        mAnalyticsHelper.sendScreenName("Home");
    }


    /**
     * Starts the full lookup whenever fresh times are needed: it clears IS_AFTER_ISYAK so today's
     * times are requested first, shows the progress view, then takes one fix and its first address
     * off the main thread. An address leads through getDetails; no address or an error reuses the
     * stored zone, except on the first run, where setupWaktuSolat may fall back to dialogs. It is
     * rerun by the refresh taps, by a RESULT_OK from the details screen and when the countdown
     * ends.
     */
    private void loadPlace() {

        IS_AFTER_ISYAK = false;
        progressLayout.setVisibility(View.VISIBLE);
        waktuSolatLayout.setVisibility(View.GONE);
    
        // Clears any earlier message, such as the connection error set by loadWaktuSolatJakim.
        tvProgressText.setText("");

        // The request expires after 5 s and the stream below also times out after 5 s, so with no
        // fix the chain ends in the error handler with a TimeoutException instead of waiting.
        LocationRequest req = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setExpirationDuration(TimeUnit.SECONDS.toMillis(5));

        // first() takes one fix and unsubscribes from further updates; flatMap then
        // reverse-geocodes it, asking for at most one address, and pairs the fix with the result
        // so both reach the subscriber.
        Subscription loc = locationProvider.getUpdatedLocation(req)
            .timeout(5, TimeUnit.SECONDS)
            .first()
            .flatMap(currentLocation -> {
                return locationProvider
                    .getReverseGeocodeObservable(currentLocation.getLatitude(), currentLocation.getLongitude(), 1)
                    .timeout(5, TimeUnit.SECONDS)
                    .map(addresses -> Pair.create(currentLocation, addresses));
            })
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                pair -> {
                    Location l = pair.first;
                    List<Address> addresses = pair.second;
                    
                    // All cached zone data is dropped before the new fix is used. Otherwise
                    // setupWaktuSolat could match the new place against the previous
                    // hold_location_name and reuse the old prayer times. The stored zone and its
                    // label are read first, for a fix without an address on a later run.
                    String storedCode = tinyDB.getString("waktu_solat_code");
                    String storedLocation = tinyDB.getString("waktu_solat_location");
                    tinyDB.remove("location_details");
                    tinyDB.remove("waktu_solat_location");
                    tinyDB.remove("waktu_solat_code");
                    tinyDB.remove("hold_location_name");
                    tinyDB.remove("waktu_solat_object");
                    location_name = null;
                    
                    tinyDB.remove("lat");
                    tinyDB.remove("lng");
                    
                    myLatitude = l.getLatitude();
                    myLongitude = l.getLongitude();
                    
                    tinyDB.putDouble("lat", myLatitude);
                    tinyDB.putDouble("lng", myLongitude);
                    
                    // Label example: locality A and admin area B show "A, B"; with the locality
                    // missing or empty only "B" is shown.
                    if (addresses != null && (!addresses.isEmpty())) {
                        if ((addresses.get(0).getLocality() != null && (!addresses.get(0).getLocality().isEmpty()))
                            && (addresses.get(0).getAdminArea() != null && (!addresses.get(0).getAdminArea().isEmpty()))) {
                            tvPlace.setText(addresses.get(0).getLocality() + ", " + addresses.get(0).getAdminArea());
                        } else {
                            tvPlace.setText(addresses.get(0).getAdminArea());
                        }

                        // The fix and its address go into location_details, which getDetails reads
                        // back straight away to feed setupWaktuSolat.
                        locator.setLat(l.getLatitude());
                        locator.setLng(l.getLongitude());
                        locator.setLocation_name(addresses.get(0).getLocality());
                        locator.setDistrict_name(addresses.get(0).getAdminArea());
                        locator.setLocation_detected(true);
                        tinyDB.putObject("location_details", locator);

                        // Once a geocoded fix has been stored, later failures take the cached-zone
                        // branches instead of the first-run ones.
                        mPreferencesRepository.setIsFirstTime(false);

                        getDetails();
                    } else {
                        // First run without an address: setupWaktuSolat decides with location_name
                        // null, which leads to codePref or the dialogs.
                        if (mPreferencesRepository.isFirstTime()) {
    
                            tinyDB.remove("location_details");
                            tinyDB.remove("waktu_solat_location");
                            tinyDB.remove("waktu_solat_code");
                            tinyDB.remove("hold_location_name");
                            tinyDB.remove("waktu_solat_object");
                            location_name = null;
    
                            mPreferencesRepository.setIsFirstTime(false);
    
                            // The callback can arrive after the fragment has detached; the check
                            // keeps setupWaktuSolat, which may build dialogs, from running without
                            // an activity.
                            if (getActivity() != null) {
                                setupWaktuSolat();
                            }
    
                        } else {
                            // The stored code is passed on exactly as read before the cache was
                            // dropped, and the label shown with its times is the one stored with
                            // it. The cached object read next to it is not used further.
                            location_name = storedLocation;
                            location_district = null;
                            WaktuSolatJakim object = (WaktuSolatJakim) tinyDB.getObject("waktu_solat_object", WaktuSolatJakim.class);
                            
                            loadWaktuSolatJakim(storedCode);
                        }
                    }
                },

                throwable -> {
                    // On a timeout or other error the success handler never ran, so the cache is
                    // intact and the non-first-run branch reads the zone code and label straight
                    // from TinyDB and requests times without asking for a place.
                    Timber.w(throwable, "loadPlace");
                
                    if (mPreferencesRepository.isFirstTime()) {
    
                        tinyDB.remove("location_details");
                        tinyDB.remove("waktu_solat_location");
                        tinyDB.remove("waktu_solat_code");
                        tinyDB.remove("hold_location_name");
                        tinyDB.remove("waktu_solat_object");
                        
                        location_name = null;
                    
                        mPreferencesRepository.setIsFirstTime(false);

                        if (getActivity() != null) {
                            setupWaktuSolat();
                        }
    
                    } else {
                        String code = tinyDB.getString("waktu_solat_code");
                        location_name = tinyDB.getString("waktu_solat_location");
                        location_district = null;
                        WaktuSolatJakim object = (WaktuSolatJakim) tinyDB.getObject("waktu_solat_object", WaktuSolatJakim.class);
                    
                        loadWaktuSolatJakim(code);
                    }
                });
        addSubscription(loc);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The grid shows two menu entries per row, so six entries fill three rows; setHasFixedSize
        // tells the RecyclerView that content changes do not alter its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    /**
     * Starts a one-shot timer that fires when date d is reached; tick events are ignored. On
     * finish the whole location lookup reruns, so the display moves on to the following prayer.
     * A new timer cancels the previous one, and onDestroy cancels the last.
     */
    private void updateCountdown(Date d) {
        // Init
        long r = getRemaining(d);

        if (countdownTimer != null) countdownTimer.cancel();
        // The delay comes from getRemaining for d; the 1000 ms tick interval does nothing visible
        // since onTick is empty.
        countdownTimer = new CountDownTimer(r, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // progressLayout is null once unbind has run, so a timer finishing after the view
                // is gone does not reload.
                if (progressLayout != null) loadPlace();
            }
        }.start();
    }

    /**
     * Reads the stored location through setLocationDetails, which continues into setupWaktuSolat,
     * and only afterwards refreshes codePref, hold_location_name and waktuSolatJakim from the
     * cache keys. Without location_details nothing is shown and only those three fields change.
     */
    private void getDetails() {
        locationDetails = (LocationDetails) tinyDB.getObject("location_details", LocationDetails.class);
        if (locationDetails != null) {
            setLocationDetails();
        }

        codePref = tinyDB.getString("waktu_solat_code");
        hold_location_name = tinyDB.getString("hold_location_name");
        waktuSolatJakim = (WaktuSolatJakim) tinyDB.getObject("waktu_solat_object", WaktuSolatJakim.class);
    }

    /**
     * Copies the stored fix into the fields setupWaktuSolat and setWaktuSolat read; location_lat
     * and location_lng end up in the DataIntentLocation for the menu screens.
     */
    private void setLocationDetails() {
        location_detected = locationDetails.isLocation_detected();
        location_name = locationDetails.getLocation_name();
        location_district = locationDetails.getDistrict_name();
        location_lat = locationDetails.getLat();
        location_lng = locationDetails.getLng();

        setupWaktuSolat();
    }
    
    /**
     * Requests the "featured" promotion list, keeps it in promosiList for the banner tap and shows
     * its first entry through loadImage.
     */
    private void loadBanner() {
        Subscription bannerSubscription = restApi.getPromoList("featured", null)
            .map(promoListResponse -> promoListResponse.getPromoList())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                promosis -> {
                    promosiList = promosis;

                    loadImage(promosis);
                },
                throwable -> {
                    Timber.w(throwable, "loadBanner");
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    loadImage(null);
                });
        addSubscription(bannerSubscription);
    }

    
    /**
     * Shows the first promotion's image, with a placeholder while loading and on error.
     * bannerProgressBar is null-checked because the image can arrive after unbind has cleared the
     * view fields.
     */
    private void loadImage(List<Promosi> promosis) {

        if ((promosiList.size() == 0) && (promosiList.isEmpty()) && (promosiList == null)) {
            Glide.with(getActivity())
                    .load(R.drawable.splash)
                    .centerCrop()
                    .into(new GlideDrawableImageViewTarget(imageViewBanner) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            if (bannerProgressBar != null) {
                                bannerProgressBar.setVisibility(View.GONE);
                            }

                        }
                    });
        } else {
            //load banner
            promo = promosis.get(0);
            
            // crossFade animates the change from the placeholder to the loaded image.
            Glide.with(getActivity())
                .load(promo.getImage())
                .error(R.drawable.pattern_placeholder)
                .placeholder(R.drawable.pattern_placeholder)
                .crossFade()
                .into(new GlideDrawableImageViewTarget(imageViewBanner) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        if (bannerProgressBar != null) {
                            bannerProgressBar.setVisibility(View.GONE);
                        }
                    }
                });
        }
    }

    @OnClick(R.id.iv_banner)
    public void onCLickBanner() {
        if ((promosiList.size() != 0) || (!promosiList.isEmpty()) || (promosiList != null)) {
            // The tap refers to the first promotion, the same one loadImage shows.
            promo = promosiList.get(0);

            // Only a promotion not flagged as a quote opens PromosiDetailActivity, with its id
            // under the extra "ID"; a quote ignores the tap.
            if (!promo.isQuote()) { //if it is not a quote
                Intent intent = new Intent(getActivity(), PromosiDetailActivity.class);
                intent.putExtra("ID", promo.getId());
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Maps each menu key from the menu list to its screen, passing the entry title along; a key
     * not listed here only shows a "Please update your app" toast.
     */
    @Override
    public void onMenuClicked(String key, String title, DataIntentLocation mDataIntentLocation) {
        switch (key) {

            case "KEY_RANCANGAN_RAMADHAN":
                RancanganRamadanActivity.start(getActivity(), title);
                break;

            case "KEY_BAZAAR":
                //Bazar
                BazarRamadanJomMasjidActivity.start(getActivity(), title);
                break;

            // The third argument picks which promotion list PromosiActivity opens: 0, 1 or 2 for
            // the three promotion keys.
            case "KEY_PROMOSI":
                //Promosi
                PromosiActivity.start(getActivity(), title, 0);
                break;

            case "KEY_PROMOSI_WOWSHOP":
                //Promosie
                PromosiActivity.start(getActivity(), title, 1);
                break;

            case "KEY_PROMOSI_PAVILLION":
                //Promosie
                PromosiActivity.start(getActivity(), title, 2);
                break;

            case "KEY_INSPIRASI":
                //Inspirasi
                InspirasiActivity.start(getActivity(), title);
                break;

            // The mosque and qibla screens also get the location entry the adapter passed with the
            // tap.
            case "KEY_LOKASI_MASJID":
                //Lokasi Masjid
                LokasiMasjidActivity.start(getActivity(), mDataIntentLocation, title);
                break;

            case "KEY_QIBLAT":
                //Qiblat
                QiblatActivity.start(getActivity(), mDataIntentLocation, title);
                break;

            case "KEY_DOA_HARIAN":
                //Doa
                DoaHarianDanMutiaraKataActivity.start(getActivity(), title);
                break;

            case "KEY_PROFILE_AMBASSADOR":
                //Profile Ambassador
                ProfileAmbassadorActivity.start(getActivity(), title);
                break;

            case "KEY_RAUDHAH":
                //Raudhah
                RaudhahActivity.start(getActivity(), title);
                break;

            case "KEY_HOT_FM":
                //HotFM
                HotFmActivity.start(getActivity(), title);
                break;

            // The E-Kad title is saved in preferences before the start call, which takes no title.
            case "KEY_E_KAD":
                //E-Kad
                mPreferencesRepository.setTitleEKad(title);
                EkadNewActivity.start(getActivity());
                break;

            default:
                Toast.makeText(getActivity(), "Please update your app", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Populate data from API
     */
    private void loadData() {
        // homeList is cleared first so a repeated call does not append the menu twice; an error is
        // only logged and leaves the grid as it was.
        homeList.clear();

        Subscription menuSubscription = restApi.getMenuList()
            .map(response -> response.getMenuList())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                homes -> {
                    homeList.addAll(homes);
                    mAdapter.setHomeItemList(homes, dataIntentLocation);
                },
                throwable -> Timber.w(throwable, "loadData"));
        addSubscription(menuSubscription);
    }


    /**
     * Chooses how to get times for location_name, in this order: reuse the cached record when the
     * name equals hold_location_name; request the zone getCodeStates finds for the name; request
     * the cached codePref; otherwise ask the user, starting from location_district when known and
     * from the full state list when not. With no name, only the last two steps apply. Each
     * request, whether started here or from a dialog, ends in setWaktuSolat.
     */
    private void setupWaktuSolat() {
        if (location_name != null) { //this checking if you click on location
            //sample, code = nsn01 , location_name = Ampangan
            codeDistrict = getCodeStates(location_name); // return negeri/district code
            
            // equals returns false when hold_location_name is null, so a missing saved name goes
            // on to the request branches.
            if (location_name.equals(hold_location_name)) {
                // No request is made here, yet setWaktuSolat still reselects the next prayer
                // against the current time and reschedules alarms from the cached record.
                setWaktuSolat(waktuSolatJakim, codePref);//refer preferences / no request
                
            } else {
                
                if (codeDistrict != null) { // if not null, value = e.g SELANGOR = sgr01
                    //Use district code first
                    loadWaktuSolatJakim(codeDistrict);
    
                } else { // if district code null, check code preferences
                    if (codePref != null && (!codePref.equals(""))) { //e.g code = sgr01 and location_name = haslett park
                        loadWaktuSolatJakim(codePref);
                        
                    } else {
                        if (location_district != null) {
                            chooseLocationAlertDialog(location_district);
        
                        } else {
                            chooseDistrict();
                        }
                    }
                }
            }
        } else { // if location_name==null , check code preference ( first time open app)
            if (codePref != null && (!codePref.equals(""))) { //e.g code = sgr01 and location_name = haslett park
                loadWaktuSolatJakim(codePref);
                
            } else {
                if (location_district != null) {
                    chooseLocationAlertDialog(location_district);
                    
                } else {
                    chooseDistrict();
                }
            }
        }
    }
    
    /**
     * Opens the details screen with the next prayer's name and time; request code 1 is matched in
     * onActivityResult.
     */
    @OnClick(R.id.waktuSolatLayout)
    public void prayTimeDetails() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), WaktuSolatActivity.class);
            intent.putExtra("currWaktuSolat", currentWaktuSolat);
            intent.putExtra("solatName", solatName);
            startActivityForResult(intent, 1);
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // A RESULT_OK from the details screen reruns loadPlace; any other result leaves the
        // display as is.
        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) { //code from WaktuSolatActivtiy
            loadPlace();
        }
    }
    
    /**
     * Requests the day's times for a zone code and hands them to setWaktuSolat, asking for
     * tomorrow's record when IS_AFTER_ISYAK is set. It also requests this month's and next month's
     * tables, whose handlers ignore the lists. The "12-hour" format matches the hh:mm a pattern
     * that getWaktuSolatFormatted parses.
     */
    private void loadWaktuSolatJakim(String codeLocation) {
        String format = "12-hour";

        //current calendar
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US); //to find day only
        String currentDate = df.format(c.getTime());
        
        int yearCurrent = c.get(Calendar.YEAR);
        int monthCurrent = c.get(Calendar.MONTH) + 1; // + 1 because month count start from 0
        int dayCurrent = c.get(Calendar.DATE);
        
        //increase month 1 by 1
        int monthNext = monthCurrent + 1;
        int yearNext = yearCurrent;
        // Example: month 12 gives monthNext 13, which rolls to 1 with yearNext one above
        // yearCurrent; month 5 gives 6 in the same year.
        if (monthNext == 13) { // when next month is equals to 13 (next month becomes jan next year)
            monthNext = 1;
            yearNext = yearCurrent + 1;
        }
        // Compares now with 23:59:59.999 of the current day, which now never passes; the flag is
        // cleared by loadPlace instead.
        if (c.getTime().after(getMidnightDate())) {
            IS_AFTER_ISYAK = false;
        }

        // load current month
        Observable<WaktuSolatResponse> waktuSolatJakimObservable;
        // setWaktuSolat sets the flag when the current time is past the day's last entry, so its
        // second request for the same zone asks for tomorrow.
        if (IS_AFTER_ISYAK) {
            waktuSolatJakimObservable = jakimApi.getWaktuSolatTomorrow(codeLocation, format);
        } else {
            waktuSolatJakimObservable = jakimApi.getWaktusolatToday(codeLocation, format);
        }

        Subscription jakimSubscription = waktuSolatJakimObservable
            .map(response -> response.getPrayerTime())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                waktuSolat -> setWaktuSolat(waktuSolat, codeLocation),
                throwable -> {
                    Timber.w(throwable, "loadWaktuSolatJakim");
                    // Nothing on this path hides the progress view, and tapping it calls
                    // refreshWaktuSolat, which reruns loadPlace.
                    tvProgressText.setText("Please check your connection. \nClick here to refresh");
                });
        addSubscription(jakimSubscription);


        //Preload Load current smonth
        Subscription monthlySubscription = jakimApi.getWaktuSolatMonthly(codeLocation, format)
            .map(monthlyResponse -> monthlyResponse.getPrayerTime())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                list -> {
                },

                throwable -> {
                    throwable.printStackTrace();
                    Log.d("Error", "Load Error");
                }
            );
        addSubscription(monthlySubscription);

        //Preload next month
        Subscription nextMonthSubscription = jakimApi.getWaktuSolatMonthlyNext(codeLocation, Integer.toString(monthNext), Integer.toString(yearNext), format)
            .map(monthlyResponse -> monthlyResponse.getPrayerTime())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                list -> {
                },
                throwable -> {
                    throwable.printStackTrace();
                    Log.d("Error", "Load Error");
                }
            );
        addSubscription(nextMonthSubscription);
    }

    /**
     * Shows the record's place label and next prayer, then caches the label, place name, zone code
     * and record so later runs can reuse them, and schedules alarms from the same times. After the
     * day's last time it first requests tomorrow's record, which calls back into this method.
     * Nothing happens without an activity.
     */
    private void setWaktuSolat(WaktuSolatJakim waktuSolatJakim, String codeStates) {
        if (getActivity() != null) {
            IS_LOCATION_DETECTED = true;
            
            if (waktuSolatJakim != null) {
                progressLayout.setVisibility(View.GONE);
                waktuSolatLayout.setVisibility(View.VISIBLE);
                
                //if state and district is the same
                if (location_name != null && (location_district != null)) {
                    // Label rules for place A and district B: both set and equal give "A",
                    // different give "A, B"; only A gives "A"; only B gives "B".
                    if (location_name.equals(location_district)) {
                        locationOutput = location_name;
                    } else {
                        locationOutput = location_name + ", " + location_district;
                    }
                } else {
                    if (location_district == null) {
                        locationOutput = location_name;
                    } else {
                        locationOutput = location_district;
                    }
                }

                //String check first
                if (locationOutput != null && (!locationOutput.equals(""))) {
                    // An empty or null label falls back to the one stored by an earlier run.
                    tvPlace.setText(locationOutput);
                } else {
                    String location = tinyDB.getString("waktu_solat_location");
                    tvPlace.setText(location);
                }

                // The entry carries the coordinates copied in setLocationDetails together with the
                // label.
                dataIntentLocation.add(new DataIntentLocation(location_lat, location_lng, locationOutput));
            }

            // A null record leaves the progress view in place.
            if (waktuSolatJakim == null) return;

            //initialize
            SimpleDateFormat formatOutput = new SimpleDateFormat("hh:mm a", Locale.US);
            Calendar c = Calendar.getInstance();
            // The seven times come in the order of getWaktuSolatFormatted, so index i also picks
            // the name from Constant.SolatName and date[6] is the day's last time.
            Date date[] = getWaktuSolatFormatted(waktuSolatJakim);
            
            
            // Example: at 13:30 with Zohor 13:15 and Asar 16:35 the loop stops at Asar, shows its
            // name and time and starts a countdown to it. At 22:00 after a 20:35 Isyak the first
            // pass sets IS_AFTER_ISYAK and requests tomorrow; no later pass matches because each
            // of today's times is past, so tomorrow's record, arriving in a new call, supplies the
            // earliest entry after now.
            for (int i = 0; i < date.length; i++) {
                if ((c.getTime().after(date[date.length - 1])) && (!IS_AFTER_ISYAK)) {
                    IS_AFTER_ISYAK = true;

                    //after get next day, will go through loadWaktuSolatJakim method again
                    loadWaktuSolatJakim(codeStates);

                } else if (date[i].after(c.getTime())) { //break the loop after printing next prayer already
                    solatName = Constant.SolatName[i];
                    currentWaktuSolat = formatOutput.format(date[i]);
                    tvNextNameWaktuSolat.setText("Waktu " + Constant.SolatName[i]);
                    tvNextWaktuSolat.setText(formatOutput.format(date[i]));
                    tvWaktuSolatTimeLeft.setDate(date[i], 0);

                    //reset every time after gone through the main prayer time (e.g. zohor == after zohor)
                    updateCountdown(date[i]);
                    break;
                }
            }

            //String already stored into preferences
            tinyDB.putString("waktu_solat_location", locationOutput);

            // Stored so the next setupWaktuSolat for the same name reuses this record without a
            // request. These writes run on both the today and the tomorrow pass, and the later
            // pass overwrites the first.
            tinyDB.putString("hold_location_name", location_name);

            //Use district code first
            tinyDB.putString("waktu_solat_code", codeStates);

            //save object into preferences ( will be loaded when no update )
            WaktuSolatJakim waktuSolat = new WaktuSolatJakim();
            waktuSolat.setWaktuByObject(waktuSolatJakim);
            // This is the record that setupWaktuSolat's reuse path picks up under
            // waktu_solat_object; alarms are then scheduled on every call, including a today pass
            // that has just asked for tomorrow.
            tinyDB.putObject("waktu_solat_object", waktuSolat);
            
            //set alarm - solat reminder
            setSolatAlarmReminder(date);
        }
    }
    
    @OnClick(R.id.progressLayout)
    public void refreshWaktuSolat() {
        // Connectivity is rechecked on each tap, since it may have changed since onViewCreated.
        IS_INTERNET_PRESENT = cd.isConnectingToInternet();
    
        if (IS_INTERNET_PRESENT) {
            loadPlace();
        } else {
            Toast.makeText(getActivity(), "No connection", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_place)
    public void refreshLoc() {
        // Same as refreshWaktuSolat, started from a tap on the place label.
        IS_INTERNET_PRESENT = cd.isConnectingToInternet();

        if (IS_INTERNET_PRESENT) {
            loadPlace();
        } else {
            Toast.makeText(getActivity(), "No connection", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * First of up to three dialogs: lists every state name and passes the chosen one to
     * chooseLocationAlertDialog.
     */
    private void chooseDistrict() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Sila pilih negeri")
            .setItems(WaktuSolatConstants.DISTRICT_NAMES, (dialog, which) -> {
                Timber.d("chooseDistrict: %s", which);
                chooseLocationAlertDialog(WaktuSolatConstants.DISTRICT_NAMES[which]);
            });
    
        builder.show();
    }
    
    /**
     * Matches district case-insensitively as a substring of each state name and opens a district
     * dialog for each match, so a name contained in two entries opens two dialogs and the last
     * match sets location_district. With no match no dialog opens and the progress view stays.
     */
    private void chooseLocationAlertDialog(String district) {
        Timber.d("chooseLocationAlertDialog: %s", district);
        
        for (int i = 0; i < WaktuSolatConstants.DISTRICT_NAMES.length; i++) {
            if (WaktuSolatConstants.DISTRICT_NAMES[i].toLowerCase().contains(district.toLowerCase())) {
                // LOCATION_POSITION[i] is used as the state's first row in LOCATIONS_DEFAULT and
                // LOCATION_IN_DISTRICT[i] as its row count.
                chooseListLocation(WaktuSolatConstants.LOCATION_POSITION[i], WaktuSolatConstants.LOCATION_IN_DISTRICT[i]);
                location_district = WaktuSolatConstants.DISTRICT_NAMES[i];
            }
        }
    }

    /**
     * Builds one dialog item per row from count to count + countDistrict - 1, each row's place
     * names title-cased and joined; List.toString gives "[A, B]" and the brackets are removed,
     * leaving "A, B". Example: count 10 and countDistrict 3 list rows 10, 11 and 12, and tapping
     * the second item opens row 11.
     */
    private void chooseListLocation(int count, int countDistrict) {
        final List<String> district = new ArrayList<>();
        final List<String> districtList = new ArrayList<>();

        // count moves forward in the loop, so the first row is kept in tempCount, which the click
        // lambda can capture because it is never reassigned.
        int tempCount = count;

        for (int i = 0; i < countDistrict; i++) {
            for (int j = 0; j < WaktuSolatConstants.LOCATIONS_DEFAULT[count].length; j++) {
                district.add(firstLetterUppercase(WaktuSolatConstants.LOCATIONS_DEFAULT[count][j]));
            }

            // district is cleared after each row so the next row does not carry the previous row's
            // names.
            districtList.add(district.toString());
            district.clear();

            count += 1;
        }

        final CharSequence[] items = new CharSequence[districtList.size()];

        for (int i = 0; i < districtList.size(); i++) {
            items[i] = districtList.get(i).replace("[", "").replace("]", "");
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Sila pilih daerah")
            .setItems(items, (dialog, which) -> {
                //this item is contain district list
                int selectedPosition = tempCount + which;
                chooseSpecificLocation(selectedPosition);
            });
    
        builder.show();
    }

    /**
     * Each row has one zone code in CODE_LOCATIONS, so the choice only sets location_name for the
     * label; a row with a single name loads at once without a dialog.
     */
    public void chooseSpecificLocation(int selectedPosition) {
        final String[] loc = new String[WaktuSolatConstants.LOCATIONS_DEFAULT[selectedPosition].length];

        //this item is contain specific location
        for (int j = 0; j < WaktuSolatConstants.LOCATIONS_DEFAULT[selectedPosition].length; j++) {
            loc[j] = firstLetterUppercase(WaktuSolatConstants.LOCATIONS_DEFAULT[selectedPosition][j]);
        }

        if (loc.length == 1) { // default or only one item

            String code = WaktuSolatConstants.CODE_LOCATIONS[selectedPosition];
            location_name = loc[0];
            loadWaktuSolatJakim(code);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Sila pilih tempat")
                .setItems(loc, (dialog, which) -> {
                    String code = WaktuSolatConstants.CODE_LOCATIONS[selectedPosition];
                    location_name = loc[which];
                    loadWaktuSolatJakim(code);
                });
            
            builder.show();
        }
    }

    /**
     * Returns the last millisecond of the current day in the device's default time zone.
     */
    private Date getMidnightDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * Returns the lowercased code of the first row in LOCATIONS that has an entry containing the
     * lowercased name, or null when none does. Entries are compared as stored, so only a lowercase
     * entry can match; the loop bound comes from CODE_LOCATIONS, so LOCATIONS needs at least as
     * many rows.
     */
    private String getCodeStates(String location) {
        for (int i = 0; i < WaktuSolatConstants.CODE_LOCATIONS.length; i++) {
            for (int j = 0; j < WaktuSolatConstants.LOCATIONS[i].length; j++) {
                if (WaktuSolatConstants.LOCATIONS[i][j].contains(location.toLowerCase())) {
                    return WaktuSolatConstants.CODE_LOCATIONS[i].toLowerCase();
                }
            }
        }
        return null;
    }

    /**
     * Uppercases the first character of each space-separated word and leaves the rest unchanged:
     * "kuala lumpur" becomes "Kuala Lumpur". An empty word (an empty name such as the KTN02 row,
     * or two spaces in a row) is kept as it is.
     */
    private String firstLetterUppercase(String array) {
        StringBuffer res = new StringBuffer();
        String[] strArr = array.split(" ");

        for (String str : strArr) {
            char[] stringArray = str.trim().toCharArray();
            if (stringArray.length > 0) stringArray[0] = Character.toUpperCase(stringArray[0]);
            str = new String(stringArray);

            res.append(str).append(" ");
        }
        // The final trim removes the space appended after the last word.
        return res.toString().trim();
    }


    /**
     * Parses the record's seven times, Imsak through Isyak, into dates on the record's day by
     * joining the record's date with a time such as 01:15 PM. Locale.US keeps the AM/PM marker
     * parsing the same whatever the device language. A ParseException stops at the failing entry,
     * leaving it and the later entries null.
     */
    private Date[] getWaktuSolatFormatted(WaktuSolatJakim waktuSolatJakim) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US);

        Date[] date = new Date[7];

        try {

            // add prayer time into date array
            date[0] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getImsak());
            date[1] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getSubuh());
            date[2] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getSyuruk());
            date[3] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getZohor());
            date[4] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getAsar());
            date[5] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getMaghrib());
            date[6] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getIsyak());
            
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Schedules up to three alarms per prayer time: a reminder 15 minutes (900,000 ms) before when
     * that moment is still ahead, an azan at the exact time when it is still ahead, and an azan 24
     * hours (86,400,000 ms) later as tomorrow's. Imsak and Shuruk get no azan. Tomorrow's azan
     * reuses today's time plus a day rather than tomorrow's record. Example: Asar at 16:35, called
     * at 16:25, skips the 16:20 reminder but sets the 16:35 azan and tomorrow's.
     */
    public void setSolatAlarmReminder(Date[] waktuSolatDate) {
        Calendar waktuSolatBefore = Calendar.getInstance();
        Calendar waktuSolatExactTime = Calendar.getInstance();
        Calendar waktuSolatTomorrow = Calendar.getInstance();

        Calendar currentDate = Calendar.getInstance();
        // When called from setWaktuSolat, this is the label stored just before the call, not the
        // location_name field.
        String location_name = tinyDB.getString("waktu_solat_location");

        //ID for alarm
        int id = 0;
        int idT = 0;

        for (int i = 0; i < waktuSolatDate.length; i++) {

            //interval between waktu solat before 15 minutes
            waktuSolatBefore.setTimeInMillis(waktuSolatDate[i].getTime() - AlarmManager.INTERVAL_FIFTEEN_MINUTES);

            // set alarm time to notification
            if (currentDate.getTime().before(waktuSolatBefore.getTime())) {
                AlarmSettings.setAlarm(getActivity(), Constant.SolatName[i], Constant.SOLAT_ALARM_ID[i], waktuSolatBefore.getTime());
            }

            //azan on time after waktu solat
            if (currentDate.getTime().before(waktuSolatDate[i])) {
                if (!(Constant.SolatName[i].equals("Imsak") || (Constant.SolatName[i].equals("Shuruk")))) {
                    waktuSolatExactTime.setTimeInMillis(waktuSolatDate[i].getTime());

                    AlarmSettings.setAlarmAzan(getActivity(), Constant.SolatName[i], location_name,
                        Constant.SOLAT_AZAN_ALARM_ID[i], waktuSolatExactTime.getTimeInMillis());
                    id++;
                }
            }

            //azan on time after waktu solat (tomorrow)
            if (!(Constant.SolatName[i].equals("Imsak") || (Constant.SolatName[i].equals("Shuruk")))) {
                waktuSolatTomorrow.setTimeInMillis(waktuSolatDate[i].getTime() + AlarmManager.INTERVAL_DAY); //tomorrow
                AlarmSettings.setAlarmAzan(getActivity(), Constant.SolatName[i], location_name,
                    Constant.SOLAT_AZAN_TOMORROW_ALARM_ID[i], waktuSolatTomorrow.getTimeInMillis());
                idT++;
            }
        }
    }

    //User Location Permission

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from rerunning loadPlace after the fragment is
        // destroyed.
        if (countdownTimer != null) countdownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a permission revoked while away is asked for again.
        requestLocation();
    }

    private void requestLocation() {
        // Below API level M location permission is granted at install, so nothing is requested.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            showLocation();
        }
    }
    
    /**
     * Handles action for location access
     */
    public void showLocation() {
        Log.i(TAG, "Show location. Checking permission.");
        // Verify that the Location permission has been granted.
        if (ActivityCompat.checkSelfPermission(getActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Permission is NOT granted. Requests the permission from the user.
            requestLocationPermission();

        } else {

            // Permission has already been granted.
            Log.i(TAG, "LOCATION permission has already been granted.");
        }
    }
    
    private void requestLocationPermission() {
        Log.i(TAG, "LOCATION permission has NOT been granted. Requesting permission.");

        // True when the user refused before without choosing not to be asked again; then the
        // custom dialog explains first and its button makes the request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {

            // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            Log.i(TAG, "Displaying location permission rationale to provide additional context.");

            alertDialog();

        } else {

            // Location permission has not been granted yet. Request it directly.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_LOCATION);
        }
    }
    
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_LOCATION) {
            // Received permission result for location permission.
            Log.i(TAG, "Received response for Location permission request.");

            // Check if the only required permission has been granted
            if ((grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Log.i(TAG, "Location permission has now been granted.");
                makeToast("Location permission has now been granted.");

            } else {
                Log.i(TAG, "Location permission was NOT granted.");
                makeToast("Location permission was NOT granted.");
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    
    private void makeToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
    

    /**
     * Shows the permission explanation dialog; its Yes label repeats the permission request and
     * closes the dialog, and touches outside do not dismiss it.
     */
    private void alertDialog() {

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.dialog_popup, null);
        final TextView tvYes = (TextView) viewGroup.findViewById(R.id.tv_yes);
        final TextView tvTitle=(TextView)viewGroup.findViewById(R.id.tv_title_popup);
        final TextView tvDescription=(TextView)viewGroup.findViewById(R.id.tv_desc1);

        AlertDialog alertDialog= new AlertDialog.Builder(getActivity(),R.style.Dialog_No_Border).setView(viewGroup).create();

        tvTitle.setText("Permission Alert");
        tvDescription.setText("Location permission is needed");

        alertDialog.show();

        if (alertDialog != null) {
            alertDialog.setCanceledOnTouchOutside(false); //to disable click outside while dialog is shown
        }

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION);
                alertDialog.dismiss();
            }
        });
    }
}
