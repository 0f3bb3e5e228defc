/*
 * Shows one promotion, fetched by a long id from the intent, with share and favourite actions.
 * onCreate reads the toolbar title that the list screen stored in the preferences repository.
 * loadData then requests the detail in the background and, on the main thread, stores it via
 * setPromosi, fills the text views, sets the favourite icon and loads the image with Glide, hiding
 * the progress bar once the image arrives. The share and favourite handlers do nothing until that
 * stored detail exists. A favourite click flips a local flag and the icon at once, then sends a
 * mark or unmark request whose response is ignored.
 */
package my.welvovex.ramadanraya.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.Toolbar;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.client.entity.response.MarkFavoriteResponse;
import my.welvovex.ramadanraya.client.entity.response.PromoDetailResponse;
import my.welvovex.ramadanraya.client.entity.response.UnmarkFavoriteResponse;
import my.welvovex.ramadanraya.model.PromosiDetail;
import my.welvovex.ramadanraya.view.RatioImageView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PromosiDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.promosi_detail_image)
    protected RatioImageView promosiDetailImage;

    @Bind(R.id.promosi_detail_title)
    protected TextView mTitle;

    @Bind(R.id.promosi_detail_titledesc)
    protected TextView mTitleDescription;

    @Bind(R.id.promosi_detail_description)
    protected TextView mDetail;

    @Bind(R.id.promosi_detail_descriptiondesc)
    protected TextView mDetailDescription;

    @Bind(R.id.promosi_action_favourite)
    protected ImageView promosiFavourite;

    @Bind(R.id.promosi_action_share)
    protected ImageView promosiShare;

    @Bind(R.id.progress_bar)
    protected ProgressBar progressBar;

    /**
     * Stays null until the detail request succeeds, and the click handlers use that as their check
     * for whether the detail has loaded.
     */
    protected PromosiDetail promosi;
    /**
     * True means the next click should mark the promotion as a favourite, so the flag holds the
     * opposite of the current favourite state. For example, a detail with isFavorite() true sets
     * it to false.
     */
    private boolean IS_FAVOURITE_CLICKED = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promosi_detail);
        // Shows whatever title PromosiActivity last saved, so this screen depends on the list
        // screen having stored one first.
        mToolbar.setTitle(mPreferencesRepository.getTitlePromosi());
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // A missing ID falls back to 0, which is still sent to the detail request.
        long id = intent.getLongExtra("ID", 0);

        loadData(id);
        mAnalyticsHelper.sendScreenName("Promosi Detail");
    }

    private void loadData(long id) {
        Subscription s = restApi.getPromoDetail(id)
                .map(new Func1<PromoDetailResponse, PromosiDetail>() {
                    @Override
                    public PromosiDetail call(PromoDetailResponse promoDetailResponse) {
                        return promoDetailResponse.getPromoDetail();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PromosiDetail>() {
                    @Override
                    public void call(final PromosiDetail promosiDetail) {
                        // The detail is stored before the views are filled, so share and favourite
                        // start working as soon as the data is on screen.
                        setPromosi(promosiDetail);
                        String validText = "Valid till " + promosiDetail.getDateFormated();

                        mTitle.setText(promosiDetail.getPromoTitle());
                        mTitleDescription.setText(validText);
                        mDetail.setText(promosiDetail.getPromoSubtitle());
                        mDetailDescription.setText(promosiDetail.getPromoDescription());
                        // Linkify.ALL turns web addresses, email addresses, phone numbers and map
                        // addresses in the description into tappable links.
                        Linkify.addLinks(mDetailDescription, Linkify.ALL);

                        // Reads the server's favourite state, then the branch inverts it into the
                        // next-click meaning and picks the matching icon. A favourite shows the
                        // selected icon and leaves the flag false.
                        IS_FAVOURITE_CLICKED = promosiDetail.isFavorite();
                        if (IS_FAVOURITE_CLICKED) {
                            IS_FAVOURITE_CLICKED = false;
                            promosiFavourite.setImageResource(R.drawable.ic_favorite_cyan_selected);
                        } else {
                            IS_FAVOURITE_CLICKED = true;
                            promosiFavourite.setImageResource(R.drawable.ic_favourite_cyan);
                        }

                        Glide.with(PromosiDetailActivity.this)
                                .load(promosiDetail.getImage())
                                .crossFade()
                                .into(new GlideDrawableImageViewTarget(promosiDetailImage) {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                        super.onResourceReady(resource, animation);
                                        // The binder's unbind sets progressBar to null, so an
                                        // image that finishes loading after that point would
                                        // otherwise hit a null field.
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed, so the text stays empty and the progress bar
                        // keeps showing.
                        throwable.printStackTrace();
                    }
                });

        addSubscription(s);
    }

    public static void start(Context activity, long id) {
        Intent intent = new Intent(activity, PromosiDetailActivity.class);
        intent.putExtra("ID", id);
        activity.startActivity(intent);
    }

    /**
     * Sends the request without acting on the result: the success callback is empty and failures
     * are printed. Either way, the icon that onClickFavourite already changed stays as it is.
     */
    private void markFavorite(String category, long id) {
        Subscription s = restApi.markFavourite(category, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MarkFavoriteResponse>() {
                    @Override
                    public void call(MarkFavoriteResponse markFavoriteResponse) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        addSubscription(s);
    }

    /**
     * Mirrors markFavorite for removing a favourite, with the same empty success handling.
     */
    private void unmarkFavorite(String category, long id) {
        Subscription s = restApi.unmarkFavourite(category, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UnmarkFavoriteResponse>() {
                    @Override
                    public void call(UnmarkFavoriteResponse unmarkFavoriteResponse) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        addSubscription(s);
    }

    @OnClick(R.id.promosi_action_share)
    protected void onClickShare() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");

        // The intent is prepared first, but nothing is started if the detail has not arrived yet.
        PromosiDetail promosi = getPromosi();
        // Details not loaded yet
        if (promosi == null) {
            return;
        }

        String sAux = "Promosi Syukur Selalu \n";
        String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://bit.ly/1YDZwfR\n\n";

        // The message joins the heading, title, validity date, subtitle and description with line
        // breaks, then appends the app promotion text from plusUrl.
        sAux = sAux + promosi.getPromoTitle() + "\nValid till " + promosi.getDateFormated() + "\n\n" + promosi.getPromoSubtitle() + "\n" + promosi.getPromoDescription() + " \n\n" + plusUrl;
        i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
        // A chooser appears every time instead of a remembered default app.
        startActivity(Intent.createChooser(i, "SHARE"));
    }

    private PromosiDetail getPromosi() {
        return promosi;
    }

    public void setPromosi(PromosiDetail promosi) {
        this.promosi = promosi;
    }

    @OnClick(R.id.promosi_action_favourite)
    protected void onClickFavourite() {
        PromosiDetail promosiDetail = getPromosi();
        // Details not loaded yet
        if (promosiDetail == null) {
            return;
        }
        // For example, on a detail loaded as not favourite the flag is true, so the first tap
        // marks it and shows the selected icon, and a second tap unmarks it. "promotion" is the
        // category sent with both requests.
        if (IS_FAVOURITE_CLICKED) {
            IS_FAVOURITE_CLICKED = false;
            markFavorite("promotion", promosiDetail.getId());
            promosiFavourite.setImageResource(R.drawable.ic_favorite_cyan_selected);
        } else {
            IS_FAVOURITE_CLICKED = true;
            unmarkFavorite("promotion", promosiDetail.getId());
            promosiFavourite.setImageResource(R.drawable.ic_favourite_cyan);
        }
    }

    /**
     * Replaces the favourite icon directly from a drawable resource id without touching the flag,
     * so onClickFavourite still acts on the old state.
     */
    public void setIconColor(@DrawableRes int id) {
        promosiFavourite.setImageDrawable(getResources().getDrawable(id));
    }
}
