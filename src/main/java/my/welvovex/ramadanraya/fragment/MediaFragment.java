/*
 * Lists saved videos as a two-column grid of thumbnails. Each loadData call starts a
 * LoadAllFilesSync task that scans the ECard folder under the public Pictures directory for mp4
 * files and grabs a frame of each off the main thread. onPostExecute reverses paths and frames
 * together, hands them to MediaGalleryAdapter, and shows either the grid or the error frame.
 * Tapping an item opens ShareActivity for a result, and a RESULT_OK return rescans; onStop cancels
 * a running scan.
 */
package my.welvovex.ramadanraya.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.MediaGalleryAdapter;
import my.welvovex.ramadanraya.ui.EkadNewActivity;
import my.welvovex.ramadanraya.ui.ShareActivity;

public class MediaFragment extends BaseFragment implements MediaGalleryAdapter.MediaListener {
    @Bind(R.id.recycle)
    protected RecyclerView mRecycleView;
    @Bind(R.id.error_list_ekad)
    protected FrameLayout fl_error;
    @Bind(R.id.ll)
    protected LinearLayout ll_list;

    /**
     * Created in onCreate, before onActivityCreated registers this fragment as its listener; it
     * receives new lists from each completed scan.
     */
    protected MediaGalleryAdapter mMediaGalleryAdapter;
    protected LinearLayoutManager mLinearLayout;
    protected AsyncTask loadAllFilesSync;
    protected List<String>
            ecardFiles;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMediaGalleryAdapter = new MediaGalleryAdapter(getActivity());
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The grid layout manager is set here, after onViewCreated has already started the scan.
        setupRecyclerView();
        mMediaGalleryAdapter.setMediaListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the startActivityForResult in onItemViewClicked, so a RESULT_OK
        // return from ShareActivity rescans the folder.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    @OnClick(R.id.error_list_ekad)
    public void OnClickError() {
        startActivity(new Intent(getActivity(), EkadNewActivity.class));
    }

    protected void setupRecyclerView() {
        mLinearLayout = new GridLayoutManager(getActivity(), 2);
        mRecycleView.setLayoutManager(mLinearLayout);
    }

    @Override
    public void onStop() {
        super.onStop();

        // cancel(true) may interrupt the background thread; onPostExecute is then skipped, leaving
        // the task marked cancelled for onStart.
        if (loadAllFilesSync != null)
            loadAllFilesSync.cancel(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A scan that onStop cancelled runs again.
        if (loadAllFilesSync != null && loadAllFilesSync.isCancelled()) loadData();
    }

    public void loadData() {
        // Each call makes a new task and overwrites the field, so onStop cancels only the latest
        // one.
        loadAllFilesSync = new LoadAllFilesSync(ecardFiles).execute();
    }

    @Override
    public void onItemViewClicked(String itemUrl) {
        Intent i = new Intent(getActivity(), ShareActivity.class);
        i.putExtra("type", "media");
        i.putExtra("url", itemUrl);
        startActivityForResult(i, 1);
    }

    private class LoadAllFilesSync extends AsyncTask<Void, Void, List<Bitmap>> {
        List<String> files;

        public LoadAllFilesSync(List<String> gifFiles) {
            files = gifFiles;
        }

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            File listDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ECard");
            ecardFiles = new ArrayList<>();
            List<Bitmap> bitmaps = new ArrayList<>();
            // A missing folder leaves both lists empty, which shows the error frame.
            if (listDir.isDirectory()) {
                File[] listFile = listDir.listFiles();
                // listFiles is null when the folder can't be read.
                for (int i = 0; listFile != null && i < listFile.length; i++) {
                    // Adding both at once keeps index i of the path list paired with index i of
                    // the bitmap list; a frame that fails to decode is added as null.
                    if (getFileExt(listFile[i].getAbsolutePath()).contains("mp4")) {
                        ecardFiles.add(listFile[i].getAbsolutePath());
                        bitmaps.add(getFirstFrameFromVideo(listFile[i].getAbsolutePath()));
                    }
                }
            }
            return bitmaps;
        }

        @Override
        protected void onPostExecute(List<Bitmap> result) {
            super.onPostExecute(result);

            // Both lists are reversed together, so the pairing by index survives.
            Collections.reverse(ecardFiles);
            Collections.reverse(result);
            mMediaGalleryAdapter.setList(ecardFiles);
            mMediaGalleryAdapter.setBitmaps(result);

            // The grid shows only when at least one video was found and the recycler view is still
            // bound; otherwise the error frame, which opens EkadNewActivity, is shown.
            if(ecardFiles != null && !ecardFiles.isEmpty() && mRecycleView != null && !result.isEmpty()){
                mRecycleView.setAdapter(mMediaGalleryAdapter);
                ll_list.setVisibility(View.VISIBLE);
                fl_error.setVisibility(View.GONE);
            } else {
                fl_error.setVisibility(View.VISIBLE);
                ll_list.setVisibility(View.GONE);
            }
        }

        public String getFileExt(String fileName) {
            // Returns the text after the last dot, e.g. "/x/clip.mp4" gives "mp4"; with no dot
            // lastIndexOf is -1, so the whole path comes back.
            return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        }

        private Bitmap getFirstFrameFromVideo(String videoPath) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bmp = null;
            try {
                retriever.setDataSource(videoPath);
                // With no time given the retriever chooses a representative frame; a file it
                // cannot read leaves bmp null.
                bmp = retriever.getFrameAtTime();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            try {
                // release runs whether or not the frame was read, so the retriever is freed on
                // both paths.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bmp;
        }
    }
}
