/*
 * Forwards the return code of a finished FFmpegKit session to a Kotlin callback supplied as a
 * DispatchLambda.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import com.antonkarpenko.ffmpegkit.FFmpegSession;
import com.antonkarpenko.ffmpegkit.FFmpegSessionCompleteCallback;
import com.antonkarpenko.ffmpegkit.ReturnCode;

import app.dranenia.handlers.DispatchLambda;

public final class FFmpegCompletionCallback implements FFmpegSessionCompleteCallback {
    public final int type;
    /**
     * The field is stored as a Function1, so any DispatchLambda passed in must also be one.
     */
    public final kotlin.jvm.functions.Function1 onCompleted;

    public FFmpegCompletionCallback(DispatchLambda dispatchLambda, int type) {
        this.type = type;
        this.onCompleted = dispatchLambda;
    }

    @Override // com.antonkarpenko.ffmpegkit.FFmpegSessionCompleteCallback
    public final void apply(FFmpegSession session) {
        // All three branches (type 0, type 1 and every other value) run the same code, so type
        // does not change the result.
        switch (this.type) {
            case 0: {
                kotlin.jvm.functions.Function1 onCompleted = this.onCompleted;
                Intrinsics.checkNotNullParameter(onCompleted, "$onCompleted");
                ReturnCode returnCode = session.getReturnCode();
                // A session without a return code makes checkNotNull throw before the callback
                // runs. Otherwise the callback receives the ReturnCode object as returned by the
                // session.
                Intrinsics.checkNotNull(returnCode);
                onCompleted.invoke(returnCode);
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function1 onCompleted = this.onCompleted;
                Intrinsics.checkNotNullParameter(onCompleted, "$onCompleted");
                ReturnCode returnCode = session.getReturnCode();
                Intrinsics.checkNotNull(returnCode);
                onCompleted.invoke(returnCode);
                return;
            }
            default: {
                kotlin.jvm.functions.Function1 onCompleted = this.onCompleted;
                Intrinsics.checkNotNullParameter(onCompleted, "$onCompleted");
                ReturnCode returnCode = session.getReturnCode();
                Intrinsics.checkNotNull(returnCode);
                onCompleted.invoke(returnCode);
                return;
            }
        }
    }
}
