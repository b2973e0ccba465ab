/*
 * One controller class covers five constraints, chosen by type: 0 charging, 1 battery not low, 2
 * network type 2, 3 network type 3, and any other value storage not low. Each type both picks its
 * work specs and reads the state of the matching tracker, so the tracker passed in must report
 * that kind of state.
 */
package app.work.constraints;

import android.os.Build;

import app.work.model.WorkSpec;
import app.work.trackers.ConstraintTracker;
import app.work.tracking.NetworkState;

public final class TypeConstraintController extends ConstraintController {
    public final int type;

    public TypeConstraintController(ConstraintTracker tracker, int type) {
        super(tracker);
        this.type = type;
    }

    @Override
    public final boolean isConstrainedState(Object obj) {
        int i = this.type;
        boolean result = false;
        // For the Boolean-state types, 0, 1 and the default, false means constrained.
        if (i == 0) {
            if (((Boolean) obj).booleanValue()) {
                result = true;
            }
            return !result;
        } else if (i == 1) {
            if (((Boolean) obj).booleanValue()) {
                result = true;
            }
            return !result;
        } else if (i == 2) {
            NetworkState networkState = (NetworkState) obj;
            // Type 2 needs a network that is connected and validated.
            if (!networkState.connected || !networkState.validated) {
                result = true;
            }
            return result;
        } else if (i == 3) {
            NetworkState networkState = (NetworkState) obj;
            // Type 3 needs a network that is connected and not metered.
            if (!networkState.connected || networkState.metered) {
                result = true;
            }
            return result;
        } else if (((Boolean) obj).booleanValue()) {
            result = true;
        }
        return !result;
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        int i = this.type;
        boolean result = false;
        if (i == 0) {
            if (workSpec.constraints.requiresCharging) {
                result = true;
            }
            return result;
        } else if (i == 1) {
            if (workSpec.constraints.requiresBatteryNotLow) {
                result = true;
            }
            return result;
        } else if (i == 2) {
            if (workSpec.constraints.requiredNetworkType == 2) {
                result = true;
            }
            return result;
        } else if (i == 3) {
            int networkType = workSpec.constraints.requiredNetworkType;
            // On API level 30 and above, network type 6 is served by this type as well.
            if (networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6)) {
                result = true;
            }
            return result;
        } else {
            if (workSpec.constraints.requiresStorageNotLow) {
                result = true;
            }
            return result;
        }
    }
}
