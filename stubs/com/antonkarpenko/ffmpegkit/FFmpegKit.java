// Stand-in for com.antonkarpenko.ffmpegkit.FFmpegKit (ffmpeg-kit, native Android code that cannot
// run on this host). It runs the same command with a real ffmpeg binary: the one shipped in the
// Maven Central packages ws.schild:jave-nativebin-linux64 / jave-nativebin-linux-arm64, found and
// unpacked by ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator (jave-core).
package com.antonkarpenko.ffmpegkit;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator;

/**
 * Where ffmpeg-kit runs FFmpeg inside the app's process, this stub starts a separate ffmpeg binary
 * that jave locates, puts -nostdin before the arguments, and merges stderr into the captured
 * output.
 */
public class FFmpegKit {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ffmpeg-kit");
        thread.setDaemon(true);
        return thread;
    });

    private FFmpegKit() {
    }

    public static FFmpegSession execute(String command) {
        return executeWithArguments(FFmpegKitConfig.parseArguments(command));
    }

    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = FFmpegSession.create(arguments);
        run(session);
        return session;
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        return executeWithArgumentsAsync(FFmpegKitConfig.parseArguments(command), completeCallback);
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        FFmpegSession session = FFmpegSession.create(arguments, completeCallback);
        EXECUTOR.execute(() -> {
            run(session);
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        });
        return session;
    }

    /** Runs ffmpeg with the session's arguments and stores its exit code and output. */
    static void run(FFmpegSession session) {
        try {
            List<String> command = new ArrayList<>();
            command.add(new DefaultFFMPEGLocator().getExecutablePath());
            command.add("-nostdin");
            command.addAll(Arrays.asList(session.getArguments()));
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    output.write(buffer, 0, n);
                }
            }
            int exit = process.waitFor();
            session.complete(new ReturnCode(exit), output.toString(StandardCharsets.UTF_8.name()), null);
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            session.complete(new ReturnCode(1), "", trace.toString());
        }
    }
}
