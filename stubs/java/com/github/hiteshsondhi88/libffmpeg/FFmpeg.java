// Small working replacement of FFmpegAndroid's FFmpeg: runs the host's ffmpeg program on a background thread and reports on the main looper.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs whichever ffmpeg the host PATH provides, whereas FFmpegAndroid unpacks and runs its own
 * bundled binary. loadBinary only checks that an executable ffmpeg exists, and execute starts it
 * by name on a new thread. The context is ignored, and a running command cannot be killed.
 */
public class FFmpeg {
    private static FFmpeg instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean running;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) instance = new FFmpeg();
        return instance;
    }

    /** Reports start, success and finish when an ffmpeg program is on the PATH; throws when there is none. */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        String path = System.getenv("PATH");
        for (String dir : (path == null ? "" : path).split(File.pathSeparator)) {
            if (!dir.isEmpty() && new File(dir, "ffmpeg").canExecute()) {
                main.post(() -> {
                    handler.onStart();
                    handler.onSuccess();
                    handler.onFinish();
                });
                return;
            }
        }
        throw new FFmpegNotSupportedException("No ffmpeg program found on the PATH");
    }

    /** Runs "ffmpeg" with the given arguments; one command at a time. */
    public synchronized void execute(String[] cmd, ExecuteBinaryResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        if (running) throw new FFmpegCommandAlreadyRunningException("An FFmpeg command is already running");
        running = true;
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(cmd));
        main.post(handler::onStart);
        new Thread(() -> {
            StringBuilder output = new StringBuilder();
            boolean success = false;
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                process.getOutputStream().close();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        output.append(line).append('\n');
                        String progress = line;
                        main.post(() -> handler.onProgress(progress));
                    }
                }
                success = process.waitFor() == 0;
            } catch (IOException | InterruptedException e) {
                output.append(e);
            }
            synchronized (FFmpeg.this) {
                running = false;
            }
            String result = output.toString();
            boolean succeeded = success;
            main.post(() -> {
                if (succeeded) handler.onSuccess(result);
                else handler.onFailure(result);
                handler.onFinish();
            });
        }, "ffmpeg").start();
    }
}
