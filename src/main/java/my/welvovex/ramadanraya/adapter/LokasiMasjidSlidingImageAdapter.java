/*
 * Pages a list of featured mosques for a ViewPager, inflating one sliding_images view per
 * position. In "masjid" mode each page shows the mosque's name, location and image, and clears the
 * distance text. In any mode a tap opens LokasiMasjidFeaturedActivity, passing the mosque's id
 * under the "ID" extra. Each page view is added to and removed from the container directly and
 * serves as its own key object, matched back by equals. saveState returns null, so the adapter
 * keeps no pager state.
 */
package my.welvovex.ramadanraya.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.FeaturedMasjid;
import my.welvovex.ramadanraya.ui.LokasiMasjidFeaturedActivity;

public class LokasiMasjidSlidingImageAdapter extends PagerAdapter{

    private List<FeaturedMasjid> featured;
    private Activity activity;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The mode string is compared with equals in instantiateItem, so it must not be null.
     */
    private String page;
    View view;

    public LokasiMasjidSlidingImageAdapter(Activity activity, Context context, List<FeaturedMasjid> featured, String page) {
        this.activity = activity;
        this.context = context;
        this.featured = featured;
        this.page = page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return featured.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The adapter holds the caller's list rather than a copy, so count and pages follow
        // whatever that list holds when they are read.
        final FeaturedMasjid Featured = featured.get(position);

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Every mode inflates and adds its own page; only the "masjid" mode fills it.
        view = inflater.inflate(R.layout.sliding_images, viewGroup, false);
        if(page.equals("masjid")){
            assert view != null;

            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_place = (TextView) view.findViewById(R.id.tv_place);
            TextView tv_distance = (TextView) view.findViewById(R.id.tv_distance);

            tv_name.setText(Featured.getMasjidName());
            tv_place.setText(Featured.getMasjidLocation());
            tv_distance.setText("");

            Glide.with(context)
                    .load(Featured.getImage())
                    .error(R.drawable.pattern_placeholder)
                    .placeholder(R.drawable.pattern_placeholder)
                    .into(imageView);
        }
        // Adds the page at child index 0 of the container.
        viewGroup.addView(view, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LokasiMasjidFeaturedActivity.class);
                // The listener captures Featured, so each page opens the mosque it was built for.
                intent.putExtra("ID", Featured.getId());
                context.startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing with equals is
        // enough.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
