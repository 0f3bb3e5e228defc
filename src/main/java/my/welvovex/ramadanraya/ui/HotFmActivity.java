/*
 * Shows a list of radio entries. onCreate takes the title from the launch intent, stores it in the
 * preferences repository and reads it back for the toolbar. It then attaches a RadioAdapter with a
 * vertical layout before loadData fetches the radio list from the local API and hands it to that
 * adapter. start builds the intent with the same "TITLE" extra that onCreate reads.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.RadioAdapter;
import my.welvovex.ramadanraya.model.Radio;
import my.welvovex.ramadanraya.model.RadioDetail;
import my.welvovex.ramadanraya.model.RadioSeries;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotFmActivity extends BaseActivity {

    @Bind(R.id.recycler_promosi)
    protected  RecyclerView recyclerView;

    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
    @Bind(R.id.ll_activity_hot_fm)
    protected  LinearLayout linearLayoutHotFM;

    protected List<String> img;
    protected List<String> imgs;

    ///List variable
    protected List<Radio> radios;
    protected List<RadioDetail> radioDetails;
    protected List<RadioSeries> radioSeries;
    protected List<String>rt;
    protected List<String>rd;
    protected List<String>rs;

    ///class variable
    public LinearLayoutManager mLayoutManager;
    public RadioAdapter radioAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_fm);


        // getStringExtra returns null when the intent has no "TITLE" extra, and that null is what
        // gets stored.
        String title = this.getIntent().getStringExtra("TITLE");
        mPreferencesRepository.setTitleHotFM(title);

        mToolbar.setTitle(mPreferencesRepository.getTitleHotFM());
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // An alpha of 130 out of the 0 to 255 range makes the background about 51 percent opaque.
        // The layout must give this view a background, since getBackground returns null otherwise.
        linearLayoutHotFM.getBackground().setAlpha(130);
        radioAdapter = new RadioAdapter(this);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setAdapter(radioAdapter);
        recyclerView.setLayoutManager(mLayoutManager);


        ///create object
        radios = new ArrayList<>();
        radioDetails =  new ArrayList<>();
        radioSeries = new ArrayList<>();
        rt = new ArrayList<>();
        rd =  new ArrayList<>();
        rs = new ArrayList<>();
        img = new ArrayList<>();
        imgs = new ArrayList<>();


        // loadData comes last because its callback calls setRadioList on radioAdapter, which must
        // already exist.
        loadData();

    }

    private void loadData(){

        // The fetch runs on an IO thread and the result is delivered on the main thread, where the
        // adapter may be touched.
        Subscription subscription = localApi.getRadioList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    radioAdapter.setRadioList(r);
                },Throwable::printStackTrace);
        this.addSubscription(subscription);
    }

    public static void start(Activity activity, String title){
        Intent intent = new Intent (activity, HotFmActivity.class);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

}
