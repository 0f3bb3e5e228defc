/*
 * Shows a grid of promotions for one category, chosen by an integer extra. start packs a title and
 * an id into the intent. onCreate saves the title to the preferences repository, where the detail
 * screen later reads it for its own toolbar, then maps the id to a category and an analytics
 * screen name, sets up the grid and fires one background request. The response list is appended to
 * promosiList, and setList attaches a fresh adapter on the main thread, hiding the list when it is
 * empty; failures show a short toast. The subscription is handed to addSubscription in the base
 * class.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.PromosiAdapter;
import my.welvovex.ramadanraya.client.entity.response.PromoListResponse;
import my.welvovex.ramadanraya.model.Promosi;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PromosiActivity extends BaseActivity {

    private PromosiAdapter adapter;
    private Activity mCtx;

    protected String category;
    protected String screenName;

    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
    @Bind(R.id.recycler_promosi)
    protected RecyclerView recyclerView;

    /**
     * Starts empty in onCreate and only grows, because each successful load adds to it rather than
     * replacing it.
     */
    public List<Promosi> promosiList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promosi);
        promosiList = new ArrayList<>();

        mCtx = this;
        Intent intent = getIntent();

        String title = intent.getStringExtra("TITLE");
        // A missing ID falls back to 0, which lands in the last branch below.
        int id = intent.getIntExtra("ID", 0);

        mPreferencesRepository.setTitlePromosi(title);
        mToolbar.setTitle(mPreferencesRepository.getTitlePromosi());

        // For example, start(activity, title, 2) gives category "PAVILLION". Any id other than 1
        // or 2, including the default 0, sends a null category to the list request.
        if (id == 1){
            this.category = "WOWSHOP";
            this.screenName = "Promosi Wow Shop";
        } else if (id == 2) {
            this.category = "PAVILLION";
            this.screenName = "Promosi Pavilion";
        } else {
            this.category = null;
            this.screenName = "Promosi";
        }

        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupRecyclerView();
        mAnalyticsHelper.sendScreenName(screenName);

        loadData(category);
    }


    public static void start(Activity activity, String title, int id) {
        Intent intent = new Intent(activity, PromosiActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("ID", id);
        activity.startActivity(intent);
    }

    public void setupRecyclerView() {
        // Portrait gets one column; every other orientation gets two, not only landscape.
        int orientation = this.getResources().getConfiguration().orientation;
        int numColumns = 1;
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            //Following code block is to display grid when the device is used on landscape mode
            numColumns = 2;//you can change column numbers by changing this intger value
        }

        RecyclerView.LayoutManager lm = new GridLayoutManager(mCtx, numColumns);
        recyclerView.setLayoutManager(lm);
    }
    private void loadData(String category) {
        // The request runs on the io scheduler and its results arrive on the main thread, so the
        // success and error callbacks can touch views directly.
        Subscription s = restApi.getPromoList(null, category)
                .map(new Func1<PromoListResponse, List<Promosi>>() {
                    @Override
                    public List<Promosi> call(PromoListResponse promoListResponse) {
                        return promoListResponse.getPromoList();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Promosi>>() {
                    @Override
                    public void call(List<Promosi> promosis) {
                        promosiList.addAll(promosis);
                        setList();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Toast.makeText(PromosiActivity.this, "Load Error", Toast.LENGTH_SHORT).show();
                    }
                });

        addSubscription(s);
    }

    public void setList() {
        // A new adapter is built around the shared list on every call. Visibility is decided
        // afterwards, so an empty response leaves the list hidden instead of showing an empty
        // grid.
        adapter = new PromosiAdapter(mCtx, promosiList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (promosiList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
