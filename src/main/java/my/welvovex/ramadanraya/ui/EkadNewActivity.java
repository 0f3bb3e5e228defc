/*
 * Runs a record-then-edit flow for a video e-card inside one content container. onCreate opens the
 * camera fragment and registers the activity for events. A VideoCompleteEvent swaps in the editor
 * for the recorded file, and a "toggle_camera" button event restarts the camera with the flag
 * inverted. A VideoRenderedCompleteEvent opens ShareActivity in "edit" mode with the rendered
 * file's path. Each fragment swap is pushed onto the back stack.
 */
package my.welvovex.ramadanraya.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.event.ButtonClickedEvent;
import my.welvovex.ramadanraya.event.VideoCompleteEvent;
import my.welvovex.ramadanraya.event.VideoRenderedCompleteEvent;
import my.welvovex.ramadanraya.fragment.EKad.FragmentEkadEdit;
import my.welvovex.ramadanraya.fragment.EKad.VideoCameraFragment;

public class EkadNewActivity extends BaseActivity {


    /**
     * Passed to VideoCameraFragment.newInstance; starts as false and is inverted on every
     * toggle_camera event.
     */
    protected boolean mUseFFC = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_new_ekad);
        setTitle(mPreferencesRepository.getTitleEKad());
        setIsEventSubscriber(true);
        // A recreated screen keeps the fragment the system restores, such as the editor.
        if (savedInstanceState == null) startCamera(false);
    }

    /**
     * replace removes whatever fragment fills R.id.content, and addToBackStack lets back undo the
     * swap, so each toggle adds one more entry.
     */
    public void startCamera(boolean useFFC) {
        VideoCameraFragment sf = VideoCameraFragment.newInstance(useFFC);
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.content, sf)
                .addToBackStack("Video")
                .commit();
    }

    public void onEvent(VideoRenderedCompleteEvent gce) {
        Intent intent = new Intent(EkadNewActivity.this, ShareActivity.class);
        intent.putExtra("type","edit");
        intent.putExtra("url",gce.path);
        startActivity(intent);
    }

    public void onEvent(VideoCompleteEvent vce) {

        FragmentEkadEdit ff = FragmentEkadEdit.newInstance(vce.getUrl());
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.content, ff)
                .addToBackStack("frame")
                .commit();
    }

    public void onEvent(ButtonClickedEvent bce) {
        // Any other button id is ignored here.
        if (bce.is("toggle_camera")) {
            mUseFFC = !mUseFFC;
            startCamera(mUseFFC);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed pops one back-stack entry if there is one, but finish then closes
        // the activity anyway, so back always leaves this screen.
        super.onBackPressed();
        finish();
    }

    public static void start(FragmentActivity activity) {
        Intent intent = new Intent(activity, EkadNewActivity.class);
        activity.startActivity(intent);
    }

}
