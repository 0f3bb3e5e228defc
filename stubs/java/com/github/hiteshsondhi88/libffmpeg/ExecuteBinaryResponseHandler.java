// Small working replacement of FFmpegAndroid's ExecuteBinaryResponseHandler: FFmpeg.execute reports to it on the main looper.
package com.github.hiteshsondhi88.libffmpeg;

public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    /** One line of ffmpeg's output. */
    public void onProgress(String message) {
    }

    /** ffmpeg exited with 0; the message is its whole output. */
    public void onSuccess(String message) {
    }

    /** ffmpeg could not be run or exited with an error; the message is its output or the error. */
    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
