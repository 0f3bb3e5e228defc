/*
 * Lists Inspirasi items using the recycler, swipe container and visibility helpers of
 * BaseRecyclerActivity. setupRecyclerView gives the list a vertical layout with dividers,
 * onRefresh fetches the list from the REST API, and handleNext shows it. Because onStart calls
 * onRefresh, the list is fetched again each time the activity starts.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.adapter.InspirasiAdapter;
import my.welvovex.ramadanraya.client.entity.response.InspirasiListResponse;
import my.welvovex.ramadanraya.model.Inspirasi;
import my.welvovex.ramadanraya.view.LinearDividerDecorator;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InspirasiActiv extends BaseRecyclerActivity {
    private LinearLayoutManager mLayoutManager;
    private InspirasiAdapter mAdapter;

    private List<Inspirasi> inspirasiList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIsEventSubscriber(true);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent (activity, InspirasiActiv.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupRecyclerView() {
        mLayoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.addItemDecoration(new LinearDividerDecorator(this));
    }

    @Override
    protected void onRefresh() {
        // map unwraps the response to its item list before the thread hops, so the callback
        // receives a List of Inspirasi.
        Subscription s = restApi.getInspirasiList().map(InspirasiListResponse::getInspirasiList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inspirasis -> {

                    // The items replace inspirasiList's contents, and handleNext hands that same
                    // list to a fresh adapter.
                    inspirasiList.clear();
                    inspirasiList.addAll(inspirasis);
                    handleNext(inspirasiList);

                }, throwable -> {
                    // On failure handleNext is not called, so the swipe indicator and the
                    // visibility states keep what they had.
                    throwable.printStackTrace();
                    Toast.makeText(this, "Load Error", Toast.LENGTH_SHORT).show();
                });

        this.addSubscription(s);

    }

    /**
     * Each call builds a new adapter instead of notifying the old one. It then stops the swipe
     * indicator, shows the content and hides the progress and error views.
     */
    protected void handleNext(List<Inspirasi> inspirasis) {
        mAdapter = new InspirasiAdapter(this, this.getApplicationContext() ,inspirasis);
        mRecycleView.setAdapter(mAdapter);
        mSwipeContainer.setRefreshing(false);
        setContentVisibility(true, true);
        setProgressVisibility(false, false);
        setErrorVisibility(false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, not only after onCreate, so returning to the activity reloads
        // the list.
        onRefresh();
    }
}
