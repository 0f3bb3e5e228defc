/*
 * Shows daily prayers grouped by category under sticky headers. onActivityCreated calls load,
 * which fetches the list through restApi on an IO thread and groups the entries by category on the
 * main thread. It passes the flattened entries, with parallel lists of category names and group
 * sizes, to createHeaderSection. That method builds one Doa item per entry and attaches a new
 * HeaderItem only to each group's first item. setAdapter then configures the RecyclerView and
 * installs a DoaAdapter with sticky headers. The request's subscription is handed to the base
 * class, so it ends at onStop.
 */
package my.welvovex.ramadanraya.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.DoaAdapter;
import my.welvovex.ramadanraya.model.DoaHarians;
import my.welvovex.ramadanraya.ui.model.Doa;
import my.welvovex.ramadanraya.ui.model.HeaderItem;
import android.support.v7.widget.DividerItemDecoration;
import my.welvovex.ramadanraya.util.DoaHarianConstants;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoaHarianFragment extends BaseFragment implements Doa.DoaListener {

    /**
     * Static so that the static newDoa can reach it; it holds the context of whichever instance
     * last ran onActivityCreated.
     */
    private static Context mContext;
    public DoaAdapter doaAdapter;
    public LinearLayoutManager mLayoutManager;

    private List<AbstractFlexibleItem> doaList;

    List<String> titleHeader;
    List<String> titles;
    List<String> allCategory;
    List<Integer> totalItemHeader;
    @Bind(R.id.recycle)
    protected RecyclerView mRecyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created before any view exists, so load's callback always finds doaList
        // non-null.
        doaList = new ArrayList<>();
        titleHeader = new ArrayList<>();
        titles = new ArrayList<>();
        allCategory = new ArrayList<>();
        totalItemHeader = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_doa_harian, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before load, because setupRecyclerView builds its divider from mContext.
        mContext = getContext();

        load();

        mAnalyticsHelper.sendScreenName("Doa Harian");
    }

    public void load() {

        // The network call runs on Schedulers.io and the callbacks run on the main thread, since
        // they touch views and show a Toast.
        Subscription subscription = restApi.getDoaList()
                .map(response -> response.getDoaList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(doaHarians -> {
                            // Group the entries by category, keeping each group's size for its header
                            Map<String, List<DoaHarians>> map = new HashMap<>();
                            for (DoaHarians r : doaHarians) {
                                List<DoaHarians> lr = map.get(r.getCategory());
                                if (lr == null) {
                                    lr = new ArrayList<>();
                                    map.put(r.getCategory(), lr);
                                }
                                lr.add(r);
                            }

                            List<String> category = new ArrayList<>();
                            List<Integer> totalItem = new ArrayList<>();
                            List<DoaHarians> content = new ArrayList<>();

                            // Key order and entry order both come from the same unchanged HashMap,
                            // so the i-th category name matches the i-th group size and the i-th
                            // run of entries in content.
                            category.addAll(map.keySet());

                            for (Map.Entry<String, List<DoaHarians>> s : map.entrySet()) {
                                content.addAll(s.getValue());
                                totalItem.add(s.getValue().size());
                            }

                            // Example: categories A with 2 entries and B with 3 give content of 5
                            // entries, category [A, B] and totalItem [2, 3], in the map's order.
                            createHeaderSection(content, category, totalItem);
                        },

                        throwable -> {
                            throwable.printStackTrace();
                            Toast.makeText(getContext(), "Load Error", Toast.LENGTH_SHORT).show();
                        });
        // Tracked so that unsubscribeAll stops the request if the fragment stops before the
        // response arrives.
        addSubscription(subscription);
    }

    /**
     * k walks through all entries while j counts within one group; with sizes [2, 3], k=0..1 falls
     * in group 0 and k=2..4 in group 1. Only each group's first item gets the header, because
     * header is nulled after the first add. The sizes must add up to the entry count, or get(k)
     * throws.
     */
    private void createHeaderSection(List<DoaHarians> doaHarian, List<String> titleHeader, List<Integer> totalItemHeader) {
        // Clearing first keeps a repeated load from appending a second copy of every item.
        doaList.clear();
        int k = 0;
        for (int i = 0; i < titleHeader.size(); i++) {
            HeaderItem header = newHeader(i, titleHeader.get(i));
            for (int j = 0; j < totalItemHeader.get(i); j++) {
                Doa doa = new Doa(getActivity(), doaHarian.get(k), header);
                doa.setDoaListener(this);
                doaList.add(doa);
                k++;
                header = null;
            }
        }
        setAdapter();

    }

    /**
     * Runs after every successful load, so each call replaces the layout manager and the adapter
     * with new ones.
     */
    private void setAdapter() {
        setupRecyclerView();
        doaAdapter = new DoaAdapter(doaList);
        mRecyclerView.setAdapter(doaAdapter);
        doaAdapter.setUnlinkAllItemsOnRemoveHeaders(true);
        doaAdapter.setDisplayHeadersAtStartUp(true);
        doaAdapter.enableStickyHeaders();
    }

    public void setupRecyclerView() {
        int orientation = getResources().getConfiguration().orientation;
        // The grid has one column in portrait and two in landscape.
        int i = orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;
        RecyclerView.LayoutManager lm = new GridLayoutManager(getActivity(), i);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        FlexibleAdapter.enableLogs(true);
    }

    private void createHeadersSectionsDatabase() {
        doaList.clear();
        int currPos = 0;
        for (int i = 0; i < DoaHarianConstants.CATEGORY.length; i++) {
            HeaderItem header = newHeader(i, DoaHarianConstants.CATEGORY[i].toUpperCase());
            for (int j = 0; j < DoaHarianConstants.CATEGORY_TOTAL[i]; j++) {
                doaList.add(newDoa(currPos, firstLetterUppercase(DoaHarianConstants.DOA_HARIAN[currPos][0].toLowerCase()), header));
                currPos++;
                header = null;
            }
        }
    }

    /**
     * Header ids are "H" followed by the group index, so index 2 gives "H2", and ids stay unique
     * within one build.
     */
    public static HeaderItem newHeader(int i, String titleHeader) {
        HeaderItem header = new HeaderItem("H" + i);
        header.setTitle(titleHeader);
        return header;
    }

    public static Doa newDoa(int id, String doaText, IHeader header) {
        return new Doa(mContext, id, doaText, (HeaderItem) header);
    }

    private String firstLetterUppercase(String array) {
        StringBuilder sb = new StringBuilder(array);
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        return sb.toString();
    }


    @Override
    public void onFavouriteButtonClicked(boolean IS_FAVOURITE_CLICKED, String id, String title, String decription, String category) {
    }


    private void markFavorite(String id, String title, String description, String category) {

        Subscription s = restApi.markFavouriteFeed(id, title, description, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                        }
                        , throwable -> {
                            throwable.printStackTrace();

                        });
        addSubscription(s);
    }

    private void unmarkFavorite(String id, String title, String description, String category) {

        Subscription s = restApi.unmarkFavouriteFeed(id, title, description, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                        }
                        , throwable -> {
                            throwable.printStackTrace();

                        });
        addSubscription(s);
    }
}
