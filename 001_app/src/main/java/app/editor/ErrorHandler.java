package app.editor;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

/**
 * Takes a Throwable result. Type 0 ignores it (the failure listener of AnimationElement's bounds
 * constructor); any other type splits network failures from other errors.
 */
public final class ErrorHandler implements LottieListener {
    public final int type;

    public ErrorHandler(int type) {
        this.type = type;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.type;
        // A result that is not a Throwable fails this cast before any branch runs.
        Throwable error = (Throwable) obj;
        switch (i) {
            case 0: {
                // a failed load of the bounds constructor shows nothing
                return;
            }
            default: {
                // network failures are only logged, anything else is reported as a parse failure
                if (!(error instanceof SocketException) && !(error instanceof ClosedChannelException) && !(error instanceof InterruptedIOException) && !(error instanceof ProtocolException) && !(error instanceof SSLException) && !(error instanceof UnknownHostException) && !(error instanceof UnknownServiceException)) {
                    // The original error is kept as the cause, so its stack trace stays with the
                    // thrown exception.
                    throw new IllegalStateException("Unable to parse composition", error);
                }
                Logger.warning("Unable to load composition.", error);
                return;
            }
        }
    }
}
