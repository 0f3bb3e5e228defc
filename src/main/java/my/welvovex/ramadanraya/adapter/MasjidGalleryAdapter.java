package my.welvovex.ramadanraya.adapter;

import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The featured masjid's photo gallery. It pages image URLs exactly as the bazar gallery does.
 */
public class MasjidGalleryAdapter extends BazarGalleryAdapter {

    public MasjidGalleryAdapter(FragmentManager fm, List<String> images) {
        super(fm, images);
    }
}
