// Stand-in for com.antonkarpenko.ffmpegkit.ReturnCode (ffmpeg-kit, a native Android library):
// the exit code of an FFmpeg run, with the library's names.
package com.antonkarpenko.ffmpegkit;

public class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.getValue() == SUCCESS;
    }

    public static boolean isCancel(ReturnCode returnCode) {
        return returnCode != null && returnCode.getValue() == CANCEL;
    }

    public int getValue() {
        return value;
    }

    public boolean isValueSuccess() {
        return value == SUCCESS;
    }

    public boolean isValueError() {
        return value != SUCCESS && value != CANCEL;
    }

    public boolean isValueCancel() {
        return value == CANCEL;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
