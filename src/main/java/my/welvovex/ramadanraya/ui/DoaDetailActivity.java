/*
 * Shows one daily prayer passed in the launching Intent and lets the user share it as text or
 * toggle it as a favourite. start packs the item as a Serializable extra under "data", and
 * onCreate reads it back, fills the text views and sets the heart icon from the item's favourite
 * state. IS_FAVOURITE_CLICKED is shared between onCreate and onFavClick: each click flips it,
 * sends the remote mark or unmark request and swaps the icon without waiting for the result.
 * Requests run on the io scheduler, report back on the main thread, and their subscriptions go to
 * addSubscription.
 */
package my.welvovex.ramadanraya.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.DoaHarians;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoaDetailActivity extends BaseActivity {

    private static final int GET_TITLE = 0;
    private static final int GET_AYAT = 1;
    private static final int GET_MEANING = 2;
    private static final int GET_SURAH = 3;

    @Bind(R.id.tv_title)
    protected TextView tv_title;
    @Bind(R.id.tv_ayat)
    protected TextView tv_ayat;
    @Bind(R.id.tv_meaning)
    protected TextView tv_meaning;
    @Bind(R.id.tv_arabic)
    protected TextView tv_arabic;
    @Bind(R.id.tv_source)
    protected TextView tv_source;
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
    @Bind(R.id.sv_doa_harian)
    protected ScrollView sv_doa_harian;
    @Bind(R.id.like)
    protected ImageView favouriteButton;


    private long id;
    private DoaHarians doaHarians;
    /**
     * The initial true is always overwritten in onCreate before any click can reach onFavClick.
     */
    private boolean IS_FAVOURITE_CLICKED = true;

    /**
     * The "data" key must match the one onCreate reads back.
     */
    public static void start(Context ctx, DoaHarians doaHarian) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", doaHarian);
        Intent intent = new Intent(ctx, DoaDetailActivity.class);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doa_description);

        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(v -> finish());
        // The title comes from the preferences repository, where DoaHarianDanMutiaraKataActivity
        // stores the title from its own launching intent.
        mToolbar.setTitle(mPreferencesRepository.getTitleDoa());

        // An alpha of 85 out of 255 makes the scroll view's background about one third opaque, so
        // the window behind shows through.
        sv_doa_harian.getBackground().setAlpha(85);

        // getExtras() is null when the activity is started without extras; start() always supplies
        // the "data" bundle.
        doaHarians = (DoaHarians)getIntent().getExtras().getSerializable("data");
        assert doaHarians != null;
        // The title is lower-cased first, then only its first character is upper-cased, e.g. "DOA
        // MAKAN" becomes "Doa makan".
        tv_title.setText(firstLetterUppercase(doaHarians.getTitle().toLowerCase()));
        tv_ayat.setText(doaHarians.getTextArabic());
        tv_meaning.setText(doaHarians.getTranslate());
        tv_source.setText(doaHarians.getSource());
        tv_arabic.setText(doaHarians.getText());
        IS_FAVOURITE_CLICKED = doaHarians.isFavourite();
        Log.d("Favourite", "" + IS_FAVOURITE_CLICKED);
        // The flag holds the action the next click performs: true means "mark"
        if (IS_FAVOURITE_CLICKED) {
            IS_FAVOURITE_CLICKED = false;
            favouriteButton.setImageResource(R.drawable.ic_favorite_cyan_selected);
        } else {
            IS_FAVOURITE_CLICKED = true;
            favouriteButton.setImageResource(R.drawable.ic_favourite_cyan);
        }
        mAnalyticsHelper.sendScreenName("Doa Harian Detail");
    }

    /**
     * The success value is ignored and errors are only printed, so the icon already switched by
     * onFavClick stays as it is whatever the request's outcome.
     */
    private void markFavorite( String id, String title, String description, String category ) {
        Subscription s = restApi.markFavouriteFeed( id, title, description, category )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(  response -> {
                }, throwable -> {
                    throwable.printStackTrace();
                } );
        addSubscription( s );
    }

    /**
     * Mirrors markFavorite but calls the unmark endpoint with the same four arguments.
     */
    private void unmarkFavorite( String id, String title, String description, String category ) {
        Subscription s = restApi.unmarkFavouriteFeed( id, title, description, category )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(  response -> {
                }, throwable -> {
                    throwable.printStackTrace();
                } );
        addSubscription( s );
    }

    @OnClick(R.id.share)
    protected void onShareClick() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        // The shared text is the title, a blank line, the Arabic text, the translation and a fixed
        // download note.
        String sAux = doaHarians.getTitle() +"\n\n";
        String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://download.example/app\n\n";
        sAux += doaHarians.getTextArabic()+ "\n "+doaHarians.getTranslate() +"\n\n" + plusUrl;

        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
        // createChooser lets the user pick the receiving app each time instead of using a default.
        startActivity(Intent.createChooser(sharingIntent, "share"));
    }

    @OnClick(R.id.like)
    protected void onFavClick() {
        // The flag and icon switch at once, and the request runs in the background. The server
        // receives the item's id as a string, its title, its Arabic text and the fixed category
        // "doa".
        if(IS_FAVOURITE_CLICKED){
            IS_FAVOURITE_CLICKED = false;
            markFavorite(  String.valueOf(doaHarians.getId()), doaHarians.getTitle(), doaHarians.getTextArabic(), "doa"  );
            setIconColor(R.drawable.ic_favorite_cyan_selected);
        }else{
            IS_FAVOURITE_CLICKED = true;
            unmarkFavorite(  String.valueOf(doaHarians.getId()), doaHarians.getTitle(), doaHarians.getTextArabic(), "doa"  );
            setIconColor(R.drawable.ic_favourite_cyan);
        }
    }

    public void setIconColor(@DrawableRes int id) {
        favouriteButton.setImageDrawable(getResources().getDrawable(id));
    }

    /**
     * Expects non-empty text; on an empty string charAt(0) throws StringIndexOutOfBoundsException.
     */
    private String firstLetterUppercase(String text){
        StringBuilder sb = new StringBuilder(text);
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        return sb.toString();
    }


}
