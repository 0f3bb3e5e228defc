package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.Bind;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.client.entity.response.RaudahListRestResponse;
import my.welvovex.ramadanraya.model.Raudah;
import my.welvovex.ramadanraya.ui.model.HeaderItem;
import my.welvovex.ramadanraya.ui.model.Raudhah;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the Raudhah talks grouped by category under sticky headers, in the server's order. A tap
 * opens the talk in RaudhahDetailActivity.
 */
public class RaudhahActivity extends BaseActivity implements Raudhah.RaudhahListener {

    @Bind(R.id.recycler_raudhah)
    protected RecyclerView recyclerView;

    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    private FlexibleAdapter<AbstractFlexibleItem> adapter;
    public List<AbstractFlexibleItem> listRaudhah;
    protected List<Raudah> raudahList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raudhah);

        // Stored for RaudhahDetailActivity, which titles its toolbar and share subject with it.
        String title = getIntent().getStringExtra("TITLE");
        mPreferencesRepository.setTitleRaudhah(title);

        mToolbar.setTitle(mPreferencesRepository.getTitleRaudhah());
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        listRaudhah = new ArrayList<>();
        load();

        mAnalyticsHelper.sendScreenName("Raudhah");
    }

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, RaudhahActivity.class);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    /**
     * Asks for every talk: no category, no limit, no top item and no shuffling.
     */
    private void load() {
        Subscription subscription = restApi.getRancanganRaudhahList(null, 0L, 0L, false)
                .map(RaudahListRestResponse::getListRaudah)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::createHeaderSection, throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(this, "Load Error", Toast.LENGTH_SHORT).show();
                });
        addSubscription(subscription);
    }

    /**
     * Groups the talks by category, keeping the order in which categories first appear. As in the
     * programme list, only the first item of each section carries its header.
     */
    private void createHeaderSection(List<Raudah> raudahs) {
        raudahList = raudahs;
        Map<String, List<Raudah>> map = new LinkedHashMap<>();
        for (Raudah r : raudahs) {
            List<Raudah> lr = map.get(r.getCategory());
            if (lr == null) {
                lr = new ArrayList<>();
                map.put(r.getCategory(), lr);
            }
            lr.add(r);
        }

        listRaudhah.clear();
        int i = 0;
        for (Map.Entry<String, List<Raudah>> section : map.entrySet()) {
            HeaderItem header = RancanganRamadanActivity.createHeader(i++, section.getKey());
            for (Raudah r : section.getValue()) {
                Raudhah item = new Raudhah(this, r, header, raudahList);
                item.setRaudhahListener(this);
                listRaudhah.add(item);
                header = null;
            }
        }
        setAdapter();
    }

    private void setAdapter() {
        // One column in portrait, two otherwise, like the programme list that shares its rows.
        int orientation = getResources().getConfiguration().orientation;
        int columns = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 1 : 2;
        recyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        recyclerView.setHasFixedSize(true);

        adapter = new FlexibleAdapter<>(listRaudhah);
        recyclerView.setAdapter(adapter);
        adapter.setUnlinkAllItemsOnRemoveHeaders(true);
        adapter.setDisplayHeadersAtStartUp(true);
        adapter.enableStickyHeaders();
    }

    @Override
    public void onItemViewClicked(Raudah raudah) {
        RaudhahDetailActivity.start(this, raudahList, raudah);
    }

    /**
     * The rows hide their favourite button, so this is never called.
     */
    @Override
    public void onFavouriteButtonClicked(boolean favorite, String name, String id, String image, String description) {
    }
}
