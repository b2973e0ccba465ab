/*
 * Ties work whose required network type is 5 to a metered connection: the constraint counts as
 * unmet unless the network is both connected and metered.
 */
package app.work.constraints;

import app.work.logging.Logger;
import app.work.model.WorkSpec;
import app.work.trackers.ConstraintTracker;
import app.work.tracking.NetworkState;

public final class NetworkMeteredController extends ConstraintController {
    static {
        Logger.tag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean isConstrainedState(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // true ^ x is simply the negation of x.
        return true ^ (networkState.connected && networkState.metered);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }
}
