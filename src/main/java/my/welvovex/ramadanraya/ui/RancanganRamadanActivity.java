/*
 * Fetches the Ramadan programme list from the REST API, groups it by category and shows it in a
 * grid with one header per category. load makes the request on an IO thread and handles the result
 * on the main thread. It splits the grouped data into three parallel lists: the category names,
 * the items flattened in group order, and the item count of each group. createHeaderSection turns
 * these into rows and installs a new adapter. Tapping a row opens the detail screen for a result,
 * and a RESULT_OK reply reloads the whole list.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Toast;

import butterknife.Bind;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.RancanganAdapter;
import my.welvovex.ramadanraya.model.RancanganRamadan;
import my.welvovex.ramadanraya.ui.model.HeaderItem;
import my.welvovex.ramadanraya.ui.model.Rancangan;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RancanganRamadanActivity extends BaseActivity implements Rancangan.RancanganListener {

    @Bind(R.id.recycler_rancangan)
    protected RecyclerView recyclerView;

    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    private RancanganAdapter adapter;
    /**
     * This is the flat row list shown by the adapter; each load empties and refills it.
     */
    public List<AbstractFlexibleItem> listRancangan;
    List<String> titleHeader, titles, images, time, channel, allCategory;
    List<Integer> totalItemHeader;
    private boolean IS_FAVOURITE_CLICKED = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rancangan_ramadan);

        String title = getIntent().getStringExtra("TITLE");
        // The toolbar title is read back from preferences right after the intent's value is stored
        // there.
        mPreferencesRepository.setTitleRancangan(title);

        mToolbar.setTitle(mPreferencesRepository.getTitleRancangan());
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        listRancangan = new ArrayList<>();
        titleHeader = new ArrayList<>();
        titles = new ArrayList<>();
        images = new ArrayList<>();
        allCategory = new ArrayList<>();
        totalItemHeader = new ArrayList<>();

        load();

        mAnalyticsHelper.sendScreenName("Rancangan Ramadhan");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used in onItemViewClicked, and only a RESULT_OK reply
        // causes a fresh fetch.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            load();
        }
    }

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, RancanganRamadanActivity.class);
        intent.putExtra("TITLE", title);

        activity.startActivity(intent);
    }

    private void load() {
        // The network call runs on the IO scheduler, while the result is handled on the main
        // thread so the views can be updated.
        Subscription subscription = restApi.getRancanganList()
                .map(response -> response.getRancanganRamadanList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rancanganRamadanList ->
                {
                    // group the items by category
                    Map<String, List<RancanganRamadan>> map = new HashMap<>();


                    // Categories come out in HashMap order, not in response order, and a null
                    // category is kept as an ordinary key.
                    for (RancanganRamadan r : rancanganRamadanList) {
                        List<RancanganRamadan> lr = map.get(r.getCategory());
                        if (lr == null) {
                            lr = new ArrayList<>();
                            map.put(r.getCategory(), lr);
                        }
                        lr.add(r);
                    }


                    List<String> category = new ArrayList<>();
                    List<RancanganRamadan> content = new ArrayList<>();
                    List<Integer> totalItem = new ArrayList<>();
                    // keySet and entrySet of the same unchanged map iterate in the same order, so
                    // category i lines up with count i and the i-th run of content. For example,
                    // items A(X), B(Y), C(X) become X:[A,C] and Y:[B]; if X comes first, this
                    // gives [X,Y], [A,C,B] and [2,1].
                    category.addAll(map.keySet());
                    for (Map.Entry<String, List<RancanganRamadan>> s : map.entrySet()) {
                        content.addAll(s.getValue());
                        totalItem.add(s.getValue().size());
                    }

                    createHeaderSection(content, category, totalItem);

                }, throwable ->

                {
                    throwable.printStackTrace();
                    // On failure the list already on screen stays as it was.
                    Toast.makeText(this, "Load Error", Toast.LENGTH_SHORT).show();
                });
        addSubscription(subscription);

    }

    @Override
    public void onFavouriteButtonClicked(boolean IS_FAVOURITE_CLICKED, String category, long id) {
    }

    @Override
    public void onItemViewClicked(RancanganRamadan r) {
        Intent i = new Intent(this, RancanganRamadanDetailActivity.class);

        //create a bundle
        Bundle bundle = new Bundle();
        //put the item in the bundle with a key value
        bundle.putSerializable("rancanganramadan", r);
        //add bundle to intent

        i.putExtras(bundle);

        // Request code 1 is the code onActivityResult checks for before reloading.
        startActivityForResult(i, 1);
    }

    private void markFavorite(String category, long id) {
        Subscription s = restApi.markFavourite(
                category, id
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(markFavoriteResponse -> {
                }, throwable -> {
                    throwable.printStackTrace();
                });

        addSubscription(s);
    }

    private void unmarkFavorite(String category, long id) {
        Subscription s = restApi.unmarkFavourite(
                category, id
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unmarkFavoriteResponse -> {
                }, throwable -> {
                    throwable.printStackTrace();
                });
        addSubscription(s);
    }


    public void setupRecyclerView() {
        int orientation = getResources().getConfiguration().orientation;
        // The grid uses one column in portrait and two in any other orientation.
        int i = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 1 : 2;
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, i));
        this.recyclerView.setHasFixedSize(true);

        FlexibleAdapter.enableLogs(true);
    }

    public void createHeaderSection(List<RancanganRamadan> rancanganRamadan,
                                    List<String> titleHeader,
                                    List<Integer> totalItemHeader) {
        // The list is cleared first so a reload replaces the rows instead of appending to them.
        listRancangan.clear();
        // k moves through the flat content list across all sections, so the counts must add up to
        // the size of content, or get(k) goes out of range.
        int k = 0;
        for (int i = 0; i < titleHeader.size(); i++) {
            HeaderItem header;

            // only the first item of each section carries the header
            header = createHeader(i, titleHeader.get(i));
            // With counts [2,1], the rows are content[0] with header H0, content[1] with none, and
            // content[2] with header H1.
            for (int j = 0; j < totalItemHeader.get(i); j++) {
                Rancangan rr = new Rancangan(this, rancanganRamadan.get(k), header);
                rr.setRancanganListener(this);
                listRancangan.add(rr);

                ++k;
                header = null;
            }
        }
        // A new adapter is built for every call, holding the list that was just rebuilt.
        setAdapter();
    }

    private void setAdapter() {
        setupRecyclerView();
        adapter = new RancanganAdapter(listRancangan);
        recyclerView.setAdapter(adapter);
        adapter.setUnlinkAllItemsOnRemoveHeaders(true);
        adapter.setDisplayHeadersAtStartUp(true);
        adapter.enableStickyHeaders();
    }

    public static HeaderItem createHeader(int i, String title) {
        // The header id comes from the section index, so ids are unique within one load and repeat
        // from "H0" on the next load.
        HeaderItem h = new HeaderItem("H" + i);
        h.setTitle(title);
        return h;
    }

    /**
     * isObjectFavorited returns false for every type and id, and isRancanganFavorited logs the id
     * and then asks it with the type "rancangan".
     */
    static class DatabaseApi {

        public Observable<Boolean> isRancanganFavorited(long rid) {
            Log.w("check", "checking " + rid);
            return isObjectFavorited("rancangan", rid);

        }

        public Observable<Boolean> isObjectFavorited(String type, long rid) {
            return Observable.just(false);
        }
    }
}
