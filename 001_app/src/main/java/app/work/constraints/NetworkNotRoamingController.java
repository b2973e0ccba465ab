/*
 * Ties work whose required network type is 4 to roaming: the constraint counts as unmet while the
 * network is disconnected or roaming.
 */
package app.work.constraints;

import app.work.logging.Logger;
import app.work.model.WorkSpec;
import app.work.trackers.ConstraintTracker;
import app.work.tracking.NetworkState;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger.tag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean isConstrainedState(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // A connected network with notRoaming set is the only state that is allowed.
        return !networkState.connected || !networkState.notRoaming;
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 4;
    }
}
