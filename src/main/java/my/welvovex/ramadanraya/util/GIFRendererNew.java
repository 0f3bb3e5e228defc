/*
 * Burns an optional frame drawable and an optional text bitmap onto a video, then writes an H.264
 * copy without audio to Pictures/ECard. Callers chain with(context), setPhotoPath with the video
 * path, setFrameId and setTextToBitmap, and then call render. render starts SaveGifRenderer with
 * the frame ID and text, while the input path and the output file stay in fields of the outer
 * instance. The task takes the video size from one of its frames, composes the overlays into
 * temp_image.png in the app's external files directory, and hands both files to FFmpeg. The FFmpeg
 * success callback then tells the rest of the app the video is ready by posting a
 * VideoRenderedCompleteEvent that carries the output path.
 */
package my.welvovex.ramadanraya.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import my.welvovex.ramadanraya.event.EventPoster;
import my.welvovex.ramadanraya.event.VideoRenderedCompleteEvent;

public class GIFRendererNew {
    Context mContext;
    String mPath;
    /**
     * Set by doInBackground and read later by the FFmpeg success callback to build the completion
     * event.
     */
    File outFile;
    /**
     * 0 means no frame; any other value must name a bitmap drawable, because doInBackground casts
     * it to BitmapDrawable.
     */
    int mFrameId;
    TinyDB tinyDB;
    Bitmap text, fontBitmap;
    double c = 0.0 ;

    private GIFRendererNew(Context context) {
        this.mContext = context;
        tinyDB = new TinyDB(context);
    }

    public GIFRendererNew setPhotoPath(String path) {
        this.mPath = path;
        return this;
    }

    public GIFRendererNew setFrameId(int pos) {
        this.mFrameId = pos;
        return this;
    }

    /**
     * Call this on the main thread, as AsyncTask.execute and the ProgressDialog require. Set the
     * path first, because the task reads mPath from this instance only once it is running.
     */
    public void render() {
        new SaveGifRenderer(mContext, mFrameId, text).execute();
    }

    public static GIFRendererNew with(Context context) {
        return new GIFRendererNew(context);
    }

    public GIFRendererNew setTextToBitmap(Bitmap mText){
        text = mText;
        return this;
    }

    /**
     * An inner class rather than a static one, so doInBackground can read mPath and write outFile
     * of the enclosing GIFRendererNew.
     */
    class SaveGifRenderer extends AsyncTask<Void, Integer, String> {
        Context mContext;
        int mFrameId;
        Bitmap text;
        ProgressDialog progress;

        public SaveGifRenderer(Context mContext, int mFrameId, Bitmap text) {
            this.mContext = mContext;
            this.mFrameId = mFrameId;
            this.text = text;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(mContext);
            progress.setMessage("Sila Tunggu.");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setCanceledOnTouchOutside(false);
            progress.setIndeterminate(true);
            progress.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Loads the FFmpeg binary before any command runs; on an unsupported device a dialog
            // is posted and the steps below still go ahead.
            loadFFMpegBinary();
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ECard");
            createDirIfNotExists(dir.getPath());

            Calendar c = Calendar.getInstance();
            long time = c.getTimeInMillis();
            // The file name embeds the current time in milliseconds (ss_<millis>.mp4), so
            // successive renders do not overwrite each other.
            outFile = new File(dir, "ss_" + time + ".mp4");

            Bitmap frames = null;
            // Resource IDs are never 0, so 0 stands for no frame.
            if (mFrameId != 0) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) mContext.getResources().getDrawable(mFrameId);
                assert bitmapDrawable != null;
                frames = bitmapDrawable.getBitmap();
            }

            // whether an overlay image was written to the temp file
            boolean isAttached = false;

