/*
 * Shows Inspirasi items in a single-column list. onCreate stores the intent's title in the
 * preferences repository and reads it back for the toolbar, prepares the RecyclerView and starts
 * loadData. loadData fetches the list from the REST API and passes it to setList on the main
 * thread. The screen name "Inspirasi" is also sent through the analytics helper, and start
 * supplies the "TITLE" extra that onCreate reads.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.InspirasiAdapter;
import my.welvovex.ramadanraya.client.entity.response.InspirasiListResponse;
import my.welvovex.ramadanraya.model.Inspirasi;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InspirasiActivity extends BaseActivity {

    protected Context mContext;

    @Bind(R.id.toolbar) protected Toolbar toolbar;
    @Bind(R.id.recycle) protected RecyclerView mRecyclerView;
    @Bind(R.id.ll_inspirasi_activity)
    protected  LinearLayout linearLayoutInspirasi;

    public LinearLayoutManager mLayoutManager;
    public InspirasiAdapter mAdapter;

    private List<Inspirasi> inspirasiList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspirasi);

        // An alpha of 130 out of 255 leaves the background about half opaque. The layout must give
        // this view a background, or getBackground returns null.
        linearLayoutInspirasi.getBackground().setAlpha(130);


        String title = this.getIntent().getStringExtra("TITLE");
        mPreferencesRepository.setTitleInspirasi(title);


        toolbar.setTitle(mPreferencesRepository.getTitleInspirasi());
        setSupportActionBar(toolbar);


        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // This replaces the LinearLayoutManager set just above; a GridLayoutManager with a span
        // count of 1 places one item per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The list must exist before loadData, whose callback appends to it.
        inspirasiList = new ArrayList<>();

        loadData();
        mAnalyticsHelper.sendScreenName("Inspirasi");


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void loadData() {

        Subscription s = restApi.getInspirasiList().map(InspirasiListResponse::getInspirasiList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inspirasis -> {

                    // addAll appends rather than replaces; loadData is only called from onCreate
                    // here, so the list starts empty.
                    inspirasiList.addAll(inspirasis);
                    setList();

                }, throwable -> {
                    throwable.printStackTrace();
                    // On failure setList is skipped, so the RecyclerView keeps whatever visibility
                    // the layout gave it.
                    Toast.makeText(this, "Load Error", Toast.LENGTH_SHORT).show();
                });

        this.addSubscription(s);

    }

    private void setList() {
        // Each call attaches a fresh adapter around inspirasiList.
        mAdapter = new InspirasiAdapter(this, mContext ,inspirasiList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // An empty result hides the list with GONE, which also frees its space; a non-empty one
        // shows it.
        if (inspirasiList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public static void start(Activity activity, String title){
        Intent intent = new Intent (activity, InspirasiActivity.class);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }
}
