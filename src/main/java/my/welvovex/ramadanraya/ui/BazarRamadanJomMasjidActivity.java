/*
 * Shows a pull-to-refresh list of Ramadan bazaars fetched from the REST API, under a title passed
 * in by the caller. start() puts the title into the intent, and onCreate saves it to preferences
 * and sets the toolbar from there. setupRecyclerView installs the adapter that handleNext later
 * fills. Each onStart runs onRefresh, which fetches on an IO thread, delivers on the main thread,
 * and then either fills the list or shows the error state. A tap on a row arrives as an
 * EventClickedBazar and opens the detail screen with a scale-up animation from that row.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import my.welvovex.ramadanraya.adapter.BazarRamadanAdapter;
import my.welvovex.ramadanraya.client.entity.response.BazarListResponse;
import my.welvovex.ramadanraya.event.EventClickedBazar;
import my.welvovex.ramadanraya.event.EventReminderBazar;
import my.welvovex.ramadanraya.event.EventSharedBazar;
import my.welvovex.ramadanraya.model.BazarRamadan;
import my.welvovex.ramadanraya.view.LinearDividerDecorator;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BazarRamadanJomMasjidActivity extends BaseRecyclerActivity {

    private LinearLayoutManager mLinearLayout;
    private BazarRamadanAdapter mAdapter;
    public static final String FRAGMENT_BAZAR = "FRAGMENT_BAZAR";
    public static final String KEY_FRAGMENT = "KEY_FRAGMENT";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setIsEventSubscriber(true);
        String title = getIntent().getStringExtra("TITLE");
        // The title is saved to preferences and the toolbar reads it back from there, so the
        // toolbar shows whatever the preference store returns rather than the local variable.
        mPreferencesRepository.setTitleBazaar(title);

        mToolbar.setTitle(mPreferencesRepository.getTitleBazaar());
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mAnalyticsHelper.sendScreenName("Bazaar Ramadhan");
    }

    /**
     * The title given here becomes the TITLE extra that onCreate reads, so callers pass it through
     * this method.
     */
    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, BazarRamadanJomMasjidActivity.class);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    @Override
    protected void setupRecyclerView() {
        mAdapter = new BazarRamadanAdapter();
        mRecycleView.setAdapter(mAdapter);
        mLinearLayout = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(mLinearLayout);
        mRecycleView.addItemDecoration(new LinearDividerDecorator(this));
    }

    @Override
    protected void onRefresh() {

        // The call is subscribed on Schedulers.io() to keep the network off the UI thread, and
        // observed on the main thread because both callbacks change views.
        Subscription s = restApi.getBazarList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BazarListResponse>() {
                               @Override
                               public void call(BazarListResponse bazarListResponse) {

                                   handleNext(bazarListResponse.getBazarList());

                                   Log.d("LIST BAZAR", "" + bazarListResponse.getBazarList().size());

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                // On failure a short toast is shown, the spinner ends and the
                                // error state shows over the list, which can still be pulled.
                                Toast.makeText(BazarRamadanJomMasjidActivity.this, "Load Error", Toast.LENGTH_SHORT).show();
                                mSwipeContainer.setRefreshing(false);
                                setContentVisibility(true, true);
                                setProgressVisibility(false, false);
                                setErrorVisibility(true, false);
                            }
                        });
        addSubscription(s);

    }

    /**
     * On success this replaces the adapter's list, stops the swipe spinner and switches to the
     * content view. It also hides the error view, so a successful pull after a failure clears it.
     */
    protected void handleNext(List<BazarRamadan> bazarRamadan) {

        mAdapter.setList(bazarRamadan);
        mSwipeContainer.setRefreshing(false);
        setContentVisibility(true, true);
        setProgressVisibility(false, false);
        setErrorVisibility(false, false);

    }

    public void onEvent(EventClickedBazar ecb) {
        BazarRamadan bazarRamadan = ecb.getBazarRamadan();
        View view = ecb.getView();
        int w = view.getWidth();
        int h = view.getHeight();

        // The detail screen scales up from the clicked row's own bounds, starting at its top-left
        // corner (0, 0) and covering its full size. For a 1080 by 200 pixel row, the animation
        // begins from that 1080 by 200 rectangle.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, w, h);
        BazarRamadanDetailActivity.start(this, options, bazarRamadan.getId());
    }

    public void onEvent(EventSharedBazar esb) {
        BazarRamadan bazarRamadan = esb.getBazarRamadan();

    }

    public void onEvent(EventReminderBazar erb) {
        BazarRamadan bazarRamadan = erb.getBazarRamadan();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the refresh runs in onStart, the list is fetched again each time the screen
        // returns to view, for example when coming back from the detail screen.
        onRefresh();
    }

}
