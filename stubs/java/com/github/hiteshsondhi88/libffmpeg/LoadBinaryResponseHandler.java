// Small working replacement of FFmpegAndroid's LoadBinaryResponseHandler: FFmpeg.loadBinary reports to it on the main looper.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFinish() {
    }
}
