/*
 * Shows a two-column grid of gallery items fetched for one numeric id. onCreate binds the views,
 * reads the id from the launching intent, sets up the list and calls loadData. loadData requests
 * the items on an IO thread, then on the main thread appends them to inspirasiGalleryList and
 * calls setList to attach an adapter. Failures only print the stack trace and show a short toast.
 * The request is registered through addSubscription, and onDestroy unbinds the views.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.InspirasiGalleryAdapter;
import my.welvovex.ramadanraya.model.InspirasiGallery;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InspirasiGalleryActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    @Bind(R.id.recycle)
    protected RecyclerView mRecyclerView;
    public InspirasiGalleryAdapter mAdapter;
    private Context mContext;
    public LinearLayoutManager mLayoutManager;
    private long id;
    private List<InspirasiGallery> inspirasiGalleryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_ambassador);
        ButterKnife.bind(this);

        // getLongExtra falls back to 0 when the intent carries no "ID" extra, and intents built by
        // start add no extras.
        id = getIntent().getLongExtra("ID", 0);

        setSupportActionBar(toolbar);

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // This second call replaces the LinearLayoutManager set just above, so the list is laid
        // out as a two-column grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        inspirasiGalleryList = new ArrayList<>();

        loadData();

        toolbar.setTitle(mPreferencesRepository.getTitleInspirasi());
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    private void loadData() {
        Subscription subscription = restApi.getInspirasiGallery(id)
                .map(response -> response.getInspirasiGallery())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inspirasiGalleries -> {

                    // The items are appended rather than replacing the list, so each successful
                    // load adds to whatever the list already holds.
                    inspirasiGalleryList.addAll(inspirasiGalleries);

                    setList();

                }, throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(this, "Load Error", Toast.LENGTH_SHORT).show();
                });
        addSubscription(subscription);
    }

    /**
     * Each call builds a new adapter over the shared list. When the list is empty, for example
     * after a response with zero items, the list view is set to GONE so no blank grid is shown.
     */
    private void setList() {
        mAdapter = new InspirasiGalleryAdapter(this, mContext, inspirasiGalleryList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        if (inspirasiGalleryList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public static void start(Activity mCtx){
        Intent intent = new Intent(mCtx, InspirasiGalleryActivity.class);
        mCtx.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
