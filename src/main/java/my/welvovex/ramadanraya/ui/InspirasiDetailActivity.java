/*
 * Shows one inspiration article. onCreate inflates the layout, reads the article id from the
 * launching intent and calls loadData. The success callback of loadData stores the
 * InspirasiDetail, fills the texts, the source logo and the favourite icon, and loads the image.
 * The share, source and favourite click handlers read state that this callback sets, so before it
 * runs they do nothing. IS_FAVOURITE_CLICKED is shared between that callback and onFavClick.
 * Network calls run on the io scheduler, report on the main thread, and their subscriptions go to
 * addSubscription.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.client.entity.response.InspirasiDetailResponse;
import my.welvovex.ramadanraya.model.InspirasiDetail;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InspirasiDetailActivity extends BaseActivity {
    /**
     * True means the next favourite tap marks the article and false means it unmarks it; loadData
     * overwrites this default from the server's isFavorite before onFavClick can act.
     */
    private boolean IS_FAVOURITE_CLICKED = true;

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    @Bind(R.id.image2)
    protected ImageView image2;

    @Bind(R.id.title)
    protected TextView title;

    @Bind(R.id.title2)
    protected TextView title2;

    @Bind(R.id.subTitle)
    protected TextView subTitle;

    @Bind(R.id.historyDesc)
    protected TextView historyDesc;

    @Bind(R.id.tvSource)
    protected TextView tvSource;

    @Bind(R.id.iv_logo_source)
    protected ImageView ivLogoSource;

    @Bind(R.id.progress_bar)
    protected ProgressBar progressBar;

    /**
     * Article id taken from the "ID" intent extra; it is 0 when that extra is absent.
     */
    protected long id;

    /**
     * Source code from the loaded detail, null until loadData succeeds; both onSourceClick and the
     * logo setup compare it against "bh" and "hm".
     */
    protected String source;

    @Bind(R.id.cl_inspirasi_detail)
    protected CoordinatorLayout coordinatorLayoutInspirasi;

    @Bind(R.id.fav)
    protected ImageView ibFavourite;

    @Bind(R.id.fl_source)
    protected FrameLayout flSource;

    protected InspirasiDetail inspirasi;

    @OnClick(R.id.fl_source)
    protected void onSourceClick() {
        // Only "bh" and "hm" open a link; any other source, or none before the detail loads, does
        // nothing.
        if ("bh".equals(source))
            showSource("http://www.bharian.com.my");

        if ("hm".equals(source))
            showSource("http://www.hmetro.com.my");
    }

    /**
     * Hands the link to whichever installed app handles ACTION_VIEW for it.
     */
    private void showSource(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inspirasi_detail_view);
        // setAlpha takes 0 to 255, so 25 leaves the background about 10% opaque.
        coordinatorLayoutInspirasi.getBackground().setAlpha(25);
        id = getIntent().getLongExtra("ID", 0);

        // The toolbar becomes the action bar before its title and navigation listener are set
        // below.
        setSupportActionBar(toolbar);
        loadData();
        mAnalyticsHelper.sendScreenName("Inspirasi Detail");

        toolbar.setTitle(mPreferencesRepository.getTitleInspirasi());
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void loadData() {
        // The response is mapped to its detail, the request runs on an io thread, and results
        // arrive on the main thread so the callbacks may touch views.
        Subscription s = restApi.getInspirasiDetails(id)
                .map(InspirasiDetailResponse::getInspirasiDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inspirasiDetail -> {
                    setInspirasi(inspirasiDetail);
                    title.setText(inspirasiDetail.getArticleTitle());
                    subTitle.setText(inspirasiDetail.getArticleSubtitle());
                    title2.setText("");

                    historyDesc.setText(inspirasiDetail.getDescription());

                    source = inspirasiDetail.getSource();

                    // Server's favourite state; the branch below inverts it into the next-tap
                    // action and picks the matching icon.
                    IS_FAVOURITE_CLICKED = inspirasiDetail.isFavorite();

                    if(source.equals("bh")) {
                        tvSource.setText("Berita Harian");
                        // LayoutParams width is in pixels (90 here, 240 for the other source), and
                        // requestLayout makes the changed width take effect.
                        ivLogoSource.getLayoutParams().width = 90;
                        ivLogoSource.requestLayout();
                        ivLogoSource.setBackground(getResources().getDrawable(R.drawable.bh));
                    }


                    if(source.equals("hm")) {
                        tvSource.setText("Harian Metro");
                        ivLogoSource.getLayoutParams().width = 240;
                        ivLogoSource.requestLayout();
                        ivLogoSource.setBackground(getResources().getDrawable(R.drawable.hm));
                    }

                    // The flag holds what the next click does: false means the next click unmarks
                    if (IS_FAVOURITE_CLICKED) {
                        IS_FAVOURITE_CLICKED = false;
                        setIconColor(R.drawable.ic_favorite_cyan_selected);
                    }
                    else
                    {
                        IS_FAVOURITE_CLICKED = true;
                        setIconColor(R.drawable.ic_favourite_cyan);
                    }


                    // The image is loaded at 450 by 250 and cross-faded into image2;
                    // onResourceReady is overridden only to hide the spinner once the image is
                    // shown.
                    Glide.with(this).load(inspirasiDetail.getImage()).override(450,250).crossFade().into(new GlideDrawableImageViewTarget(image2) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
                }, throwable -> {
                    // On failure inspirasi stays null, so share and favourite taps keep doing
                    // nothing.
                    throwable.printStackTrace();
                    Toast.makeText(this, "Load Error", Toast.LENGTH_SHORT).show();
                });
        addSubscription(s);
    }

    private void markFavorite(String category, long id) {
        // The response is ignored and errors are only logged, so the flag and icon that onFavClick
        // has already switched stay as they are even if the call fails.
        Subscription s = restApi.markFavourite(category,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(markFavoriteResponse -> {},
                        throwable -> throwable.printStackTrace());
        addSubscription(s);
    }

    private void unmarkFavorite(String category, long id) {
        // Mirrors markFavorite against the unmark endpoint, with the same ignored response and
        // logged errors.
        Subscription s = restApi.unmarkFavourite(category,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unmarkFavoriteResponse -> {},
                        throwable -> throwable.printStackTrace());
        addSubscription(s);
    }

    @OnClick(R.id.share)
    protected void onShareClick() {
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        // Null until loadData's success callback has run setInspirasi; the tap waits for it.
        InspirasiDetail inspirasi = getInspirasi();
        if (inspirasi == null) return;
        String sAux = inspirasi.getArticleTitle();
        String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://bit.ly/1YDZwfR\n\n";
        // Example: title "A", subtitle "B" and description "C" give "AB\n\nC\n", then the promo
        // block and a final newline; title and subtitle are joined with no separator.
        sAux = sAux + inspirasi.getArticleSubtitle() + "\n\n" + inspirasi.getDescription() + "\n" + plusUrl + "\n";
        i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);

        // createChooser makes the system show an app picker titled "SHARE" on each tap instead of
        // using a default app.
        startActivity(Intent.createChooser(i, "SHARE"));
    }

    private InspirasiDetail getInspirasi() {

        return this.inspirasi;
    }

    public void setInspirasi(InspirasiDetail inspirasi) {

        this.inspirasi = inspirasi;
    }

    @OnClick(R.id.fav)
    protected void onFavClick() {
        // getInspirasi() returns null until the detail load has succeeded; the tap waits for it.
        InspirasiDetail inspirasiDetail = getInspirasi();
        if (inspirasiDetail == null) return;

        // Example: a favourited article loads with the flag false, so this tap takes the else
        // branch, calls unmarkFavorite, sets the flag true and shows the unselected icon.
        if (IS_FAVOURITE_CLICKED) {
            IS_FAVOURITE_CLICKED = false;
            markFavorite("article",inspirasiDetail.getId());
            setIconColor(R.drawable.ic_favorite_cyan_selected);
        }
        else
        {
            IS_FAVOURITE_CLICKED = true;
            unmarkFavorite("article",inspirasiDetail.getId());
            setIconColor(R.drawable.ic_favourite_cyan);
        }

    }

    /**
     * Opens the screen without putting the "ID" extra.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InspirasiDetailActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Replaces the favourite button's image with the drawable resource given by id.
     */
    public void setIconColor(@DrawableRes int id) {
        ibFavourite.setImageDrawable(getResources().getDrawable(id));
    }

}
