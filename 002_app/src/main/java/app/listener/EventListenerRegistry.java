/*
 * Registers an OnEventListener with a MeasurementDelegate. The listener is recorded once in the
 * delegate's shared list together with a new wrapper, and the wrapper is then handed to the
 * delegate's service. A duplicate, found by equals, only logs a warning. If no service is set, or
 * the direct call throws one of the listed exceptions, registration is retried as a task on the
 * delegate's executor.
 */
package app.listener;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import app.analytics.service.EventListener;
import app.internal.EventListenerWrapper;
import app.internal.MeasurementDelegate;
import app.internal.RegisterListenerTask;
import app.util.Checks;

/**
 * Manager for measurement event listeners.
 */
public class EventListenerRegistry {
	public final MeasurementDelegate delegate;

	public EventListenerRegistry(MeasurementDelegate delegate) {
		this.delegate = delegate;
	}

	public void registerListener(OnEventListener listener) {
		MeasurementDelegate delegate = this.delegate;
		if (delegate == null) {
			throw null;
		} else {
			Checks.checkNotNull(listener);
			EventListenerWrapper wrapper;
			// The duplicate check and the add run under the list's lock, so two concurrent calls
			// cannot both add the same listener.
			synchronized (delegate.eventListeners) {
				for (int i = 0; i < delegate.eventListeners.size(); ++i) {
					if (listener.equals(delegate.eventListeners.get(i).first)) {
						Log.w(delegate.tag, "OnEventListener already registered.");
						return;
					}
				}

				wrapper = new EventListenerWrapper(listener);
				delegate.eventListeners.add(new Pair(listener, wrapper));
			}

			// The remote call is made after the lock is released.
			if (delegate.service != null) {
				try {
					delegate.service.registerOnMeasurementEventListener(wrapper);
					return;
				} catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
					Log.w(delegate.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
				}
			}

			// Falls back to registering on the delegate's executor.
			delegate.executor.execute(new RegisterListenerTask(delegate, wrapper));
		}
	}

	public interface OnEventListener extends EventListener {
	}
}
