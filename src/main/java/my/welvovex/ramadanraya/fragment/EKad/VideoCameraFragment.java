package my.welvovex.ramadanraya.fragment.EKad;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.File;
import java.io.IOException;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.event.ButtonClickedEvent;
import my.welvovex.ramadanraya.event.EventPoster;
import my.welvovex.ramadanraya.event.VideoCompleteEvent;
import my.welvovex.ramadanraya.fragment.BaseFragment;

/**
 * First step of the e-card maker: a camera preview that records a silent clip. Stopping posts
 * VideoCompleteEvent with the clip's path. The switch button posts "toggle_camera", and the host
 * then replaces this fragment with one for the other camera.
 */
public class VideoCameraFragment extends BaseFragment implements SurfaceHolder.Callback {
    private static final String KEY_USE_FFC = "KEY_USE_FFC";
    private static final int REQUEST_CAMERA = 3;

    @Bind(R.id.sv_camera)
    protected SurfaceView mSurfaceView;
    @Bind(R.id.btn_record)
    protected Button mRecordButton;

    protected Camera mCamera;
    protected MediaRecorder mRecorder;
    protected String mPath;
    /**
     * True opens the front-facing camera.
     */
    private boolean mUseFFC;
    private int mCameraId;
    /**
     * Rotation written into the clip so that players show it upright.
     */
    private int mOrientationHint;

    public static VideoCameraFragment newInstance(boolean useFFC) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_USE_FFC, useFFC);
        VideoCameraFragment f = new VideoCameraFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUseFFC = getArguments().getBoolean(KEY_USE_FFC);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_camera, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The camera lives as long as the preview surface.
        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            startPreview(holder);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mSurfaceView != null) {
            startPreview(mSurfaceView.getHolder());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Leaving the screen or switching camera releases the camera. A recording still running is
     * dropped.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Opens the first camera facing the wanted way (camera 0 if none does) and shows its preview
     * turned to match the screen.
     */
    private void startPreview(SurfaceHolder holder) {
        int facing = mUseFFC ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        mCameraId = 0;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                mCameraId = i;
                break;
            }
        }
        Camera.getCameraInfo(mCameraId, info);
        mCamera = Camera.open(mCameraId);

        int degrees = 0;
        switch (getActivity().getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        // The front preview is mirrored, so its turn is counted the other way.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mOrientationHint = (info.orientation + degrees) % 360;
            mCamera.setDisplayOrientation((360 - mOrientationHint) % 360);
        } else {
            mOrientationHint = (info.orientation - degrees + 360) % 360;
            mCamera.setDisplayOrientation(mOrientationHint);
        }

        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
    }

    @OnClick(R.id.btn_record)
    protected void onRecordClicked() {
        // Without the camera permission there is nothing to record.
        if (mCamera == null) {
            return;
        }
        if (mRecorder == null) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    /**
     * Records video only: the editor plays the clip muted and the renderer drops the sound. The
     * clip goes to the app's own files, which needs no storage permission.
     */
    private void startRecording() {
        mPath = new File(getActivity().getExternalFilesDir(null), "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        CamcorderProfile profile = CamcorderProfile.get(mCameraId, CamcorderProfile.QUALITY_HIGH);

        mCamera.unlock();
        mRecorder = new MediaRecorder();
        mRecorder.setCamera(mCamera);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setVideoFrameRate(profile.videoFrameRate);
        mRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
        mRecorder.setVideoEncodingBitRate(profile.videoBitRate);
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mRecorder.setOutputFile(mPath);
        mRecorder.setOrientationHint(mOrientationHint);
        mRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mRecorder.start();
        mRecordButton.setText("Berhenti");
    }

    private void stopRecording() {
        boolean recorded = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop throws when no frame was recorded yet, as after a very quick second tap; the
            // file is then unusable.
            recorded = false;
            new File(mPath).delete();
        }
        mRecorder.release();
        mRecorder = null;
        mCamera.lock();
        mRecordButton.setText("Rakam");

        if (recorded) {
            EventPoster.post(new VideoCompleteEvent(mPath));
        }
    }

    @OnClick(R.id.btn_toggle_camera)
    protected void onToggleCameraClicked() {
        EventPoster.post(new ButtonClickedEvent("toggle_camera"));
    }
}
