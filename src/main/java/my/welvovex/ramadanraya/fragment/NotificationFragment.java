/*
 * Shows the notifications saved on the device, newest first and a few at a time, and looks up the
 * mosque nearest the saved location. onViewCreated reads the stored coordinates and starts that
 * lookup. It then sets up the grid, loads the saved list with getNotification and builds the
 * adapter over notificationList. The lookup only stores the nearest name in the static masjidName,
 * which getNotification copies into reminder entries. Tapping the footer calls
 * loadMoreNotification, which rebuilds notificationList as a longer prefix of allList and
 * refreshes the adapter.
 */
package my.welvovex.ramadanraya.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.NotificationAdapter;
import my.welvovex.ramadanraya.client.entity.NearbyMosqueResponse;
import my.welvovex.ramadanraya.model.ResponseFoursquare;
import my.welvovex.ramadanraya.model.VenuesFoursquare;
import my.welvovex.ramadanraya.ui.model.Notification;
import android.support.v7.widget.DividerItemDecoration;
import my.welvovex.ramadanraya.util.TinyDB;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NotificationFragment extends BaseFragment {


    public NotificationAdapter adapter;
    @Bind(R.id.recycle)
    protected RecyclerView mRecyclerView;
    public List<Notification> notificationList;
    /**
     * Static, so the name is shared by every instance of this fragment and outlives it; it stays
     * null until a lookup in this process succeeds.
     */
    private static String masjidName;
    private double myLatitude, myLongitude;

    @Bind(R.id.notification_load_frame)
    protected FrameLayout notificationLoad;

    @Bind(R.id.footer_layout)
    protected CardView footerLayout;

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    @Bind(R.id.tv_title)
    protected TextView tvTitle;

    /**
     * Number of leading allList entries currently copied into notificationList; after
     * getNotification and after clamping in loadMoreNotification it never exceeds
     * totalNotificationSize.
     */
    public int displayRange;
    public int totalNotificationSize;
    /**
     * Entries shown on first load; each load-more tap then adds 3.
     */
    public static final int INIT_DISPLAY_RANGE = 5;

    private TinyDB tinyDB;


    public List<VenuesFoursquare> venuesFoursquareList;
    public List<Notification> allList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tinyDB = new TinyDB(getActivity());

        if (toolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }

        tvTitle.setText("Notifikasi");

        // Hidden by default; getNotification shows it only when more than INIT_DISPLAY_RANGE
        // entries are stored.
        footerLayout.setVisibility(View.GONE);

        allList = new ArrayList<>();
        notificationList = new ArrayList<>();
        venuesFoursquareList = new ArrayList<>();

        // A stored 0 counts as unset: if either coordinate is 0, both fields keep their default
        // 0.0 and the lookup is sent for "0.0,0.0".
        Double lat = tinyDB.getDouble("lat", 0);
        Double lng = tinyDB.getDouble("lng", 0);

        if (lat != 0 && lng != 0) {
            myLatitude = lat;
            myLongitude = lng;
        }
        // The nearest mosque's name comes back later; the reminder rows listed after that show it.
        init();


        setupRecyclerView();
        getNotification();



        // Built over notificationList after getNotification has already filled it, so the first
        // page is present from the start.
        adapter = new NotificationAdapter(getActivity(), notificationList);
        mRecyclerView.setAdapter(adapter);

        // Send screen name to analytics
        mAnalyticsHelper.sendScreenName("Notifikasi");

    }
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    private void setupRecyclerView() {
        int orientation = this.getResources().getConfiguration().orientation;
        // One column in portrait and two in any other orientation, such as landscape.
        int nColumns = orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), nColumns);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    public void getNotification() {
        displayRange = INIT_DISPLAY_RANGE;

        // Reads the list saved under the key "Notification"; the cast through raw List gives it
        // the Notification element type with no runtime check.
        allList = (List<Notification>) (List) tinyDB.getListObject("Notification", Notification.class);

        if(allList == null)
            allList = new ArrayList<>();

        for(Notification obj: allList) {
            if(obj.isWaktuReminder()) {
                // masjidName still holds the result of an earlier lookup, or null: the init call
                // started in onViewCreated cannot deliver before onViewCreated returns, because
                // its result is posted to the main thread.
                obj.setMasjidName(masjidName);
            }
        }

        // Newest notifications first
        Collections.reverse(allList);

        totalNotificationSize = allList.size();
        // Example: 3 stored entries give displayRange 3 and leave the footer hidden; 12 entries
        // give displayRange 5 and show the footer.
        if (totalNotificationSize <= INIT_DISPLAY_RANGE) {
            displayRange = totalNotificationSize;
        } else {
            displayRange = INIT_DISPLAY_RANGE;
            footerLayout.setVisibility(View.VISIBLE);
        }

        // After the reverse, subList(0, displayRange) is the newest displayRange entries, and
        // addAll copies them into notificationList.
        notificationList.addAll(allList.subList(0, displayRange));
    }


    @OnClick(R.id.notification_load_frame)
    protected void loadMoreNotification() {
        // Traced for 12 entries: 5 becomes 8, then 11, then 14, which hides the footer and is
        // clamped back to 12.
        displayRange = displayRange + 3;
        // The list is cleared and refilled rather than appended to, so the shown entries always
        // equal the first displayRange entries of allList.
        notificationList.clear();
        if (displayRange >= totalNotificationSize || totalNotificationSize == 0) {
            footerLayout.setVisibility(View.GONE);
        }
        if (displayRange >= totalNotificationSize) {
            displayRange = totalNotificationSize;
        }
        notificationList.addAll(allList.subList(0, displayRange));
        adapter.notifyDataSetChanged();
    }

    public void init() {
        // The location is sent as "latitude,longitude", for example "3.1,101.7".
        Subscription subscription = foursquareApi.getNearbyMosque(myLatitude + "," + myLongitude)
                .map(new Func1<NearbyMosqueResponse, ResponseFoursquare>() {
                    @Override
                    public ResponseFoursquare call(NearbyMosqueResponse nearbyMosqueResponse) {
                        return nearbyMosqueResponse.getResponse();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseFoursquare>() {
                    @Override
                    public void call(ResponseFoursquare responseFoursquare) {
                        venuesFoursquareList = responseFoursquare.getVenues();
                        // Nearest venue first
                        Collections.sort(venuesFoursquareList, new Comparator<VenuesFoursquare>() {
                            @Override
                            public int compare(VenuesFoursquare lhs, VenuesFoursquare rhs) {
                                if (lhs.getLocation().getDistance() > rhs.getLocation().getDistance()) {
                                    return 1;
                                } else if (lhs.getLocation().getDistance() < rhs.getLocation().getDistance()) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        });

                        // Only the nearest venue's name is kept, in the static field that later
                        // getNotification calls read.
                        masjidName = venuesFoursquareList.get(0).getName();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed lookup leaves masjidName unchanged.
                        throwable.printStackTrace();
                    }
                });

        addSubscription(subscription);
    }

}
