/*
 * Lets a u_2 implementer expose its CompoundButtonHelper to callers.
 */
package app.widget;

import androidx.lifecycle.u_2;

public interface HelperOwner extends u_2 {
    CompoundButtonHelper getHelper();
}
