/*
 * Shows mosques near the device: a pager of featured mosques from the app's REST API, and a list
 * of nearby venues from Foursquare, sorted by distance and filterable by typed text. onCreate sets
 * up the toolbar and list and then starts two independent streams. loadData fills the featured
 * pager, while getLocation takes one high-accuracy fix, reverse-geocodes it, records it in
 * dataIntentLocation and passes its coordinates to init. init fetches venues, builds the list
 * adapter with the latest recorded location, and only then attaches the search watcher, because
 * filtering goes through that adapter. Tapping the location label repeats the lookup, and a failed
 * lookup shows an alert dialog.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.location.LocationRequest;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.LokasiMasjidFoursquareAdapter;
import my.welvovex.ramadanraya.adapter.LokasiMasjidSlidingImageAdapter;
import my.welvovex.ramadanraya.client.entity.NearbyMosqueResponse;
import my.welvovex.ramadanraya.client.entity.response.FeaturedMasjidListResponse;
import my.welvovex.ramadanraya.model.DataIntentLocation;
import my.welvovex.ramadanraya.model.FeaturedMasjid;
import my.welvovex.ramadanraya.model.ResponseFoursquare;
import my.welvovex.ramadanraya.model.VenuesFoursquare;
import android.support.v7.widget.DividerItemDecoration;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LokasiMasjidActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.vp_featured)
    protected ViewPager vp_featured;

    @Bind(R.id.rv_nearby)
    protected RecyclerView rv_nearby;

    @Bind(R.id.indicator)
    protected CirclePageIndicator cpi_featured;

    @Bind(R.id.et_search_location)
    protected EditText et_search_loation;

    @Bind(R.id.location_text)
    protected TextView tv_location_name;

    @Bind(R.id.pb_nearby)
    protected ProgressBar pb_nearby;

    @Bind(R.id.tv_error)
    protected TextView tv_error;

    @Bind(R.id.progressLayout)
    protected LinearLayout progressLayout;

    @Bind(R.id.progress)
    protected ProgressBar progressBar;

    @Bind(R.id.tvProgressText)
    protected TextView tvProgressText;

    @Bind(R.id.ll_place)
    protected LinearLayout linearLayoutLocation;

    @Bind(R.id.ll_search)
    protected LinearLayout linearLayoutSearch;

    protected Location location;

    protected ReactiveLocationProvider locationProvider;

    /**
     * Written by getLocation and read by init, which takes its last element; it must hold at least
     * one entry before init builds the adapter.
     */
    protected List<DataIntentLocation> dataIntentLocation;

    private static int currentPage = 0;
    private static int NUM_PAGES = 0;

    /**
     * Gets the image of each featured item, in response order, alongside featuredList.
     */
    private List<String> imageArray;
    private List<FeaturedMasjid> featuredList;
    public LinearLayoutManager mLayoutManager;

    /**
     * Replaced by each Foursquare response's venue list and then sorted in place; the list adapter
     * is built on this same list object.
     */
    List<VenuesFoursquare> venuesFoursquareList;

    private LokasiMasjidSlidingImageAdapter lokasiMasjidSlidingImageAdapter;
    /**
     * Null until the first venue response arrives. The search watcher reads this field on each
     * text change, so the watcher is attached only after the field is set.
     */
    private LokasiMasjidFoursquareAdapter mLokasiMasjidFoursquareAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lokasi_masjid);

        locationProvider = new ReactiveLocationProvider(this);
        // The title comes from the TITLE extra put by start. It is saved through
        // mPreferencesRepository, and the toolbar then reads it back from there rather than from
        // the extra.
        String title = getIntent().getStringExtra("TITLE");
        mPreferencesRepository.setTitleLokasiMasjid(title);

        mToolbar.setTitle(mPreferencesRepository.getTitleLokasiMasjid());

        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These lists must exist before loadData and getLocation start, since their callbacks
        // append to them.
        dataIntentLocation = new ArrayList<>();
        featuredList = new ArrayList<>();
        venuesFoursquareList = new ArrayList<>();
        imageArray = new ArrayList<>();

        rv_nearby.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        rv_nearby.setLayoutManager(mLayoutManager);

        rv_nearby.addItemDecoration(
                new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        rv_nearby.setNestedScrollingEnabled(false);

        // Featured loading and the location lookup run independently; either may finish first, and
        // neither waits for the other.
        loadData();

        getLocation();

        mAnalyticsHelper.sendScreenName("Lokasi Masjid");
    }

    private void getLocation() {

        // Until a result or an error arrives, the progress layout takes the place of the place
        // row.
        progressLayout.setVisibility(View.VISIBLE);
        linearLayoutLocation.setVisibility(View.GONE);
        tvProgressText.setText("");

        // The request expires after 5 seconds and the stream below also times out after 5 seconds,
        // so a device that produces no fix ends in the error branch instead of waiting.
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setExpirationDuration(TimeUnit.SECONDS.toMillis(5));

        // first() keeps only the first fix and ends the updates stream, so each call yields at
        // most one reverse-geocode and one call to init.
        Subscription location = locationProvider.getUpdatedLocation(request)
                .timeout(5, TimeUnit.SECONDS)
                .first()
                .flatMap(new Func1<Location, Observable<Pair<Location, List<Address>>>>() {
                    @Override
                    public Observable<Pair<Location, List<Address>>> call(final Location location) {
                        // Asks for at most 1 address for the fix, with its own 5-second limit. The
                        // map pairs the fix with the address list so the subscriber gets both.
                        return locationProvider.getReverseGeocodeObservable(location.getLatitude(), location.getLongitude(), 1)
                                .timeout(5, TimeUnit.SECONDS)
                                .map(new Func1<List<Address>, Pair<Location, List<Address>>>() {
                                    @Override
                                    public Pair<Location, List<Address>> call(List<Address> addresses) {
                                        return Pair.create(location, addresses);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Pair<Location, List<Address>>>() {
                    @Override
                    public void call(Pair<Location, List<Address>> locationListPair) {
                        Location location = locationListPair.first;

                        List<Address> addresses = locationListPair.second;
                        progressLayout.setVisibility(View.INVISIBLE);
                        linearLayoutLocation.setVisibility(View.VISIBLE);
                        // Each successful lookup appends an entry. Repeated taps on the location
                        // text grow the list, and init passes the latest entry to the adapter.
                        if (addresses != null && !addresses.isEmpty()) {
                            // The combined label needs both locality and admin area to be
                            // non-empty. For example, locality Shah Alam and admin area Selangor
                            // give "Shah Alam, Selangor", which is also stored as the entry's
                            // name.
                            if (addresses.get(0).getLocality() != null && !addresses.get(0).getLocality().isEmpty()
                                    && addresses.get(0).getAdminArea() != null && !addresses.get(0).getAdminArea().isEmpty()) {
                                tv_location_name.setText(addresses.get(0).getLocality() + ", " + addresses.get(0).getAdminArea());
                                dataIntentLocation.add(new DataIntentLocation(location.getLatitude(), location.getLongitude(), addresses.get(0).getLocality() + ", " + addresses.get(0).getAdminArea()));
                            } else {
                                // The label falls back to the admin area alone, and so does the
                                // stored entry.
                                tv_location_name.setText(addresses.get(0).getAdminArea());
                                dataIntentLocation.add(new DataIntentLocation(location.getLatitude(), location.getLongitude(), addresses.get(0).getAdminArea()));
                            }
                        } else {
                            // No address: the entry keeps the fix, with no place name.
                            dataIntentLocation.add(new DataIntentLocation(location.getLatitude(), location.getLongitude(), ""));
                        }
                        // init runs for every fix, with or without an address, so nearby venues
                        // load even when no place name was found.
                        init(location.getLatitude(), location.getLongitude());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure in the chain lands here, including either 5-second timeout
                        // or a geocode error. The place row comes back with a fixed not-detected
                        // label, no entry is added, init is not called, and the alert is shown.
                        throwable.printStackTrace();
                        linearLayoutLocation.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        tv_location_name.setText("Lokasi Tidak Dapat Dikesan");
                        popupAlert();
                    }
                });

        // Handed to BaseActivity's addSubscription, like the other streams started in this class.
        addSubscription(location);
    }

    /**
     * Each call adds another watcher. Every watcher reads mLokasiMasjidFoursquareAdapter when the
     * text changes, so each one filters whichever adapter is current at that moment.
     */
    private void functionSearchLocation() {
        et_search_loation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mLokasiMasjidFoursquareAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Tapping the location label reruns the whole lookup. On success this appends another entry
     * and reloads the nearby list.
     */
    @OnClick(R.id.location_text)
    public void onTextCLicked() {
        getLocation();
    }


    /**
     * Fetches the featured list off the main thread, then on the main thread appends the items and
     * their images and builds the pager. A failure only prints the stack trace, so the pager is
     * left without an adapter.
     */
    private void loadData() {

        Subscription s = restApi.getFeaturedMasjidlist()
                .map(new Func1<FeaturedMasjidListResponse, List<FeaturedMasjid>>() {
                    @Override
                    public List<FeaturedMasjid> call(FeaturedMasjidListResponse featuredMasjidListResponse) {
                        return featuredMasjidListResponse.getFeaturedMasjidList();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<FeaturedMasjid>>() {
                    @Override
                    public void call(List<FeaturedMasjid> featuredMasjids) {
                        // Appends rather than replaces, so items already in featuredList stay
                        // ahead of these.
                        featuredList.addAll(featuredMasjids);

                        for (FeaturedMasjid f: featuredMasjids) {
                            imageArray.add(f.getImage());
                        }

                        setFeaturedList();

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        addSubscription(s);
    }

    /**
     * A new adapter is built over featuredList on each call. The indicator is attached only after
     * the pager has its adapter, because CirclePageIndicator needs an adapter on the pager it
     * follows.
     */
    private void setFeaturedList() {

        lokasiMasjidSlidingImageAdapter = new LokasiMasjidSlidingImageAdapter(this, this, featuredList, "masjid");
        vp_featured.setAdapter(lokasiMasjidSlidingImageAdapter);

        cpi_featured.setViewPager(vp_featured);

    }

    /**
     * The coordinates are sent as one "lat,lng" string; for example, lat 3.14 and lng 101.69 give
     * "3.14,101.69". In the flow shown, getLocation appends the entry for this fix before calling,
     * so the adapter's location matches these coordinates.
     */
    public void init(double lat, double lng) {

        pb_nearby.setVisibility(View.VISIBLE);
        Subscription s = foursquareApi.getNearbyMosque(lat + "," + lng)
                .map(new Func1<NearbyMosqueResponse, ResponseFoursquare>() {
                    @Override
                    public ResponseFoursquare call(NearbyMosqueResponse nearbyMosqueResponse) {
                        nearbyMosqueResponse.getMeta().getCode();
                        nearbyMosqueResponse.getResponse();
                        return nearbyMosqueResponse.getResponse();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseFoursquare>() {
                    @Override
                    public void call(ResponseFoursquare responseFoursquare) {
                        // The response's venue list replaces the field and is then sorted in
                        // place.
                        venuesFoursquareList = responseFoursquare.getVenues();

                        // sort for distance
                        Collections.sort(venuesFoursquareList, new Comparator<VenuesFoursquare>(){
                            @Override
                            public int compare(VenuesFoursquare t1, VenuesFoursquare t2){
                                // Orders venues by ascending distance; for distances 500, 120 and
                                // 300 the list becomes 120, 300, 500. Equal distances return 0,
                                // and Collections.sort is stable, so such venues keep their
                                // response order.
                                return t1.getLocation().getDistance() > t2.getLocation().getDistance() ? 1 :
                                        t1.getLocation().getDistance() < t2.getLocation().getDistance() ? -1 : 0;
                            }
                        });

                        // The adapter gets the latest recorded location entry.
                        mLokasiMasjidFoursquareAdapter = new LokasiMasjidFoursquareAdapter(LokasiMasjidActivity.this, LokasiMasjidActivity.this, venuesFoursquareList, dataIntentLocation.get(dataIntentLocation.size() - 1));
                        rv_nearby.setAdapter(mLokasiMasjidFoursquareAdapter);
                        // A fresh adapter is set on every response, so a repeated lookup fully
                        // replaces the previous list and its filter.
                        mLokasiMasjidFoursquareAdapter.notifyDataSetChanged();

                        // On an empty result the progress bar ends and the error text shows, and no
                        // search watcher is attached.
                        if (venuesFoursquareList.isEmpty()) {
                            rv_nearby.setVisibility(View.GONE);
                            pb_nearby.setVisibility(View.GONE);
                            tv_error.setVisibility(View.VISIBLE);
                        } else {
                            functionSearchLocation();
                            rv_nearby.setVisibility(View.VISIBLE);
                            pb_nearby.setVisibility(View.GONE);
                            tv_error.setVisibility(View.GONE);
                        }

                        // Logs the text form of the venue list from the response under the
                        // FOURSQUARE SIZE tag.
                        Log.d("FOURSQUARE SIZE", "" + responseFoursquare.getVenues().toString());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed venue request hides the progress bar and shows the error text.
                        // It leaves the list's visibility and any earlier adapter as they were.
                        throwable.printStackTrace();
                        pb_nearby.setVisibility(View.GONE);
                        tv_error.setVisibility(View.VISIBLE);
                    }
                });

        addSubscription(s);
    }

    /**
     * Builds a dialog from the popup_disclaimer layout, fills its title, button and message with
     * fixed text, and closes it from its own button.
     */
    private void popupAlert(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup newView = (ViewGroup) inflater.inflate(R.layout.popup_disclaimer, null);

        TextView btnUpdate = (TextView) newView.findViewById(R.id.txtBtn_update);
        TextView txtTitle = (TextView) newView.findViewById(R.id.tv_titleupdate);
        TextView txtDescription1 = (TextView) newView.findViewById(R.id.tv_desc1);

        final Dialog alertDialog = new AlertDialog.Builder(this)
                .setView(newView)
                .create();

        String textTitle = "Peringatan";
        String textBtn = "OK";
        String textContent = "Maaf, terdapat masalah mencari masjid terdekat buat masa ini. Sila cuba semula.";

        txtTitle.setText(textTitle);
        btnUpdate.setText(textBtn);
        txtDescription1.setText(textContent);

        alertDialog.show();

        // Outside taps are turned off after show. The button listener below then gives the dialog
        // its close action, while the back key is not blocked here.
        if (alertDialog != null) { alertDialog.setCanceledOnTouchOutside(false); }

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Puts the title under TITLE, which onCreate reads, and the location under the data key
     * through a bundle. Both end up in the same intent's extras before the activity starts.
     */
    public static void start(Activity activity, DataIntentLocation dataIntentLocation, String title) {
        Bundle b = new Bundle();
        b.putSerializable("data", dataIntentLocation);
        Intent i = new Intent(activity, LokasiMasjidActivity.class);
        i.putExtra("TITLE", title);
        i.putExtras(b);
        activity.startActivity(i);
    }
}
