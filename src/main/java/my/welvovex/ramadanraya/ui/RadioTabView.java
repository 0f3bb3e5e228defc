/*
 * Shows one radio station in a two-page swipeable view with matching tabs. Callers open it through
 * start, which stores the Radio under the "data" key. onCreate reads the Radio back and passes it
 * to both pages through a single shared argument bundle. The toolbar, tabs and pager are used
 * straight after setContentView.
 */
package my.welvovex.ramadanraya.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.ViewPagerAdapter;
import my.welvovex.ramadanraya.fragment.RadioAktivitiFragment;
import my.welvovex.ramadanraya.fragment.SenaraiLaguFragment;
import my.welvovex.ramadanraya.model.Radio;

public class RadioTabView extends BaseActivity {

    /**
     * This stays null when the intent has no extras, and in that case both pages receive a null
     * "data" argument.
     */
    private Radio radio;

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    @Bind(R.id.tabs)
    protected TabLayout tabLayout;
    @Bind(R.id.viewpager)
    protected ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radio_tab_view);

        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());


        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // This reads the same "data" key that start writes.
            radio = (Radio) getIntent().getSerializableExtra("data");
        }

        // An alpha of 25 out of 255 leaves the pager background about 10% opaque.
        viewPager.getBackground().setAlpha(25);
        // The adapter is set before the tabs are linked, so the tab layout can build its tabs from
        // the adapter's page titles.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * This works with any Context, because it only builds the intent and calls startActivity on
     * it.
     */
    public static void start(Context activity, Radio radio) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", radio);
        Intent intent = new Intent(activity, RadioTabView.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private void setupViewPager(ViewPager viewPager) {
        RadioAktivitiFragment radioAktivitiFragment = new RadioAktivitiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", radio);
        radioAktivitiFragment.setArguments(bundle);

        SenaraiLaguFragment senaraiLaguFragment = new SenaraiLaguFragment();
        // Both fragments share one Bundle instance, so they both see the same Radio.
        senaraiLaguFragment.setArguments(bundle);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The second argument is the page title: "Aktiviti" is added before "Senarai Lagu".
        adapter.addFragment(radioAktivitiFragment, "Aktiviti");
        adapter.addFragment(senaraiLaguFragment, "Senarai Lagu");
        viewPager.setAdapter(adapter);
    }
}
