package app.ffmpeg;

import com.antonkarpenko.ffmpegkit.FFmpegKit;
import com.antonkarpenko.ffmpegkit.ReturnCode;

/**
 * Invented name for the FFmpeg library's synchronous entry point used by the doodlify-era code;
 * calls {@link FFmpegKit#execute(String)}.
 */
public final class FfmpegExecutor {
    private FfmpegExecutor() {
    }

    /** Runs one ffmpeg command line and waits for it; returns ffmpeg's exit code. */
    public static int execute(String command) {
        ReturnCode code = FFmpegKit.execute(command).getReturnCode();
        return code == null ? 1 : code.getValue();
    }
}
