/*
 * Shows a two-column grid of seven ambassador profiles built from hardcoded parallel arrays, where
 * index i across every array describes one person. onCreate stores the "TITLE" intent extra in the
 * preferences repository and then reads it back for the toolbar, so the description screen can
 * read the same stored title for its own toolbar. loadData turns each index into a
 * ProfileAmbassador and then calls setList, which hands the list to a new adapter on the
 * RecyclerView. start is the static launcher that supplies the title extra.
 */
package my.welvovex.ramadanraya.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.ProfileAmbassadorAdapter;
import my.welvovex.ramadanraya.model.ProfileAmbassador;

public class ProfileAmbassadorActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder and usable only after the layout is set and bound; unbind
     * in onDestroy sets all three back to null.
     */
    @Bind(R.id.ll_activity_ambassador)
    protected LinearLayout linearLayoutActivity;

    @Bind(R.id.recycle)
    protected RecyclerView mRecyclerView;

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    private Context mContext;
    /**
     * Set to this in onCreate and used as the context for the layout managers and the adapter.
     */
    private Activity mCtx;

    public LinearLayoutManager mLayoutManager;
    public ProfileAmbassadorAdapter mAdapter;

    /**
     * Filled once by loadData and then handed to the adapter by setList.
     */
    private List<ProfileAmbassador> profileAmbassadorList;

     /**
      * Parallel arrays: loadData loops over name.length (7), so url, job_desc,
      * rancanganRamadanSyawal, quotes, pencapaianDuta and dutaQuote must each hold at least seven
      * entries, or indexing them throws ArrayIndexOutOfBoundsException.
      */
     String[] name = new String[]{"Fattah Amin", "Amar Aysraf", "Hafidz Roshdi", "Raja Afiq", "Fasha Sandha", "Uqasha Senrose", "Janna Nick"};

     String[] url = new String[]{
            "http://s20.postimage.org/79ipo4l25/profile_v1_fattah.jpg",
            "http://s20.postimage.org/64oniqyl9/profile_v1_amar.jpg",
            "http://s20.postimage.org/9c2y7grdp/profile_v1_hafizroshdi.jpg",
            "http://s20.postimage.org/fiul2jesd/profile_v1_raja_afiq.jpg",
            "http://s20.postimage.org/g73flhdi5/profile_v1_fasha.jpg",
            "http://s20.postimage.org/qwh4dqpb1/profile_v1_uqasha.jpg",
            "http://s20.postimage.org/wgtlodo65/profile_v1_jnick.jpg"
    };

    String[] job_desc = new String[]{
            "Actor",
            "Actor",
            "Actor",
            "Actor",
            "Actress",
            "Actress",
            "Actress"
    };

    /**
     * Jagged array where each row may have any length. The third row ends with a trailing comma,
     * which Java allows, so it still has length 1.
     */
    String[][] rancanganRamadanSyawal = new String[][]{

            {
                    "Ketupat Palas Mr. Handsome",
                    "Raya Kami",
                    "Hello Mr. Perfect Raya"
            },
            {
                    "Muadzzin",
                    "Sehelai Songket Berbunga Penuh"
            },
            {
                    "Tiada Rancangan",
            },
            {
                    "Sayangku Kapten Mukhriz",
                    "Hello Mr. Perfect Raya"
            },
            {
                    "Bibik - bibikku",
                    "Seutas gelang emas"
            },
            {
                    "Program di TV3 akan datang dan sedang ditayangkan: Tundukkan Playboy Itu"
            },
            {
                    "Kau Aku Kita Raya"
            }

    };

    String[] quotes = new String[]{
            "“Syukur memberi makna yang tinggi kepada saya. Kita kena sentiasa bersyukur dengan ilmu yang diberikan oleh Allah kepada kita. Tanpa ilmu kita tidak akan kemana”",
            "“Erti kesyukuran perlu ada dalam diri semua insan. Kita perlu bersyukur dengan segala pemberian yang diberikan Allah. Bersyukurlah kita boleh hidup berkeluarga dan merasai kegembiraan walau sekecil zahrah sekalipun.”",
            "“Syukur bermakna kita sentiasa rasa cukup dengan apa yang kita ada dalam apa jua situasi sama ada susah, sederhana atau senang.”",
            "“Bersyukur itu mesti. Setiap kesyukuran membawa erti rendah diri, hormat menghormati, saling menyayangi kepada semua umat manusia. Bersyukur lebih baik.”",
            "“Tidak lengkap hidup seseorang jika dia tidak bersyukur. Bersyukurlah dengan nikmat Allah yang diberikan percuma untuk kita.”",
            "“Syukur menguatkan rasa kekeluargaan, meningkatkan kekuatan ilmu membolehkan kita mengenal erti beramal. Tidak rugi untuk bersyukur tetapi ianya akan memberi 1001 pengertian kepada kita”",
            "“Syukurlah dengan apa yang anda punyai. Kongsikan rasa kesyukuran anda dengan pelbagai cara seperti bersedekah. Walau sekecil mana nilai yang diberi, ianya pasti memberi makna kepada mereka yang menerimanya.” "
    };


    /**
     * Also jagged: the third row has three entries, while most rows have one.
     */
    String[][] pencapaianDuta = new String[][]{
            {"Top 5 ABPBH28 Pelakon Drama TV"
                    ,"Hero Remaja 2015"

            },
            {"Pelakon Lelaki Drama Terbaik di Anugerah Skrin 2015"
            },
            {
                    "Duta Maria Miracle",
                    "Duta F&N",
                    "Penyampai Anugerah di ABPBH"
            },
            {
                    "Pelakon Lelaki Drama Terbaik di Anugerah Skrin 2015"
            },
            {
                    "6 trofi untuk Anugerah Bintang Popular BH"
            },
            {
                    "Calon Anugerah Drama Adaptasi Terbaik -(Drama) Kalau Itu Jodoh Kita"
            },
            {
                    "tercalon dalam anugerah Pelakon Pilihan DFKL 2015"
            }

    };

    String[] dutaQuote = new String[]{
            "Pengalaman manis saya apabila memenangi pertandingan Hero Remaja 2012 dan bermula menjadi anak seni di industri hiburan tanah air.",
            "Pengalaman manis saya apabila dapat disatukan dengan wanita pilihan saya, iaitu isteri saya.",
            "Pengalaman manis saya apabila Abah saya sudi berikan saya set bilik tidur yang saya idamkan. Sangat bersyukur dan berterima kasih kepada Abah.",
            "Pencapaian terbesar saya setakat ini dinobatkan sebagai Pelakon Lelaki Drama Terbaik di Anugerah Skrin 2015",
            "Pengalaman manis saya, bersyukur kerana dikurniakan cahaya mata, Putra Rayfal dan Putri Raysha Jemyma.",
            "Kenangan paling manis apabila saya memulakan kerjaya sebagai anak seni. Pencapaian dalam hidup, saya lebih menitik beratkan pengalaman mengenal erti kesusahan dan kesenangan dalam hidup.",
            "Saya amat gembira dengan semua pengalaman yang saya nikmati, kerana ianya sangat manis dan mengajar saya menjadi lebih baik."
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_ambassador);

        mCtx = this;

        // Drawable alpha runs from 0 to 255, so 130 makes the background roughly half opaque; the
        // layout must have a background, or getBackground() returns null.
        linearLayoutActivity.getBackground().setAlpha(130);

        // The preference is written before the toolbar reads it, so the toolbar shows this
        // launch's title. If the extra is missing, the value stored here is null.
        String title = getIntent().getStringExtra("TITLE");
        mPreferencesRepository.setTitleAmbassador(title);
        toolbar.setTitle(mPreferencesRepository.getTitleAmbassador());
        setSupportActionBar(toolbar);
        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        profileAmbassadorList = new ArrayList<>();

        // This adapter is only a placeholder; setList replaces it with one that holds the list.
        mAdapter = new ProfileAmbassadorAdapter();

        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip a full relayout on updates.
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(mCtx);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The two-column grid replaces the linear layout set above
        mRecyclerView.setLayoutManager(new GridLayoutManager(mCtx, 2));

        // Runs after a layout manager is attached, so the adapter set inside loadData can lay out
        // items at once.
        loadData();

        mAnalyticsHelper.sendScreenName("Duta");
    }

    /**
     * For each index, copies the inner rancangan and pencapaian rows into new arrays, so each
     * ProfileAmbassador holds its own arrays rather than the rows of these fields. For example, i
     * = 2 yields a one-item rancangan {"Tiada Rancangan"} and a three-item pencapaian.
     */
    private void loadData() {

        Log.i("Length", name.length + "");

        for (int i = 0; i < name.length; i++) {

            String[] rancangan = new String[rancanganRamadanSyawal[i].length];
            for (int j = 0; j < rancanganRamadanSyawal[i].length; j++) {
                rancangan[j] = rancanganRamadanSyawal[i][j];
            }

            String[] pencapaian = new String[pencapaianDuta[i].length];
            for (int j = 0; j < pencapaianDuta[i].length; j++) {
                pencapaian[j] = pencapaianDuta[i][j];
            }

            // The constructor argument order is name, image url, job, programmes, quote,
            // achievements, experience quote; the description screen reads them back through the
            // matching getters.
            profileAmbassadorList.add(new ProfileAmbassador(name[i], url[i], job_desc[i], rancangan, quotes[i], pencapaian, dutaQuote[i]));
        }

        setList();
    }

    /**
     * In the shown code, setList is only called from loadData after seven entries have been added,
     * so the empty branch hides the list only if the arrays are emptied.
     */
    private void setList() {
        mAdapter = new ProfileAmbassadorAdapter(mCtx, mContext, profileAmbassadorList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        if (profileAmbassadorList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        }
        else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static launcher; the title travels as the "TITLE" extra, which onCreate stores before
     * showing it.
     */
    public static void start(Activity mCtx, String title) {

        Intent intent = new Intent(mCtx, ProfileAmbassadorActivity.class);
        intent.putExtra("TITLE", title);

        mCtx.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the ViewBinder's unbind, which nulls the bound view fields, so no code should touch
        // them after this point.
        ButterKnife.unbind(this);
    }

}
