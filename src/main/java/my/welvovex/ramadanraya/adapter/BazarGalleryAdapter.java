package my.welvovex.ramadanraya.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import my.welvovex.ramadanraya.fragment.ImageFragment;

/**
 * Full-screen gallery pages, one ImageFragment per image URL. The state adapter drops pages far
 * from the current one, so long galleries keep only a few images in memory.
 */
public class BazarGalleryAdapter extends FragmentStatePagerAdapter {

    private List<String> mImages;

    public BazarGalleryAdapter(FragmentManager fm, List<String> images) {
        super(fm);
        mImages = images;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(mImages.get(position));
    }

    @Override
    public int getCount() {
        return mImages.size();
    }
}
