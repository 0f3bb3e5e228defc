/*
 * Shows one image full-screen. newInstance packs the image address into the arguments, and
 * onCreate copies it into mImageUri unless the field already holds a value. onViewCreated has
 * Glide load it into the background view with a cross-fade, hiding the progress bar once the
 * picture arrives. Tapping the gallery frame finishes the host activity.
 */
package my.welvovex.ramadanraya.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import icepick.State;

import my.welvovex.ramadanraya.R;

public class ImageFragment extends BaseFragment {
    
    private static final String KEY_IMAGE_URI = "KEY_IMAGE_URI";

    @Bind(R.id.iv_background)
    protected ImageView mBackgroundView;

    @Bind(R.id.progress_bar)
    protected ProgressBar mProgressBar;

    /**
     * Marked for Icepick state saving, so a value written by restore is already present when
     * onCreate checks it.
     */
    @State
    protected String mImageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null) {
            // Only fills the field while it is still null, so a value already restored from saved
            // state is not overwritten by the arguments.
            if(mImageUri == null) {
                mImageUri = bundle.getString(KEY_IMAGE_URI);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Glide.with(mBackgroundView.getContext())
                .load(mImageUri)
                .crossFade()
                .into(new GlideDrawableImageViewTarget(mBackgroundView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        // The Glide callback can arrive after unbind has set mProgressBar to null,
                        // so the bar is only hidden while it is still bound.
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @OnClick(R.id.fl_gallery)
    public void layoutGalleryOnClicked() {
        getActivity().finish();
    }

    public static ImageFragment newInstance(String imageUri) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE_URI, imageUri);
        ImageFragment f = new ImageFragment();
        f.setArguments(bundle);
        return f;
    }
}
