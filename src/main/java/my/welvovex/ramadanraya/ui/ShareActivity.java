package my.welvovex.ramadanraya.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.File;

import my.welvovex.ramadanraya.R;

/**
 * Plays one e-card video, given as the file path "url", and shares it as an mp4. "type" says
 * where it comes from: "edit" for a card just made, "media" for one picked in the gallery.
 */
public class ShareActivity extends BaseActivity {

    @Bind(R.id.vv_share)
    protected VideoView mVideoView;

    protected String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        mUrl = getIntent().getStringExtra("url");
        String type = getIntent().getStringExtra("type");

        // The title is set before the toolbar becomes the action bar again, so it is kept.
        mToolbar.setTitle("edit".equals(type) ? "E-Kad Baru" : "E-Kad Saya");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // The gallery that started this screen for a result rescans its cards on RESULT_OK.
        setResult(RESULT_OK);

        // The card loops silently, as in the editor.
        mVideoView.setVideoPath(mUrl);
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mp.setVolume(0, 0);
        });
        mVideoView.start();
    }

    @OnClick(R.id.btn_share)
    protected void onShareClick() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("video/mp4");
        i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mUrl)));
        startActivity(Intent.createChooser(i, "SHARE"));
    }
}
