/*
 * Hosts two tabs, daily prayers and wise sayings, in a ViewPager under a toolbar whose title comes
 * from the launching intent. onCreate stores that title in the preferences repository, where
 * DoaDetailActivity reads it for its own toolbar. It then builds the pager and subscribes to the
 * local sayings list, logging the first entry's title. onResume rebuilds the pager with new
 * fragment instances whenever the screen returns to the foreground.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import butterknife.Bind;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.ViewPagerAdapter;
import my.welvovex.ramadanraya.fragment.DoaHarianFragment;
import my.welvovex.ramadanraya.fragment.MutiaraKataFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoaHarianDanMutiaraKataActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    @Bind(R.id.tabs)
    protected TabLayout tabLayout;
    @Bind(R.id.viewpager)
    protected ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doa_harian_mutiara_kata);

        setSupportActionBar(toolbar);

        String title = getIntent().getStringExtra("TITLE");
        // Storing the title keeps it available to the detail screen after this activity's intent
        // is no longer at hand.
        mPreferencesRepository.setTitleDoa(title);
        toolbar.setTitle(mPreferencesRepository.getTitleDoa());
        toolbar.setNavigationOnClickListener(v -> finish());

        initViewPager();

        Subscription s = localApi.getMutiaraKataList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mutiaraKatas -> {
                    Log.d("mutiara kata", mutiaraKatas.get(0).getTitle());
                }, throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                });
        addSubscription(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch initViewPager runs twice and
        // the second adapter replaces the first.
        initViewPager();
    }

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, DoaHarianDanMutiaraKataActivity.class);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    private void initViewPager(){
        // An alpha of 85 out of 255 gives the same one-third opacity as the detail screen's scroll
        // view.
        viewPager.getBackground().setAlpha( 85 );
        setupViewPager(viewPager);
        // The tabs are built from the pager's adapter, so setupViewPager must run before this
        // call.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new DoaHarianFragment(), "Doa Harian");
        adapter.addFragment(new MutiaraKataFragment(), "Mutiara Kata");
        viewPager.setAdapter(adapter);
    }
}
