/*
 * Shows a masjid's images in a swipeable pager. start puts the detail object and the tapped
 * image's index into the intent and launches for a result, with transition options when given.
 * onCreate reads both back, populate builds the adapter from the detail's images and jumps to the
 * index, and the system bars are then dimmed.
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
import my.welvovex.ramadanraya.adapter.MasjidGalleryAdapter;
import my.welvovex.ramadanraya.model.FeaturedMasjidDetail;
import my.welvovex.ramadanraya.view.ZoomPageTransformer;

public class MasjidGalleryActivity extends BaseActivity {

    @Bind(R.id.pager) protected ViewPager mViewPager;

    private MasjidGalleryAdapter mAdapter;

    public static final String KEY_IMAGE_POSITION = "KEY_IMAGE_POSITION";

    /**
     * Marked for Icepick so the position can be saved with the instance state; onCreate then sets
     * it from the intent, defaulting to 0.
     */
    @State protected int mImagePos = 0;
    FeaturedMasjidDetail featuredDetail;
    List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bazar_gallery);

        Intent intent = getIntent();
        if (intent != null) {
            featuredDetail = (FeaturedMasjidDetail) this.getIntent().getSerializableExtra("masjidDetail");
            mImagePos = intent.getIntExtra(KEY_IMAGE_POSITION, 0);
        }
        populate(featuredDetail);

        View decorView = getWindow().getDecorView();
        // Dim the system bars.
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        decorView.setSystemUiVisibility(uiOptions);

    }

    private void populate(FeaturedMasjidDetail featuredDetail) {
        mAdapter = new MasjidGalleryAdapter(getSupportFragmentManager(), featuredDetail.getImages());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageTransformer(false, new ZoomPageTransformer());
        // Index 0 is already the pager's first page, so only other positions need setCurrentItem;
        // for example, 3 opens on the fourth image.
        if (mImagePos != 0) {
            mViewPager.setCurrentItem(mImagePos);
        }

    }

    /**
     * Uses request code 4624 either way. Non-null options go through ActivityCompat so the
     * transition applies where the platform supports it, and null options fall back to a plain
     * start.
     */
    public static void start(Activity activity, ActivityOptionsCompat options, FeaturedMasjidDetail featuredMasjidDetail, int pos) {
        Intent intent = new Intent(activity, MasjidGalleryActivity.class);
        intent.putExtra(KEY_IMAGE_POSITION, pos);
        Bundle bundle = new Bundle();
        bundle.putSerializable("masjidDetail", featuredMasjidDetail);
        intent.putExtras(bundle);

        if (options != null) {
            ActivityCompat.startActivityForResult(activity, intent, 4624, options.toBundle());
        } else {
            activity.startActivityForResult(intent, 4624);
        }
    }

}
