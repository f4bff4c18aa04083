/*
 * Stand-in for the ffmpeg-cmd library's FFmpegCmd, whose exec runs ffmpeg compiled into a native
 * library the JVM cannot load. Here the same argument vector (argv[0] "ffmpeg") is run by an
 * ffmpeg program on the host's PATH, on a worker thread, with the listener told of progress and
 * of success or failure; with no such program the command fails.
 */
package com.dalnomex.ffmpegcmd;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {

    private static final String TAG = "FFmpegCmd";
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public interface OnCmdExecListener {
        void onSuccess();

        void onFailure();

        void onProgress(float progress);
    }

    /**
     * @param cmds     the argument vector, cmds[0] being the program name
     * @param duration the input's length in microseconds for progress reports, 0 if unknown
     */
    public static void exec(final String[] cmds, final long duration, final OnCmdExecListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = execute(cmds, duration, listener);
                if (listener != null) {
                    if (ok) {
                        listener.onProgress(1f);
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                }
            }
        }, TAG).start();
    }

    private static boolean execute(String[] cmds, long duration, OnCmdExecListener listener) {
        File program = findProgram();
        if (program == null || cmds == null || cmds.length == 0) {
            Log.w(TAG, "no ffmpeg program on this host: " + (cmds == null ? null : Arrays.toString(cmds)));
            return false;
        }
        List<String> args = new ArrayList<>(Arrays.asList(cmds));
        args.set(0, program.getAbsolutePath());
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = TIME.matcher(line);
                if (duration > 0 && listener != null && m.find()) {
                    double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                            + Double.parseDouble(m.group(3));
                    listener.onProgress((float) Math.min(1.0, seconds * 1_000_000 / duration));
                }
            }
            return process.waitFor() == 0;
        } catch (Exception e) {
            Log.w(TAG, "ffmpeg failed", e);
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return false;
        }
    }

    private static File findProgram() {
        String path = System.getenv("PATH");
        if (path == null) {
            return null;
        }
        for (String dir : path.split(File.pathSeparator)) {
            File candidate = new File(dir, "ffmpeg");
            if (candidate.isFile() && candidate.canExecute()) {
                return candidate;
            }
        }
        return null;
    }
}
