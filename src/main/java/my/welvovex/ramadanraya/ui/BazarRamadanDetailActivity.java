/*
 * Shows one bazaar event's details. It reads the event id from the launching Intent, fetches the
 * detail on an IO thread, and on the main thread fills the text views, the horizontal image list,
 * the map and the favourite icon. The map arrives asynchronously, so populate and onMapReady both
 * call updateMap, and the marker is drawn by whichever of the two runs once both the map and
 * mBazar exist. The share, map, navigate and favourite taps return early until mBazar is loaded.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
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

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.BazarImageAdapter;
import my.welvovex.ramadanraya.event.EventImageClickedBazarDetail;
import my.welvovex.ramadanraya.model.BazarRamadanDetail;
import my.welvovex.ramadanraya.util.Utils;
import my.welvovex.ramadanraya.view.TextImageButton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BazarRamadanDetailActivity extends BaseMapActivity implements OnMapReadyCallback {

    /**
     * Intent extra written by start() and read in onCreate; a missing extra leaves the id at -1.
     */
    public static final String KEY_EVENT_ID = "KEY_EVENT_ID";
    /**
     * Holds what the next favourite tap will do rather than the current state: true means the next
     * tap marks, false means it unmarks.
     */
    private boolean IS_FAVOURITE_CLICKED = true;

    @Bind(R.id.iv_background)
    protected ImageView mBackgroundView;
    @Bind(R.id.tv_event_title)
    protected TextView mTitleView;
    @Bind(R.id.tv_date)
    protected TextView mDateView;
    @Bind(R.id.recyclerview)
    protected RecyclerView mImageViews;
    @Bind(R.id.tv_description_label)
    protected TextView mDescriptionLabel;
    @Bind(R.id.tv_description)
    protected TextView mDescriptionView;
    @Bind(R.id.tv_location)
    protected TextView mLocationView;
    @Bind(R.id.btn_agenda)
    protected TextImageButton mAgendaButton;
    @Bind(R.id.scrollView)
    protected ScrollView mScrollView;
    @Bind(R.id.iv_share)
    protected ImageView share;

    @Bind(R.id.v_header)
    protected View mHeaderView;
    @Bind(R.id.iv_favourite)
    protected ImageView iv_favourite;

    @Bind(R.id.tv_navigate_to)
    protected TextView tvMapTogo;


    /**
     * Null until the detail request succeeds; the tap handlers check it before using it.
     */
    protected BazarRamadanDetail mBazar;

    protected BazarRamadanDetail bazarRamadhan;

    protected SimpleDateFormat mFormatter;
    protected BazarImageAdapter mImageAdapter;

    /**
     * Saved and restored by the Icepick helper, but onCreate overwrites it from the Intent extras
     * whenever extras are present.
     */
    @State protected long mEventId = -1L;

    private GoogleMap mGoogleMaps;

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bazar_ramadan_detail);

        setIsEventSubscriber(true);

        Bundle bundle = getIntent().getExtras();
        mFormatter = new SimpleDateFormat("LLL d, h:mm a", Locale.getDefault());
        mImageAdapter = new BazarImageAdapter();
        if(bundle!=null) {
            mEventId = bundle.getLong(KEY_EVENT_ID, -1);
        }

        // MapView needs the activity's lifecycle calls forwarded; getMapAsync later delivers the
        // map to onMapReady on the main thread.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);

        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mAnalyticsHelper.sendScreenName("Bazaar Ramadhan Detail");

        // Must run after mEventId is set, because the detail request is built from it.
        init();
    }

    protected ScrollView getScrollView() {
        return mScrollView;
    }

    protected int getStartVisibleHeight() {
        // Returns 0 until the header has been laid out.
        return mHeaderView.getHeight();
    }


    private void init() {
        //RecyclerView  Horizontaly-  Images///////////
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // Images scroll sideways in one row; setHasFixedSize lets RecyclerView skip re-measuring
        // itself when adapter contents change.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageViews.setLayoutManager(llm);
        mImageViews.setHasFixedSize(true);
        mImageViews.setAdapter(mImageAdapter);

        // Fetches on Schedulers.io and delivers on the main thread, so populate can touch views; a
        // failure only prints the stack trace and shows a "Load Error" toast, leaving mBazar null.
        Subscription s = restApi.getBazarDetails(mEventId)
                .map(bazarDetailResponse -> bazarDetailResponse.getBazarRamadanDetail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bazarRamadanDetail -> populate(bazarRamadanDetail), throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(this, "Load Error", Toast.LENGTH_SHORT).show();
                });

        addSubscription(s);

    }

    private void populate(BazarRamadanDetail bazarRamadanDetail) {

        List<String> images = bazarRamadanDetail.getImages();
        String agenda = bazarRamadanDetail.getEventAgenda();
        String desc = bazarRamadanDetail.getEventDescription();

        Log.d("FavourtieBazaar", bazarRamadanDetail.is_favourite()+"");
        // Copies the server flag, then the branch below inverts it: a favourite event (true) ends
        // with the flag false and the selected icon, so the next tap unmarks it.
        IS_FAVOURITE_CLICKED = bazarRamadanDetail.is_favourite();


        // Joins the formatted date and the location with a single space, for example "<date>
        // <location>".
        String df = bazarRamadanDetail.getDateFormated() + " " + bazarRamadanDetail.getEventLocation();
        mBazar = bazarRamadanDetail;
        mTitleView.setText(mBazar.getEventName());

        mDateView.setText(df);
        mDescriptionView.setText(desc);
        mLocationView.setText(mBazar.getEventLocation());
        mImageAdapter.setEvent(mBazar);

        // Only a null list hides the gallery; an empty list keeps it visible with no items.
        if(images!=null) {
            mImageAdapter.setList(bazarRamadanDetail.getImages());
        } else {
            mImageViews.setVisibility(View.GONE);
        }

        // A description of only whitespace counts as empty and hides both the label and the text.
        if(desc == null || desc.trim().isEmpty()) {
            mDescriptionLabel.setVisibility(View.GONE);
            mDescriptionView.setVisibility(View.GONE);
        }

        if(agenda == null || agenda.trim().isEmpty()) {
            mAgendaButton.setVisibility(View.GONE);
        }

        // Coordinates are compared as exact strings, so the map is hidden only when either one is
        // literally "0".
        if(bazarRamadanDetail.getLatitude().equals("0") || bazarRamadanDetail.getLongitude().equals("0")) {
            mMapView.setVisibility(View.GONE);
        } else {
            updateMap(Double.valueOf(mBazar.getLatitude()), Double.valueOf(mBazar.getLongitude()));
        }

        if (IS_FAVOURITE_CLICKED){
            IS_FAVOURITE_CLICKED = false;
            setIconColor(R.drawable.ic_favorite_cyan_selected);

        }
        else {
            IS_FAVOURITE_CLICKED = true;
            setIconColor(R.drawable.ic_favourite_cyan);
        }

        Glide.with(mBackgroundView.getContext())
                .load(bazarRamadanDetail.getImage())
                .crossFade()
                .into(mBackgroundView);

        setTitle(bazarRamadanDetail.getEventName());

    }

    /**
     * Swaps the favourite icon; callers pass either the selected or the outline drawable to match
     * the flag.
     */
    public void setIconColor(@DrawableRes int id) {
        this.iv_favourite.setImageDrawable(getResources().getDrawable(id));
    }


    ///Fungsi bagi membuatkan api tersebut mark as favorite
    private void markFavorite(String category, long id) {

        // The icon has already been switched by onFavClick; the response is ignored, and a failure
        // only prints the stack trace.
        Subscription s = restApi.markFavourite(category,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                }, throwable -> {
                    throwable.printStackTrace();
                });

        addSubscription(s);
    }

    ///Fungsi bagi membuatkan api tersebut unmark favorite
    private void unmarkFavorite(String category, long id) {

        // Same pattern as markFavorite: the icon has already been switched, and failures are only
        // printed.
        Subscription s = restApi.unmarkFavourite(category, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                }, throwable -> {
                    throwable.printStackTrace();
                });

        addSubscription(s);
    }



    public void onEvent(EventImageClickedBazarDetail e) {
        View v = e.getView();

        int w = v.getWidth();
        int h = v.getHeight();

        // Scales the gallery up from the tapped thumbnail's full bounds (0, 0 to its width and
        // height) and opens it at the tapped image's position.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(
                v,
                0, 0, w, h
        );

        BazarGalleryActivity.start(BazarRamadanDetailActivity.this, options, mBazar, e.getPosition());

    }

    @OnClick(R.id.btn_agenda)
    protected void onAgendaButtonClicked() {
        AgendaActivity.start(BazarRamadanDetailActivity.this, mBazar);
    }


    @OnClick(R.id.iv_share)
    protected void onShareClick(){
        // This tap, and the map, favourite and navigate taps, wait for the detail to load.
        if (mBazar == null) return;

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");

        // The share text is the event name, then on a new line the formatted date and location,
        // followed by the download note in plusUrl.
        String sAux = mBazar.getEventName() +" akan diadakan pada ";

        String plusUrl = "\nMuat turun Syukor Selalu App"+
                " untuk info lebih lanjut."+
                "\nhttp://app.example/download\n\n";

        sAux = sAux + "\n"+ mBazar.getDateFormated()+ " di "+ mBazar.getEventLocation() +". Jumpa anda disana.\n\n"+ plusUrl +"\n\n";

        i.putExtra(Intent.EXTRA_TEXT,sAux);
        startActivity(Intent.createChooser(i,"SHARE"));


    }

    private BazarRamadanDetail getBazarRamadhan(){
        return bazarRamadhan;
    }

    @OnClick(R.id.maps)
    protected void onMapsClicked() {
        if (mBazar == null) return;
        // The coordinate strings are parsed here, so a value that is not numeric makes
        // Double.valueOf throw NumberFormatException.
        Utils.openMapIntent(BazarRamadanDetailActivity.this, mBazar.getEventName(), Double.valueOf(mBazar.getLatitude()), Double.valueOf(mBazar.getLongitude()));
    }

    @OnClick(R.id.iv_favourite)
    protected void onFavClick(){
        if (mBazar == null) return;
        // True means the event is not currently a favourite, so this tap marks it, turns the flag
        // false and shows the selected icon; the next tap reverses each step.
        if (IS_FAVOURITE_CLICKED){
            IS_FAVOURITE_CLICKED = false;
            markFavorite("bazaar", mBazar.getId());
            setIconColor(R.drawable.ic_favorite_cyan_selected);


        }
        else{
            IS_FAVOURITE_CLICKED = true;
            unmarkFavorite("bazaar", mBazar.getId());
            setIconColor(R.drawable.ic_favourite_cyan);

        }
    }

    @OnClick(R.id.tv_navigate_to)
    protected void onMaptogoClick(){
        if (mBazar == null) return;
        // Coordinates are passed on as the raw strings from the detail, not parsed.
        OptionMapActivity.start(this, mBazar.getEventName(), mBazar.getLatitude(), mBazar.getLongitude());
    }
    /** {@inheritDoc} */
    @Override
    public void onMapReady(GoogleMap map) {
        mGoogleMaps = map;
        // If the detail has not loaded yet, populate draws the marker later, once the map is set.
        if(mBazar!=null) {
            updateMap(Double.valueOf(mBazar.getLatitude()), Double.valueOf(mBazar.getLongitude()));
        }
    }

    private void updateMap(double lat, double lng) {
        // Does nothing until onMapReady has stored the map.
        if(mGoogleMaps!=null) {
            LatLng latlng = new LatLng(lat, lng);
            mGoogleMaps.addMarker(new MarkerOptions().position(latlng));
            mGoogleMaps.moveCamera(CameraUpdateFactory.newLatLng(latlng));
        }
    }

    /**
     * Uses request code 1341 when animation options are given, otherwise 4587 with a plain
     * startActivityForResult.
     */
    public static void start(Activity activity, ActivityOptionsCompat options, long id) {
        Intent intent =  new Intent(activity, BazarRamadanDetailActivity.class);
        intent.putExtra(KEY_EVENT_ID, id);
        if(options!=null) {
            ActivityCompat.startActivityForResult(activity, intent, 1341, options.toBundle());
        } else {
            activity.startActivityForResult(intent, 4587);
        }
    }

}
