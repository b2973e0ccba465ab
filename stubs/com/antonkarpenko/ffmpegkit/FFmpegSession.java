// Stand-in for com.antonkarpenko.ffmpegkit.FFmpegSession (ffmpeg-kit): one FFmpeg run, its
// arguments, its output and its return code.
package com.antonkarpenko.ffmpegkit;

public class FFmpegSession {
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private volatile ReturnCode returnCode;
    private volatile String output = "";
    private volatile String failStackTrace;

    public FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
    }

    public static FFmpegSession create(String[] arguments) {
        return new FFmpegSession(arguments, null);
    }

    public static FFmpegSession create(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        return new FFmpegSession(arguments, completeCallback);
    }

    public String[] getArguments() {
        return arguments;
    }

    public String getCommand() {
        return FFmpegKitConfig.argumentsToString(arguments);
    }

    public FFmpegSessionCompleteCallback getCompleteCallback() {
        return completeCallback;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }

    /**
     * The same captured text as getOutput, returned at once; the library waits here for log
     * messages still in transit.
     */
    public String getAllLogsAsString() {
        return output;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }

    void complete(ReturnCode returnCode, String output, String failStackTrace) {
        this.returnCode = returnCode;
        this.output = output;
        this.failStackTrace = failStackTrace;
    }
}
