/*
 * Shows one featured masjid: onCreate reads the id from the launching intent, fetches the detail
 * off the main thread, and setView fills the header, text, gallery, favourite icon and map from
 * the result. The map and the data arrive in either order, so both setView and onMapReady call
 * updateMap, which only acts once both exist. The detail object is kept in mFeatured, and every
 * tap handler does nothing until it is set. The favourite toggle changes its icon at once and
 * sends a mark or unmark request whose reply is not used.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import icepick.State;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.LokasiMasjidGalleryAdapter;
import my.welvovex.ramadanraya.event.EventImageClickedMasjidDetail;
import my.welvovex.ramadanraya.model.FeaturedMasjidDetail;
import my.welvovex.ramadanraya.util.Utils;
import my.welvovex.ramadanraya.view.TextImageButton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LokasiMasjidFeaturedActivity extends BaseMapActivity implements OnMapReadyCallback {

    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
    @Bind(R.id.iv_background)
    protected ImageView mBackgroundView;
    @Bind(R.id.tv_name)
    protected TextView tv_name;
    @Bind(R.id.tv_location)
    protected TextView tv_location;
    @Bind(R.id.tv_description)
    protected TextView tv_description;
    @Bind(R.id.tv_map_location)
    protected TextView tv_map_location;

    @Bind(R.id.recyclerview)
    protected RecyclerView mImageViews;

    @Bind(R.id.btn_agenda)
    protected TextImageButton mAgendaButton;

    @Bind(R.id.iv_favourite)
    protected ImageView iv_favourite;

    @Bind(R.id.tv_navigate_to)
    protected TextView tvMapTogo;

    protected LokasiMasjidGalleryAdapter mImageAdapter;
    /**
     * Stays null until onMapReady; updateMap is a no-op while it is null.
     */
    private GoogleMap mGoogleMaps;

    public static final String TAG = "FeaturedActivity";

    public static final String KEY_EVENT_ID = "KEY_EVENT_ID";

    /**
     * Restored and saved through the Icepick companion, starting at -1.
     */
    @State
    protected long mEventId = -1;

    /**
     * Masjid id taken from the "ID" extra in onCreate, 0 when the extra is absent.
     */
    protected long id;

    /**
     * Null until the detail request succeeds; on a failed request it stays null and the tap
     * handlers keep returning early.
     */
    private FeaturedMasjidDetail mFeatured;

    /**
     * True means the next favourite tap will mark the masjid and false means it will unmark;
     * setView inverts the server's isFavorite into this meaning.
     */
    private boolean IS_FAVOURITE_CLICKED = true;


    /**
     * Puts the id under "ID", the key onCreate reads, and uses a different request code depending
     * on whether a transition animation is supplied.
     */
    public static void start(Activity activity, ActivityOptionsCompat options, long id) {
        Intent intent = new Intent(activity, LokasiMasjidFeaturedActivity.class);
        intent.putExtra("ID", id);
        if (options != null)
            ActivityCompat.startActivityForResult(activity, intent, 1341, options.toBundle());
        else
            activity.startActivityForResult(intent, 4587);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used from here on, so the layout must be in place before the toolbar
        // calls below.
        setContentView(R.layout.activity_lokasi_masjid_featured);

        setIsEventSubscriber(true);
        mToolbar.setTitle(mPreferencesRepository.getTitleLokasiMasjid());
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(view -> finish());

        // loadData below depends on this being set first.
        id = getIntent().getLongExtra("ID", 0);


        mImageAdapter = new LokasiMasjidGalleryAdapter();
        // Hidden from the start; setView can hide it again but nothing shows it.
        mAgendaButton.setVisibility(View.GONE);

        loadData();
        // The MapView needs its onCreate with the saved state before the async map request is
        // made.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);

    }


    private void loadData() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // Gallery thumbnails scroll sideways in a single row.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageViews.setLayoutManager(llm);
        mImageViews.setHasFixedSize(true);
        mImageViews.setAdapter(mImageAdapter);

        // The request runs on an io thread and its result is delivered on the main thread because
        // setView touches views. On failure only a stack trace and a short toast appear.
        Subscription s = restApi.getFeaturedMasjidDetail(id)
                .map(response -> response.getFeaturedMasjidDetail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventDetail -> {
                            setView(eventDetail);
                        }
                        , (throwable) -> {
                            throwable.printStackTrace();
                            Toast.makeText(this, "Load Error", Toast.LENGTH_SHORT).show();
                        });
        // Handed to the base class along with the activity's other requests.
        addSubscription(s);

    }

    final void setView(FeaturedMasjidDetail featuredMasjidDetail) {

        List<String> images = featuredMasjidDetail.getImages();
        String name = featuredMasjidDetail.getMasjid_name();
        String agenda = featuredMasjidDetail.getDescription();
        String location_from_api = featuredMasjidDetail.getMasjid_location();

        // Stored before getDataGeocoder runs below, since that method reads the coordinates from
        // this field.
        mFeatured = featuredMasjidDetail;
        IS_FAVOURITE_CLICKED = mFeatured.isFavorite();

        //event image displayed on main activity
        Glide.with(mBackgroundView.getContext())
                .load(featuredMasjidDetail.getImage())
                .centerCrop()
                .crossFade()
                .into(mBackgroundView);
        tv_name.setText(name);
        // Blocks the main thread on a reverse geocode; when it finds nothing or fails, null is
        // passed and the field shows empty.
        tv_location.setText(getDataGeocoder());
        tv_description.setText(agenda);
        tv_map_location.setText(location_from_api);
        //event image displayed on Gallery Activity
        if (images != null) {
            mImageAdapter.setList(featuredMasjidDetail.getImages());
            mImageAdapter.setEvent(featuredMasjidDetail);
        } else {
            mImageViews.setVisibility(View.GONE);
        }
        if (agenda == null || agenda.trim().isEmpty()) {
            mAgendaButton.setVisibility(View.GONE);
        }

        // The coordinates are compared as text, so only the exact string "0" in either one hides
        // the map; for example "3.139" and "101.686" are parsed and passed to updateMap.
        if (!mFeatured.getLatitude().equals("0") && !mFeatured.getLongitude().equals("0")) {
            updateMap(Double.valueOf(mFeatured.getLatitude()), Double.valueOf(mFeatured.getLongitude()));
        } else {

            mMapView.setVisibility(View.GONE);

        }

        // Example: isFavorite true sets the flag false and shows the selected icon, so the next
        // tap unmarks.
        if (IS_FAVOURITE_CLICKED) {
            IS_FAVOURITE_CLICKED = false;
            setIconColor(R.drawable.ic_favorite_cyan_selected);
        } else {
            IS_FAVOURITE_CLICKED = true;
            setIconColor(R.drawable.ic_favourite_cyan);
        }


    }

    /**
     * Replaces the whole drawable rather than tinting it.
     */
    public void setIconColor(@DrawableRes int id) {
        iv_favourite.setImageDrawable(getResources().getDrawable(id));
    }

    /**
     * The reply is ignored and a failure is only logged, so the icon already switched by
     * onFavClick is not reverted.
     */
    private void markFavorite(String category, long id) {
        Subscription s = restApi.markFavourite(category, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(markFavoriteResponse -> {
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        });
        addSubscription(s);
    }

    private void unmarkFavorite(String category, long id) {
        Subscription s = restApi.unmarkFavourite(category, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unmarkFavoriteResponse -> {
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        });
        addSubscription(s);
    }


    /**
     * Launches the gallery for the tapped image, growing the animation out of the tapped view's
     * own bounds.
     */
    public void onEvent(EventImageClickedMasjidDetail e) {
        View v = e.getView();
        int w = v.getWidth();
        int h = v.getHeight();
        ActivityOptionsCompat o = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, w, h);


        // The whole detail object and the tapped position go along so the gallery can open at that
        // image.
        MasjidGalleryActivity.start(this, o, mFeatured, e.getPosition());
    }

    @OnClick(R.id.btn_agenda)
    protected void onAgendaButtonClicked() {
    }

    /**
     * Does nothing until mFeatured is set, which happens only once the detail request succeeds.
     * The navigate, share and favourite taps wait for it too.
     */
    @OnClick(R.id.maps)
    protected void onMapsClicked() {
        if (mFeatured == null) return;

        Utils.openMapIntent(this, mFeatured.getMasjid_name(),
                Double.valueOf(mFeatured.getLatitude()), Double.valueOf(mFeatured.getLongitude()));

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMaps = googleMap;

        if (mFeatured != null) {
            // Covers the case where the data arrived before the map; if the map came first,
            // setView's call adds the marker instead, so a single marker is added in either order.
            updateMap(Double.valueOf(mFeatured.getLatitude()), Double.valueOf(mFeatured.getLongitude()));
        }

    }

    private void updateMap(double latitude, double longitude) {
        if (mGoogleMaps != null) {
            LatLng latlng = new LatLng(latitude, longitude);
            // Each call adds one more marker, and the camera moves to the point without changing
            // the zoom.
            mGoogleMaps.addMarker(new MarkerOptions()
                    .position(latlng));
            mGoogleMaps.moveCamera(CameraUpdateFactory.newLatLng(latlng));
        }
    }

    @OnClick(R.id.tv_navigate_to)
    protected void onMaptogoClick() {
        if (mFeatured == null) return;

        // Coordinates are passed on as the strings received from the API, not parsed.
        OptionMapActivity.start(this, mFeatured.getMasjid_name(),
                mFeatured.getLatitude(), mFeatured.getLongitude());

    }

    @OnClick(R.id.iv_share)
    protected void onShareClick() {
        if (mFeatured == null) return;

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        String shareSubject = mFeatured.getMasjid_name();
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);

        // The text reads as a newline, "Kuliah di", the name, a comma, the location, a blank line
        // and the description, followed by two newlines and the download note.
        String sAux = "\nKuliah di " + mFeatured.getMasjid_name() + ", " + mFeatured.getMasjid_location() + "\n\n" + mFeatured.getDescription();
        String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://download.example/app\n\n";
        sAux = sAux + "\n\n" + plusUrl;

        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, sAux);

        // The chooser lets the user choose the target app each time instead of using a saved
        // default.
        startActivity(Intent.createChooser(sharingIntent, "share"));

    }

    @OnClick(R.id.iv_favourite)
    protected void onFavClick() {
        if (mFeatured == null) return;

        // The icon and flag change before the request returns, so the screen shows the new state
        // even if the server call fails.
        if (IS_FAVOURITE_CLICKED) {
            IS_FAVOURITE_CLICKED = false;
            markFavorite("masjid", mFeatured.getId());
            setIconColor(R.drawable.ic_favorite_cyan_selected);
        } else {
            IS_FAVOURITE_CLICKED = true;
            unmarkFavorite("masjid", mFeatured.getId());
            setIconColor(R.drawable.ic_favourite_cyan);
        }

    }

    /**
     * Requires mFeatured to be set; the coordinates must parse as numbers, and only the first
     * address found is used, returning its locality, which can itself be null.
     */
    public String getDataGeocoder() {
        String city = null;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> listAddresses = geocoder.getFromLocation(
                    Double.valueOf(mFeatured.getLatitude()),
                    Double.valueOf(mFeatured.getLongitude()), 1);

            if (listAddresses != null && listAddresses.size() > 0) {

                city = listAddresses.get(0).getLocality();
            }
        } catch (IOException e) {
            // An IOException from the lookup is only logged, and city stays null.
            e.printStackTrace();
        }

        return city;
    }


}
