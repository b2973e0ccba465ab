package app.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Utility handler for running actions on arbitrary thread loops.
 *
 * <p>The processing mechanism is identical to the {@link Handler} class, with the exception
 * that instances of this class are not automatically associated with the current thread's looper,
 * but they require specifying it via the {@link #LooperHandler(Looper)} constructor option.</p>
 */
public final class LooperHandler extends Handler {

	/**
	 * Messages posted to this handler run on the given looper's thread, not the creating thread.
	 */
	public LooperHandler(Looper looper) {
		super(looper);
	}

}
