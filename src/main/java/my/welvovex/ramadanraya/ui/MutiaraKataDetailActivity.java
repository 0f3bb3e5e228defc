/*
 * Shows one quote taken from the starting Intent (title, text and source) and lets the user share
 * it as plain text or toggle it as a favourite on the server. start() stores the item under
 * "data", and onCreate reads it back, fills the views and sets the heart icon.
 * IS_FAVOURITE_CLICKED holds the action the next tap performs. onCreate sets it to the inverse of
 * the item's favourite state, and each tap flips it. Each tap also fires a background REST call
 * whose reply is ignored.
 */
package my.welvovex.ramadanraya.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.client.entity.response.MarkFavoriteResponse;
import my.welvovex.ramadanraya.client.entity.response.UnmarkFavoriteResponse;
import my.welvovex.ramadanraya.model.MutiaraKata;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MutiaraKataDetailActivity extends BaseActivity {

    /**
     * Set once in onCreate from the Intent extras and read by the share and favourite handlers;
     * the favourite handler also rewrites its favourite_choosen flag.
     */
    private MutiaraKata mutiaraKata;

    @Bind(R.id.share)
    protected ImageView shareButton;
    @Bind(R.id.like)
    protected ImageView favouriteButton;
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
    @Bind(R.id.textTitle)
    protected TextView tv_title;
    @Bind(R.id.textDesc)
    protected TextView tv_ayat;
    @Bind(R.id.textSource)
    protected TextView tv_source;
    @Bind(R.id.sv_mutiara_kata)
    protected ScrollView sv_mutiara_kata;


    // true when the next click on the favourite button should mark the item as favourite
    private boolean IS_FAVOURITE_CLICKED = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutiara_kata_description);
        setSupportActionBar(mToolbar);
        // The toolbar's navigation icon closes this screen directly rather than going up to a
        // parent activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Alpha 85 out of 255 makes the scroll view's background about one-third opaque, so
        // whatever lies behind it shows through.
        sv_mutiara_kata.getBackground().setAlpha(85);
        // This expects the Bundle written by start(); if the activity is opened with no extras,
        // getExtras() returns null and this line throws.
        mutiaraKata = (MutiaraKata) getIntent().getExtras().getSerializable("data");
        assert mutiaraKata != null;
        // Only the first character is raised after lowercasing everything, so "HARI RAYA" is shown
        // as "Hari raya".
        tv_title.setText(firstLetterUppercase(mutiaraKata.getTitle().toLowerCase()));
        tv_ayat.setText(mutiaraKata.getText());
        tv_source.setText(mutiaraKata.getSource());

        // For example, an item already marked as favourite gives true here, which becomes false
        // below; the filled icon is shown and the next tap unmarks it.
        IS_FAVOURITE_CLICKED = mutiaraKata.isFavourite();

        Log.d("Favourite",""+IS_FAVOURITE_CLICKED);

        if(IS_FAVOURITE_CLICKED)
        {
            IS_FAVOURITE_CLICKED = false;
            // The item stores the same next-tap value as the flag, not its current favourite
            // state.
            mutiaraKata.setFavourite_choosen(IS_FAVOURITE_CLICKED);
            favouriteButton.setImageResource(R.drawable.ic_favorite_cyan_selected);

        }
        else
        {
            IS_FAVOURITE_CLICKED = true;
            mutiaraKata.setFavourite_choosen(IS_FAVOURITE_CLICKED);
            favouriteButton.setImageResource(R.drawable.ic_favourite_cyan);
        }


        mAnalyticsHelper.sendScreenName("Mutiara Kata Detail");

    }

    /**
     * The item is stored as a Serializable under "data", the key onCreate reads.
     */
    public static void start(Context ctx, MutiaraKata kata) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", kata);
        Intent intent = new Intent(ctx, MutiaraKataDetailActivity.class);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }


    @OnClick(R.id.share)
    protected void onShareClick() {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        sharingIntent.setType("text/plain");
        // For title "A", text "B" and source "C", the shared text is "A", a blank line, "B C",
        // then two blank lines before the promotional line, because plusUrl starts with its own
        // newline.
        String sAux = mutiaraKata.getTitle() + "\n\n";
        String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://bit.ly/1YDZwfR\n\n";
        sAux += mutiaraKata.getText() + " " + mutiaraKata.getSource() + "\n\n" + plusUrl;

        sharingIntent.putExtra(Intent.EXTRA_TEXT, sAux);

        // A chooser titled "share" is shown on every tap, even if the user has set a default app
        // for text/plain.
        startActivity(Intent.createChooser(sharingIntent, "share"));

    }

    @OnClick(R.id.like)
    protected void onClickFavourite() {


        // The icon and the flag switch at once, without waiting for the server. If the call fails,
        // the error is only printed and the switched state stays.
        if (IS_FAVOURITE_CLICKED) {
            IS_FAVOURITE_CLICKED = false;
            mutiaraKata.setFavourite_choosen(IS_FAVOURITE_CLICKED);
            markFavorite(String.valueOf(mutiaraKata.getId()), mutiaraKata.getTitle(), mutiaraKata.getText(),"mutiara_kata");
            favouriteButton.setImageResource(R.drawable.ic_favorite_cyan_selected);
        } else {
            IS_FAVOURITE_CLICKED = true;
            mutiaraKata.setFavourite_choosen(IS_FAVOURITE_CLICKED);
            unmarkFavorite(String.valueOf(mutiaraKata.getId()), mutiaraKata.getTitle(), mutiaraKata.getText(),"mutiara_kata");
            favouriteButton.setImageResource(R.drawable.ic_favourite_cyan);
        }

    }


    /**
     * word must be non-empty, because setCharAt(0) on an empty builder throws
     * StringIndexOutOfBoundsException.
     */
    private String firstLetterUppercase(String word) {
        StringBuilder builder = new StringBuilder(word);
        builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));
        return builder.toString();
    }



    private void markFavorite(String id,String title,String description,String category)
    {
        // The request runs on the io scheduler and its result comes back on the main thread.
        // Success does nothing, and an error is only printed.
        Subscription s = restApi.markFavouriteFeed(id,title,description,category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MarkFavoriteResponse>() {
                               @Override
                               public void call(MarkFavoriteResponse markFavoriteResponse) {
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable)
                            {
                                throwable.printStackTrace();

                            }
                        });
        addSubscription(s);


    }



    /**
     * This works like markFavorite, with the same four arguments and the same handling, but calls
     * the unmark endpoint.
     */
    private void unmarkFavorite(String id,String title,String description,String category)
    {
        Subscription s = restApi.unmarkFavouriteFeed(id,title,description,category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UnmarkFavoriteResponse>() {
                               @Override
                               public void call(UnmarkFavoriteResponse unmarkFavoriteResponse) {
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable)
                            {
                                throwable.printStackTrace();

                            }
                        });
        addSubscription(s);


    }

}
