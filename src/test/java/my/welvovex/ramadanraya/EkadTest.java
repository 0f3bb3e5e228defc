/*
 * Robolectric tests with native graphics cover the e-card flow: camera, editor, rendering, the
 * share screen and the profile's saved-card gallery. Every activity opened through `open` is kept
 * in `screens` and torn down by `close` after each test, so no screen is left to answer another
 * test's event bus posts. Clips come from `AppDriver.clip`, and `editorOn` hands a clip to the
 * editor by posting the event the camera would. A render is checked by waiting for the share
 * screen it starts, probing the output with an external ffprobe process and decoding the overlay
 * PNG left in the external files dir.
 */
package my.welvovex.ramadanraya;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowVideoView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.adapter.MediaGalleryAdapter;
import my.welvovex.ramadanraya.event.EventPoster;
import my.welvovex.ramadanraya.event.VideoCompleteEvent;
import my.welvovex.ramadanraya.event.VideoRenderedCompleteEvent;
import my.welvovex.ramadanraya.fragment.EKad.FragmentEkadEdit;
import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.ui.EkadNewActivity;
import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.ui.ShareActivity;
import my.welvovex.ramadanraya.util.GIFRendererNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-card maker (home menu "E-Kad Raya") and the saved e-cards (the profile's "E-Kad" tab).
 * The camera records nothing here, so clips are made with ffmpeg (AppDriver.clip), as a camera would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class EkadTest {
    /**
     * Holds every controller `open` made, in order; the editor test recreates the last one.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
        // Each test starts with the backend up and the logged-in preference set to true.
        new PreferencesRepository(RuntimeEnvironment.getApplication()).setHasLogin(true);
    }

    /** The event bus outlives a test: screens left registered would answer the next test's events. */
    @After
    public void close() {
        // Moves each screen through pause, stop and destroy in lifecycle order. Clearing the list
        // lets the save test call this between renders without tearing a screen down twice.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        screens.clear();
    }

    /** Job 1: home menu -> camera titled with the menu's title; switch camera; record and stop -> editor on the clip. */
    @Test
    public void homeMenuOpensTheCameraWhichRecordsAClipForTheEditor() throws Exception {
        // Taps the home menu item and takes the first started intent that names a component.
        Intent next = tapAndFollow(open(MainActivity.class, new Intent()), "E-Kad Raya");
        assertEquals(EkadNewActivity.class.getName(), next.getComponent().getClassName());

        // The device: a back and a front camera, and the user grants the camera.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_HIGH,
                    ShadowCamcorderProfile.createProfile(1, 2, 2, 30, 640, 480, 2, 0, 0, 0, 0, 0));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EkadNewActivity ekad = open(EkadNewActivity.class, next);
        assertTrue(AppDriver.texts(root(ekad)).contains("E-Kad Raya"));
        // The preview surface is created by hand, which is when the camera opens. The first one
        // opened is the back camera, id 0.
        showSurface(ekad);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        tapText(ekad, "Tukar Kamera");
        // After switching, the surface is created again so the other camera is opened.
        showSurface(ekad);
        assertEquals("the front camera", 1, ShadowCamera.getLastOpenedCameraId());

        tapText(ekad, "Rakam");
        tapText(ekad, "Berhenti");
        // Stopping the recording swaps the content fragment for the editor, given the clip's path
        // as an argument.
        assertTrue(AppDriver.runUntil(() -> content(ekad) instanceof FragmentEkadEdit, 3000));
        String path = content(ekad).getArguments().getString("path");
        assertTrue(path, path.startsWith(files().getPath()) && path.endsWith(".mp4"));
        assertEquals(path, ((ShadowVideoView) Shadow.extract(ekad.findViewById(R.id.vv_ekad))).getVideoPath());
    }

    /** Job 2: the clip loops muted; one text with a font, a colour, a size and a drag; a border over the card. */
    @Test
    @Config(qualifiers = "+xhdpi")
    public void editorDecoratesTheClipWithATextAndABorder() throws Exception {
        // "+xhdpi" adds to the class's qualifiers, so this test runs at density 2.
        EkadNewActivity ekad = editorOn(AppDriver.clip(new File(files(), "a.mp4"), 320, 240));
        MediaPlayer player = new MediaPlayer();
        ((ShadowVideoView) Shadow.extract(ekad.findViewById(R.id.vv_ekad))).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        // The volumes are not negative, so a zero sum means both channels are muted.
        assertEquals(0f, shadowOf(player).getLeftVolume() + shadowOf(player).getRightVolume(), 0f);

        tapText(ekad, "Edit");
        tapText(ekad, "Teks");
        EditText text = ekad.findViewById(R.id.text_editor);
        assertEquals("Teks Anda", text.getHint().toString());
        float sp = ekad.getResources().getDisplayMetrics().scaledDensity;
        // Text size is in pixels: 34 × scaledDensity, which is 68 px at xhdpi with font scale 1.
        assertEquals("34sp", 34 * sp, text.getTextSize(), 0.01f);
        text.setText("Salam");
        drag(text, 30, 20);
        // Dragging by (30, 20) puts the text at x 30, y 20.
        assertEquals(30f, text.getX(), 0.5f);
        assertEquals(20f, text.getY(), 0.5f);
        float plain = text.getPaint().measureText("Salam");
        tapItem(ekad, R.id.rv_text, 1);
        // A different width for the same word shows the typeface changed.
        assertNotEquals("pacifico_2.ttf is drawn", plain, text.getPaint().measureText("Salam"), 0.5f);
        tapItem(ekad, R.id.rv_text_color, 8);
        assertEquals(ekad.getResources().getColor(R.color.red), text.getCurrentTextColor());
        float base = text.getTextSize();
        ((SeekBar) ekad.findViewById(R.id.sb_text_size)).setProgress(20);
        // Progress 20 adds 20 sp to the current size: 40 px more at xhdpi.
        assertEquals(base + 20 * sp, text.getTextSize(), 0.01f);

        tapText(ekad, "Bingkai");
        tapItem(ekad, R.id.rv_border, 2);
        // The border, drawn by Glide, covers the card.
        View card = ekad.findViewById(R.id.card_canvas);
        ImageView border = ekad.findViewById(R.id.iv_border);
        assertEquals(card.getWidth(), border.getWidth());
        assertEquals(card.getHeight(), border.getHeight());
        // Glide sets the border drawable asynchronously, so the check waits for it.
        assertTrue(AppDriver.runUntil(() -> border.getDrawable() != null, 5000));
        // Pixel (1, h/2) is on the card's left edge, halfway down.
        assertEquals("frame_3's colour at the card's edge", 0xff1e88e5, AppDriver.drawn(card).getPixel(1, card.getHeight() / 2));

        // Turned, the screen keeps the editor.
        FragmentActivity turned = (FragmentActivity) screens.get(screens.size() - 1).recreate().get();
        assertTrue(AppDriver.runUntil(() -> content(turned) instanceof FragmentEkadEdit, 3000));
    }

    /** Job 3: Simpan renders clip + overlay into Pictures/ECard/ss_<time>.mp4, then the share screen opens; two clips, text without a border and a border without text. */
    @Test
    public void saveRendersTheCardAndOpensTheShareScreen() throws Exception {
        // One landscape and one portrait clip, each rendered once with text and once with a border
        // only: four renders in all.
        for (int[] size : new int[][]{{320, 240}, {240, 320}}) {
            File clip = AppDriver.clip(new File(files(), "clip" + size[0] + ".mp4"), size[0], size[1]);
            for (String words : new String[]{"Salam", null}) {
                EkadNewActivity ekad = editorOn(clip);
                tapText(ekad, "Edit");
                if (words != null) {
                    tapText(ekad, "Teks");
                    ((EditText) ekad.findViewById(R.id.text_editor)).setText(words);
                } else {
                    tapItem(ekad, R.id.rv_border, 2);
                }
                tapText(ekad, "Guna");
                AppDriver.tap(AppDriver.withText(root(ekad), "Simpan"));
                // The newest dialog is the one Simpan put up while rendering.
                ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
                assertTrue(wait.isShowing());
                assertEquals("Sila Tunggu.", shadowOf(wait).getMessage().toString());
                // `rendered` returns only once the share screen has started; the dialog must be
                // gone by then.
                String card = rendered(size[0] + "x" + size[1]);
                assertFalse(wait.isShowing());
                Bitmap overlay = png(new File(files(), "temp_image.png"));
                // The overlay is drawn at the clip's size, not the screen's.
                assertEquals(size[0] + "x" + size[1], overlay.getWidth() + "x" + overlay.getHeight());
                int edge = overlay.getPixel(overlay.getWidth() - 2, overlay.getHeight() - 2);
                // The pixel two in from the bottom-right corner is 0, fully transparent, without a
                // border, and frame_3's colour with one.
                assertEquals(words != null ? "no border was picked" : "frame_3's colour", words != null ? 0 : 0xff1e88e5, edge);
                assertEquals("white text drawn", words != null, hasWhite(overlay));
                new File(card).delete();
                // Tears down this editor so it cannot answer the next iteration's clip event.
                close();
            }
        }
    }

    /** Job 4: the share screen (as EkadNewActivity opens it after a render) plays the card, shares it as video/mp4 and answers RESULT_OK. */
    @Test
    public void shareScreenPlaysTheCardAndSharesItAsVideo() throws Exception {
        // A clip stands where saved cards live, named like a render's output.
        File card = AppDriver.clip(new File(ecards(), "ss_1.mp4"), 320, 240);
        open(EkadNewActivity.class, new Intent());
        // Posting the render-complete event to an open EkadNewActivity makes it start the share
        // screen.
        EventPoster.post(new VideoRenderedCompleteEvent(card.getPath()));
        Activity share = open(ShareActivity.class, AppDriver.nextStarted(3000));
        assertTrue(AppDriver.texts(root(share)).contains("E-Kad Baru"));
        ShadowVideoView video = Shadow.extract(share.findViewById(R.id.vv_share));
        assertEquals(card.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        tapText(share, "Kongsi");
        // The started chooser wraps the send intent in EXTRA_INTENT.
        Intent send = AppDriver.nextStarted(3000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertEquals(Uri.fromFile(card), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
    }

    /** Job 5: Profil Saya > E-Kad shows the saved mp4s by first frame; a tap opens one to share; RESULT_OK rescans. */
    @Test
    public void profileTabShowsTheSavedCardsAndOpensOneToShare() throws Exception {
        File a = AppDriver.clip(new File(ecards(), "ss_1.mp4"), 320, 240);
        File b = AppDriver.clip(new File(ecards(), "ss_2.mp4"), 240, 320);
        MainActivity main = open(MainActivity.class, new Intent());
        tapText(main, "Profil Saya");
        tapText(main, "E-Kad");
        RecyclerView grid = gallery(main);
        // Waits for the adapter and for both cards to be laid out as rows.
        assertTrue(AppDriver.runUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 2, 5000));
        List<String> thumbs = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Bitmap frame = ((BitmapDrawable) ((ImageView) grid.getChildAt(i).findViewById(R.id.iv_gifs)).getDrawable()).getBitmap();
            thumbs.add(frame.getWidth() + "x" + frame.getHeight());
        }
        // The grid's order is not asserted, so the sizes are checked by membership.
        assertTrue(thumbs.toString(), thumbs.contains("320x240") && thumbs.contains("240x320"));

        AppDriver.tap(grid.getChildAt(0));
        Intent share = AppDriver.nextStarted(3000);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("media", share.getStringExtra("type"));
        // Either file may be the first row.
        assertTrue(share.getStringExtra("url"), share.getStringExtra("url").equals(a.getPath()) || share.getStringExtra("url").equals(b.getPath()));

        // A third card is written before the result arrives, so the count reaches 3 only if
        // RESULT_OK makes the gallery rescan.
        AppDriver.clip(new File(ecards(), "ss_3.mp4"), 320, 240);
        shadowOf(main).receiveResult(share, Activity.RESULT_OK, null);
        assertTrue("rescanned", AppDriver.runUntil(() -> grid.getAdapter().getItemCount() == 3, 5000));
    }

    /** Gallery: files that are not mp4 don't count; with no card the panel opens the maker. */
    @Test
    public void galleryWithoutCardsOffersTheMaker() throws Exception {
        // A one-byte PNG in the cards folder; it is not an mp4, so the gallery must stay empty.
        Files.write(new File(ecards(), "temp_image.png").toPath(), new byte[]{1});
        MainActivity main = open(MainActivity.class, new Intent());
        tapText(main, "Profil Saya");
        tapText(main, "E-Kad");
        assertTrue(AppDriver.runUntil(() -> AppDriver.withText(root(main), "Tiada e-kad lagi. Ketik untuk membuat e-kad.") != null, 5000));
        tapText(main, "Tiada e-kad lagi. Ketik untuk membuat e-kad.");
        assertEquals(EkadNewActivity.class.getName(), AppDriver.nextStarted(3000).getComponent().getClassName());
    }

    /** Camera: "Rakam" before the camera permission is granted records nothing and stays on the camera. */
    @Test
    public void recordWithoutTheCameraPermissionDoesNothing() throws Exception {
        EkadNewActivity ekad = open(EkadNewActivity.class, new Intent());
        showSurface(ekad);
        tapText(ekad, "Rakam");
        // The button still reads Rakam and no editor opened, so recording never started.
        assertNotNull(AppDriver.withText(root(ekad), "Rakam"));
        assertFalse(content(ekad) instanceof FragmentEkadEdit);
    }

    /** Editor: a drag off the card is refused; a deleted text is not rendered, the border alone is. */
    @Test
    public void textStaysOnTheCardAndADeletedTextIsNotRendered() throws Exception {
        EkadNewActivity ekad = editorOn(AppDriver.clip(new File(files(), "b.mp4"), 320, 240));
        tapText(ekad, "Edit");
        tapText(ekad, "Teks");
        EditText text = ekad.findViewById(R.id.text_editor);
        text.setText("Salam");
        // A drag of 5000 px would leave the card, so the text's x stays at 0.
        drag(text, 5000, 20);
        assertEquals(0f, text.getX(), 0.5f);
        // Tapping the image removes the text editor view altogether.
        AppDriver.tap(ekad.findViewById(R.id.iv));
        assertNull(ekad.findViewById(R.id.text_editor));
        tapText(ekad, "Bingkai");
        tapItem(ekad, R.id.rv_border, 1);
        tapText(ekad, "Guna");
        tapText(ekad, "Simpan");
        rendered("320x240");
        Bitmap overlay = png(new File(files(), "temp_image.png"));
        // Border position 1 is frame_2; pixel (1, 1) is near the overlay's top-left corner.
        assertEquals("frame_2's colour", 0xff43a047, overlay.getPixel(1, 1));
        assertFalse(hasWhite(overlay));
    }

    /** Renderer: with neither border nor text the clip is only re-encoded, and that still writes its video. */
    @Test
    public void renderWithoutOverlayWritesTheVideo() throws Exception {
        File clip = AppDriver.clip(new File(files(), "c.mp4"), 240, 320);
        // Frame 0 with null text gives the renderer no overlay at all.
        GIFRendererNew.with(open(EkadNewActivity.class, new Intent())).setPhotoPath(clip.getPath()).setFrameId(0).setTextToBitmap(null).render();
        rendered("240x320");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Every opened screen is registered so `close` tears it down.
        ActivityController<T> c = AppDriver.launch(cls, intent);
        screens.add(c);
        return c.get();
    }

    /** EkadNewActivity as the home menu starts it, handed the clip as its camera would. */
    EkadNewActivity editorOn(File clip) throws Exception {
        EkadNewActivity ekad = open(EkadNewActivity.class, new Intent());
        // Posting the clip event stands in for recording; the editor fragment appears when the
        // activity handles it.
        EventPoster.post(new VideoCompleteEvent(clip.getPath()));
        assertTrue(AppDriver.runUntil(() -> content(ekad) instanceof FragmentEkadEdit, 3000));
        return ekad;
    }

    /** Waits for the share screen the render opens; checks the file's name and that it holds one video stream of the size. */
    static String rendered(String size) throws Exception {
        // The render gets the longest wait, 30000 ms, for the share screen to start.
        Intent share = AppDriver.nextStarted(30000);
        assertNotNull("the render ends in the share screen", share);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("edit", share.getStringExtra("type"));
        String card = share.getStringExtra("url");
        // The path must be the cards folder followed by ss_, digits and .mp4.
        assertTrue(card, card.matches(ecards().getPath() + "/ss_\\d+\\.mp4"));
        // ffprobe prints one CSV line per stream (type, width, height). Joining lines with | makes
        // any extra stream, such as audio, fail the match.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height", "-of", "csv=p=0", card).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // For example "320x240" becomes the expected "video,320,240".
            assertEquals("video," + size.replace('x', ','), String.join("|", r.lines().toArray(String[]::new)));
        }
        return card;
    }

    static File files() {
        return RuntimeEnvironment.getApplication().getExternalFilesDir(null);
    }

    static File ecards() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ECard");
        // Created up front so tests can write cards here before the app does.
        dir.mkdirs();
        return dir;
    }

    static Bitmap png(File f) throws Exception {
        byte[] b = Files.readAllBytes(f.toPath());
        // Decodes the file's bytes into a bitmap.
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    static boolean hasWhite(Bitmap b) {
        // Reports whether any pixel is opaque white, scanning column by column.
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) if (b.getPixel(x, y) == 0xffffffff) return true;
        return false;
    }

    /** Scrolls the lists until a view shows the text, taps it and returns the activity it starts. */
    static Intent tapAndFollow(Activity activity, String text) throws Exception {
        AppDriver.runUntil(() -> {
            // Every poll scrolls each list to its end, so items below the fold get laid out.
            for (RecyclerView rv : lists(root(activity))) if (rv.getAdapter() != null) rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return AppDriver.withText(root(activity), text) != null;
        }, 10000);
        AppDriver.tap(AppDriver.withText(root(activity), text));
        Intent next;
        // Skips started intents that name no component, until one names a component or none
        // arrives within 5000 ms (null).
        do next = AppDriver.nextStarted(5000); while (next != null && next.getComponent() == null);
        assertNotNull("a screen opens for " + text, next);
        return next;
    }

    static List<RecyclerView> lists(View v) {
        List<RecyclerView> out = new ArrayList<>();
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        // Depth-first walk: a view is added before its descendants.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(lists(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static RecyclerView gallery(Activity a) throws Exception {
        RecyclerView[] found = new RecyclerView[1];
        AppDriver.runUntil(() -> {
            // If several lists use the gallery adapter, the last one found is kept.
            for (RecyclerView rv : lists(root(a))) if (rv.getAdapter() instanceof MediaGalleryAdapter) found[0] = rv;
            return found[0] != null;
        }, 5000);
        assertNotNull("the saved e-cards grid", found[0]);
        return found[0];
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static Fragment content(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The system creates the camera preview's surface once the screen shows. */
    static void showSurface(Activity a) {
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(a.findViewById(R.id.sv_camera))).getFakeSurfaceHolder();
        // Calls surfaceCreated on every registered callback, as the system would.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
    }

    static void tapText(Activity a, String text) throws Exception {
        View v = AppDriver.withText(root(a), text);
        assertNotNull(text, v);
        AppDriver.tap(v);
        // The condition is never true, so this simply lets 300 ms of pending work run after the
        // tap.
        AppDriver.runUntil(() -> false, 300);
    }

    /** Taps row pos of the list, scrolled into view. */
    static void tapItem(Activity a, int list, int pos) throws Exception {
        RecyclerView rv = a.findViewById(list);
        rv.scrollToPosition(pos);
        // A view holder exists only after layout, so this waits for the scrolled row to be bound.
        AppDriver.runUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null, 2000);
        // Clicks the first view in the row, the row itself included, that has a click listener.
        clickable(rv.findViewHolderForAdapterPosition(pos).itemView).performClick();
        AppDriver.runUntil(() -> false, 300);
    }

    static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    /** A finger put down on the view and moved by (dx, dy). */
    static void drag(View v, float dx, float dy) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Down at (5, 5), then a move to (5+dx, 5+dy) 50 ms later. No up event is sent.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5 + dx, 5 + dy, 0));
        AppDriver.runUntil(() -> false, 300);
    }
}
