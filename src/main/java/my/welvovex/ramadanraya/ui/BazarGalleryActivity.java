/*
 * Full-screen pager over the images of a BazarRamadanDetail, opened at a chosen image. start puts
 * the detail and the position into the intent. onCreate reads both back, builds a
 * BazarGalleryAdapter from the image list, and moves the ViewPager to that position. Up navigation
 * adds an extra naming the bazar fragment.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import icepick.State;

import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.BazarGalleryAdapter;
import my.welvovex.ramadanraya.model.BazarRamadanDetail;
import my.welvovex.ramadanraya.view.ZoomPageTransformer;

public class BazarGalleryActivity extends BaseActivity {

    public static final String KEY_IMAGE_POSITION = "KEY_IMAGE_POSITION";
    /**
     * Icepick saves this field, but onCreate sets it from the intent extra whenever there is an
     * intent, defaulting to 0.
     */
    @State
    protected int mImagePos = 0;
    BazarRamadanDetail bazarDetail;
    List<String> images;

    @Bind(R.id.pager)
    protected ViewPager mViewPager;

    private BazarGalleryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound inside this call, so it must come before populate.
        setContentView(R.layout.activity_bazar_gallery);
        Intent intent = getIntent();
        if (intent != null) {
            bazarDetail = (BazarRamadanDetail) getIntent().getSerializableExtra("bazardetail");
            mImagePos = intent.getIntExtra(KEY_IMAGE_POSITION, 0);
        }
        populate(bazarDetail);
        // Low-profile mode dims the system bars while the images are shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    private void populate(BazarRamadanDetail bazar) {
        mAdapter = new BazarGalleryAdapter(getSupportFragmentManager(), bazar.getImages());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageTransformer(false, new ZoomPageTransformer());
        // Position 0 is already the pager's first page after setAdapter, so only other positions
        // need a jump.
        if (mImagePos !=0){
            mViewPager.setCurrentItem(mImagePos);
        }
    }

    @Override
    public Intent getParentActivityIntent() {
        Intent upIntent = super.getParentActivityIntent();
        // This is null when no parent activity is declared, and then no extra is added.
        if (upIntent != null) {
            upIntent.putExtra("KEY_FRAGMENT", "FRAGMENT_BAZAR");
        }
        return upIntent;
    }

    public static void start(Activity activity, ActivityOptionsCompat options, BazarRamadanDetail bazarRamadanDetail, int pos) {
        Intent intent = new Intent(activity, BazarGalleryActivity.class);
        intent.putExtra(KEY_IMAGE_POSITION, pos);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bazardetail", bazarRamadanDetail);
        intent.putExtras(bundle);

        // With options, the launch goes through ActivityCompat so they are applied; both branches
        // use the same request code.
        if (options != null) {
            ActivityCompat.startActivityForResult(activity,
                    intent, 4624, options.toBundle());
        } else {
            activity.startActivityForResult(intent, 4624);
        }
    }

}
