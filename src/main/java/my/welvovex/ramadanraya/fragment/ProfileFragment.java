/*
 * Shows the signed-in user's profile: a title, the name and avatar read from the preferences
 * repository, and a tabbed pager of child fragments. onCreate sets up the Facebook SDK and keeps
 * the current access token, which onViewCreated needs later when it builds a Facebook user's
 * avatar URL. onViewCreated starts an asynchronous Glide load into a round avatar and hides the
 * progress bar when the load settles. It then attaches the pager adapter before linking the tabs
 * to it, and reports the screen to analytics. A settings entry in the options menu opens
 * SettingsActivity.
 */
package my.welvovex.ramadanraya.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.ViewPagerAdapter;
import my.welvovex.ramadanraya.ui.SettingsActivity;
import my.welvovex.ramadanraya.util.CropCircleTransformation;

/**
 * Profile screen. It shows the stored user name and avatar, and a pager with a "Favorites" tab and
 * an "E-Kad" tab (the saved e-cards).
 */
public class ProfileFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    protected TextView tvTitle;
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    @Bind(R.id.profile_image)
    protected ImageView profileImage;
    @Bind(R.id.profile_name)
    protected TextView profileName;
    @Bind(R.id.tabs)
    protected TabLayout tabLayout;
    @Bind(R.id.viewpager)
    protected ViewPager viewPager;
    @Bind(R.id.ll_bg)
    protected LinearLayout linearLayoutImageProfile;
    @Bind(R.id.progress_bar)
    protected ProgressBar progressBar;
    protected CropCircleTransformation circleTransformation;
    protected AccessToken accessToken;
    protected String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the settings entry would not
        // appear.
        setHasOptionsMenu(true);

        // The SDK is initialized before getCurrentAccessToken so that the token lookup runs
        // against a ready SDK.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        accessToken = AccessToken.getCurrentAccessToken();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        circleTransformation = new CropCircleTransformation(getActivity());

        //default actionbar
        if (toolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }

        tvTitle.setText("Profil");
        profileName.setText(mPreferencesRepository.getUserName());
        // There are three cases. For type "FB", the token is appended as an extra query parameter,
        // so the stored URL is expected to already carry a query string: "X?type=large" becomes
        // "X?type=large&access_token=<token>". Any other non-null type uses the stored URL as it
        // is. A null type falls back to a fixed default avatar URL.
        if (mPreferencesRepository.getUserType() != null) {
            if (mPreferencesRepository.getUserType().equals("FB")) {
                imageUrl = mPreferencesRepository.getUserImage()+"&access_token="+accessToken.getToken();
            } else {
                imageUrl = mPreferencesRepository.getUserImage();
            }
        } else {
            imageUrl = "https://s20.postimg.org/bixj97sgt/avatar_male.jpg";
        }
        // If the download fails, Glide shows R.drawable.avatar instead; the circle crop is applied
        // to the loaded image.
        Glide.with(getActivity())
                .load(imageUrl)
                .error(R.drawable.avatar)
                .bitmapTransform(circleTransformation)
                .into(new GlideDrawableImageViewTarget(profileImage) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        // The progress bar is hidden once an image is ready, or the load fails.
                        super.onResourceReady(resource, animation);
                        // unbind sets progressBar to null, so a callback that arrives after the
                        // views are released skips the update instead of touching a null field.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
        // The adapter must be set before setupWithViewPager, which builds one tab per adapter page
        // from the page titles.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        //Ga
        mAnalyticsHelper.sendScreenName("My Profile");
    }

    private void setupViewPager(ViewPager viewPager) {
        // Using the child fragment manager makes both pages children of this fragment. Pages keep
        // the order they were added: Favorites at position 0, E-Kad at 1.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new FavoriteFragment(), "Favorites");
        adapter.addFragment(new MediaFragment(), "E-Kad");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.profile_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            SettingsActivity.start(getActivity());
        }
        // Settings is opened, but the call still falls through to super, so this method does not
        // itself report the selection as consumed.
        return super.onOptionsItemSelected(item);
    }
}
