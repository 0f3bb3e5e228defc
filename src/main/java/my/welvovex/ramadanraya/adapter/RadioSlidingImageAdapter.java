package my.welvovex.ramadanraya.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.AktivitiRadioSlidingImage;

/**
 * Image slider of a radio station's activities. Pages only show their image; they have no click
 * action.
 */
public class RadioSlidingImageAdapter extends PagerAdapter {

    private List<AktivitiRadioSlidingImage> images;
    private Activity activity;
    private Context context;

    /**
     * page names the kind of slide; the radio slider only has "image" pages, so it is not kept.
     */
    public RadioSlidingImageAdapter(Activity activity, Context context, List<AktivitiRadioSlidingImage> images, String page) {
        this.activity = activity;
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.sliding_image_radio, viewGroup, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        Glide.with(context)
                .load(images.get(position).getImage())
                .error(R.drawable.pattern_placeholder)
                .placeholder(R.drawable.pattern_placeholder)
                .into(imageView);

        viewGroup.addView(view, 0);
        // The page view is its own key; destroyItem removes this same view.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
