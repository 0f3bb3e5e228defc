/*
 * Shows one ambassador's full profile. The ProfileAmbassador arrives serialized under "data" and a
 * picture index under "id"; onCreate binds the views, loads the large picture for that index with
 * Glide and fills the text views. The programmes and achievements arrays are each turned into one
 * bulleted block. The share handler builds a plain-text summary from the same object for a share
 * chooser.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.ProfileAmbassador;

public class ProfileAmbassadorDescription extends BaseActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title2)
    TextView title2;
    @Bind(R.id.subTitle)
    TextView subTitle;
    @Bind(R.id.image2)
    ImageView image2;
    @Bind(R.id.Quote)
    TextView quote;
    @Bind(R.id.historyDesc)
    TextView historyDesc;
    @Bind(R.id.Desc2)
    TextView pencapaian;
    @Bind(R.id.quoteduta)
    TextView QuoteDuta;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private Activity mCtx;

    /**
     * Read from the "data" extra in onCreate and used by both onCreate and onShareClick.
     */
    protected ProfileAmbassador profileAmbassador;

    /**
     * Larger images, one per ambassador, picked by the "id" extra. The id must be between 0 and 6,
     * or url[id] throws.
     */
    String[] url = new String[]{
            "http://s20.postimage.org/5kos7eobh/profile_v2_fattah.jpg",
            "http://s20.postimage.org/vy89k753x/profile_v2_amar.jpg",
            "http://s20.postimage.org/jkvfdaffh/profile_v2_hafiz.jpg",
            "http://s20.postimage.org/61el7l1gd/profile_v2_raja_afiq.jpg",
            "http://s20.postimage.org/k06p6b1ct/profile_v2_fasha.jpg",
            "http://s20.postimage.org/5alv1sz31/profile_v2_uqasha.jpg",
            "http://s20.postimage.org/cp6lgfvkt/profile_v2_jnick.jpg"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_ambassador_description);
        ButterKnife.bind(this);

        mCtx = this;

        // Reads the title that the list screen stored in the preferences repository.
        toolbar.setTitle(mPreferencesRepository.getTitleAmbassador());
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Bundle extras = getIntent().getExtras();

        // start always puts both extras; the code below uses profileAmbassador without a null
        // check, so this screen needs the "data" extra.
        if (extras != null) {
            profileAmbassador = (ProfileAmbassador) getIntent().getSerializableExtra("data");
        }

        // Defaults to 0 when the extra is absent, which shows the first image.
        final int id = getIntent().getIntExtra("id", 0);


        // The same pattern drawable serves as placeholder and error image, and the result is sized
        // to 450 by 250 pixels with a cross-fade. The custom target hides the spinner once the
        // image is ready.
        Glide.with(this).load(url[id])
                .error(R.drawable.pattern_placeholder)
                .placeholder(R.drawable.pattern_placeholder)
                .override(450, 250)
                .crossFade()
                .into(new GlideDrawableImageViewTarget(image2) {


                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        // The load can finish after onDestroy, when unbind has already set
                        // progressBar to null.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });

        title.setText(profileAmbassador.getName());
        subTitle.setText(profileAmbassador.getJob());
        quote.setText(profileAmbassador.getQuotes());
        QuoteDuta.setText(profileAmbassador.getDutaQuote());

        // Each entry becomes a line of the form "• entry\n". For example, {"Muadzzin", "Sehelai
        // Songket Berbunga Penuh"} gives two bullet lines with a trailing newline; the builder
        // grows past its initial capacity of 64 as needed.
        StringBuilder sb = new StringBuilder(64);
        for (int i = 0; i < profileAmbassador.getRancangan().length; i++) {
            sb.append("• ");
            sb.append(profileAmbassador.getRancangan()[i]);
            sb.append("\n");
        }

        historyDesc.setText(sb.toString());

        // Same bullet format as above, applied to the achievements.
        StringBuilder sp = new StringBuilder(64);
        for (int i = 0; i < profileAmbassador.getPencapaian().length; i++) {
            sp.append("• ");
            sp.append(profileAmbassador.getPencapaian()[i]);
            sp.append("\n");
        }

        pencapaian.setText(sp.toString());

        mAnalyticsHelper.sendScreenName("Duta Detail");
    }

    /**
     * The text is a fixed header, then name and job, the experience quote, the syukur quote and a
     * download line with a link, separated by blank lines. A chooser lets the user pick the target
     * app.
     */
    @OnClick(R.id.share)
    protected void onShareClick() {

        Intent i = new Intent(Intent.ACTION_SEND);
        String link_val = "http://bit.ly/1YDZwfR";
        String sAux = "Duta Syukur Selalu\n";

        String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\n" + link_val;

        sAux = sAux + profileAmbassador.getName() + "\n" + profileAmbassador.getJob() + "\n\n" +
                profileAmbassador.getDutaQuote() + "\n\n" + profileAmbassador.getQuotes() + " \n\n" +
                plusUrl + "\n\n";
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        i.setType("text/plain");
        startActivity(Intent.createChooser(i, "SHARE"));

    }

    @OnClick(R.id.fav)
    protected void onFavClick() {
        // The favourite button only shows a toast; nothing is stored.
        Toast.makeText(this, "Favourite Clicked", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * putSerializable requires ProfileAmbassador to be Serializable. The id should be that
     * profile's index in the list screen's arrays, so the large image matches the person.
     */
    public static void start(Activity mCtx, ProfileAmbassador profileAmbassador, int id) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", profileAmbassador);

        Intent intent = new Intent(mCtx, ProfileAmbassadorDescription.class);
        intent.putExtra("id", id);
        intent.putExtras(bundle);

        mCtx.startActivity(intent);
    }
}
