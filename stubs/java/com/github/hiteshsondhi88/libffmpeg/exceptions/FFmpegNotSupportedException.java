// Small working replacement of FFmpegAndroid's FFmpegNotSupportedException: there is no ffmpeg program to run.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
