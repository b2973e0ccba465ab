/*
 * Tracks which work specs depend on one constraint and reports whether that constraint lets them
 * run. replace filters specs through matchesWorkSpec, keeps their ids, and then registers with the
 * shared ConstraintTracker or leaves it. The tracker's state is copied into currentState and
 * judged by isConstrainedState. notifyCallback passes the result to a WorkConstraintsTracker, so
 * callback should be set before replace or nothing is reported.
 */
package app.work.constraints;

import app.work.logging.Logger;
import app.work.model.WorkSpec;
import app.work.trackers.ConstraintTracker;
import app.work.tracking.WorkConstraintsCallback;
import app.work.tracking.WorkConstraintsTracker;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ConstraintController {
    public Object currentState;
    public final ConstraintTracker tracker;
    public OnConstraintUpdatedCallback callback;

    /**
     * Holds the String ids of the specs that matched the last replace call.
     */
    public final ArrayList matchingWorkSpecIds = new ArrayList();

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean isConstrainedState(Object obj);

    public abstract boolean matchesWorkSpec(WorkSpec workSpec);

    public final void notifyCallback(OnConstraintUpdatedCallback callback, Object obj) {
        // Nothing is reported while no spec matches. A null state counts as constrained, so every
        // id is reported as not met.
        if (!this.matchingWorkSpecIds.isEmpty()) {
            if (callback == null) return;

            if (obj == null || isConstrainedState(obj)) {
                // The callback must be a WorkConstraintsTracker, and both branches run under its
                // lock.
                WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) callback;
                synchronized (workConstraintsTracker.lock) {
                    WorkConstraintsCallback workConstraintsCallback = workConstraintsTracker.callback;
                    if (workConstraintsCallback != null) {
                        workConstraintsCallback.onAllConstraintsNotMet(this.matchingWorkSpecIds);
                    }
                }
            } else {
                WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) callback;
                synchronized (workConstraintsTracker.lock) {
                    // Only the ids whose other constraints are met as well are reported
                    ArrayList metIds = new ArrayList();
                    for (String id : (ArrayList<String>) this.matchingWorkSpecIds) {
                        if (workConstraintsTracker.areAllConstraintsMet(id)) {
                            Logger.get().debug(WorkConstraintsTracker.TAG, "Constraints met for " + id);
                            metIds.add(id);
                        }
                    }
                    WorkConstraintsCallback workConstraintsCallback = workConstraintsTracker.callback;
                    if (workConstraintsCallback != null) {
                        workConstraintsCallback.onAllConstraintsMet(metIds);
                    }
                }
            }
        }
    }

    public final void replace(Iterable iterable) {
        // Clearing first drops ids from earlier calls, while a spec listed twice is kept twice.
        this.matchingWorkSpecIds.clear();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            WorkSpec workSpec = (WorkSpec) it.next();
            if (matchesWorkSpec(workSpec)) {
                this.matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (this.matchingWorkSpecIds.isEmpty()) {
            // With no matches the controller stops listening, and the final notify returns early
            // because the list is empty.
            this.tracker.removeListener(this);
        } else {
            ConstraintTracker constraintTracker = this.tracker;
            synchronized (constraintTracker.lock) {
                // Only a new registration copies the tracker's state and sends a notification
                // here.
                if (constraintTracker.listeners.add(this)) {
                    // The first listener starts the tracker with its initial state
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.readSystemState();
                        Logger.get().debug(ConstraintTracker.TAG, String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(), constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    this.currentState = constraintTracker.currentState;
                    notifyCallback(this.callback, this.currentState);
                }
            }
        }
        // After a new registration the callback is therefore notified twice with the same state.
        notifyCallback(this.callback, this.currentState);
    }
}