            // At most one PNG is written, holding whichever overlays exist, always at the fixed
            // temp_image.png path that getUrlTemp returns.
            if (frames != null && text != null) {
                drawTextWithFrame(frames, text, mPath);
                isAttached = true;
            } else if (frames != null) {  // only frame present
                drawFrame(frames, mPath);
                isAttached = true;
            } else if (text != null) {
                drawText(text, mPath);
                isAttached = true;
            }
            if (isAttached) {
                String urlTemp = getUrlTemp();

                // scale the overlay to the video and place it on top
                String cmd[] = {"-i", mPath, "-i", urlTemp, "-an", "-preset",
                        "ultrafast", "-filter_complex",
                        "[1:v][0:v]scale2ref=iw*1:-1[logo1][base]; [base][logo1]overlay=0:0[v]",
                        "-map",
                        "[v]",
                        "-vcodec",
                        "libx264",
                        outFile.getAbsolutePath()};
                // In the filter, scale2ref sizes input 1 (the PNG) to the width of input 0 (the
                // video), with -1 keeping its aspect ratio, and overlay=0:0 pins it at the
                // top-left. -an drops the audio, and only the mapped [v] stream is written.
                execFFmpegBinary(cmd);
            } else {
                // With no overlay the video is only re-encoded with libx264, again without audio.
                String cmd[] = {"-i", mPath, "-an", "-preset", "ultrafast", "-vcodec", "libx264", outFile.getAbsolutePath()};
                execFFmpegBinary(cmd);
            }
            return outFile.getAbsolutePath();
        }

        private void loadFFMpegBinary() {
            try {
                FFmpeg.getInstance(mContext).loadBinary(new LoadBinaryResponseHandler());
            } catch (FFmpegNotSupportedException e) {
                // doInBackground runs on a worker thread, so the dialog is posted to the main
                // looper, where the UI may be touched.
                new Handler(Looper.getMainLooper()).post(this::showUnsupportedExceptionDialog);
            }
        }

        private void execFFmpegBinary(final String[] command) {
            try {
                // Results arrive through these callbacks rather than as a return value; onFinish
                // closes the dialog opened in onPreExecute.
                FFmpeg.getInstance(mContext).execute(command, new ExecuteBinaryResponseHandler() {
                    @Override
                    public void onSuccess(String message) {
                        EventPoster.post(new VideoRenderedCompleteEvent(outFile.getAbsolutePath()));
                    }

                    @Override
                    public void onFinish() {
                        progress.dismiss();
                    }
                });
            } catch (FFmpegCommandAlreadyRunningException e) {
                e.printStackTrace();
            }
        }


        private void showUnsupportedExceptionDialog() {
            new AlertDialog.Builder(mContext)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("device_not_supported")
                    .setMessage("device_not_supported_message")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {})
                    .create()
                    .show();
        }

        private void drawText(Bitmap text, String mPath) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(mPath);
                // getFrameAtTime() with no time argument returns a representative frame; only its
                // size is used, to fit the overlay to the video.
                Bitmap bmp = retriever.getFrameAtTime();
                Bitmap image = bitmap_resizer(text, bmp.getWidth(), bmp.getHeight());
                saveToDirectory(image);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        /**
         * Stretches bitmap to exactly newWidth by newHeight, ignoring its aspect ratio: it is
         * drawn centred and then scaled about the centre. Example: a 500x250 text into 1000x1000
         * gives ratios 2 and 4 and is drawn at (250,375); scaling about (500,500) maps that corner
         * to (0,0) and the far corner (750,625) to (1000,1000).
         */
        public Bitmap bitmap_resizer(Bitmap bitmap, int newWidth, int newHeight) {
            Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

            float ratioX = newWidth / (float) bitmap.getWidth();
            float ratioY = newHeight / (float) bitmap.getHeight();
            float middleX = newWidth / 2.0f;
            float middleY = newHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));

            return scaledBitmap;
        }

        private void drawFrame(Bitmap frames, String mPath) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(mPath);
                Bitmap bmp = retriever.getFrameAtTime();
                Bitmap image = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(image);
                // The frame drawable is also stretched to the video size, so its aspect ratio is
                // not kept.
                Bitmap tpOverlay = Bitmap.createScaledBitmap(frames, bmp.getWidth(), bmp.getHeight(), true);
                canvas.drawBitmap(tpOverlay, new Matrix(), null);
                saveToDirectory(image);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        private void drawTextWithFrame(Bitmap frames, Bitmap text, String mPath) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(mPath);
                Bitmap bmp = retriever.getFrameAtTime();
                Bitmap image = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(image);
                Bitmap textOverlay = bitmap_resizer(text, bmp.getWidth(), bmp.getHeight());
                Bitmap tpOverlay = Bitmap.createScaledBitmap(frames, bmp.getWidth(), bmp.getHeight(), true);
                // The text is drawn first and the frame second, so the frame's opaque pixels cover
                // the text where they overlap.
                canvas.drawBitmap(textOverlay, new Matrix(), null);
                canvas.drawBitmap(tpOverlay, new Matrix(), null);
                saveToDirectory(image);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        /**
         * Must build the same path that saveToDirectory writes to, or FFmpeg reads a different
         * image.
         */
        private String getUrlTemp() {
            String extStorageDirectory = mContext.getExternalFilesDir(null).getAbsolutePath();
            String picFilePath = extStorageDirectory + "/temp_image.png";
            Log.d("pathImage", picFilePath);
            return picFilePath;
        }

        private void saveToDirectory(Bitmap image) {
            String extStorageDirectory = mContext.getExternalFilesDir(null).getAbsolutePath();
            // This local outFile shadows the outer field, so the video output path is not changed
            // here.
            File outFile = new File(extStorageDirectory, "temp_image.png");
            FileOutputStream outStream;
            try {
                outStream = new FileOutputStream(outFile);
                // PNG is lossless, so the quality argument 0 has no effect and the overlay keeps
                // its transparency.
                image.compress(Bitmap.CompressFormat.PNG, 0, outStream);
                outStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns true when the directory already exists or mkdirs creates it, and false only when
         * creation fails.
         */
        public boolean createDirIfNotExists(String path) {
            boolean ret = true;
            File file = new File(path);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    Log.e("TravellerLog :: ", "Problem creating Image folder");
                    ret = false;
                }
            }
            return ret;
        }
    }
}
