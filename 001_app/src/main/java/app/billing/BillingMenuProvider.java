/*
 * Clears any menu passed to c and returns false from a for every item. The stored mode selects a
 * branch, but every branch runs the same checks and does the same thing.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import P.p;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;


public final class BillingMenuProvider implements p {
    /**
     * Read only by the two switches; 0, 1 and any other value behave alike.
     */
    public final int mode;
    public BillingMenuProvider(int i) {
        this.mode = i;
    }

    @Override // P.p
    public boolean a(MenuItem menuItem) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                return false;
            case 1:
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                return false;
            default:
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                return false;
        }
    }

    @Override // P.p
    public void c(Menu menu, MenuInflater menuInflater) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                // Clears rather than inflates, so items already in the menu are removed and none
                // are added, whatever menuInflater holds.
                menu.clear();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menu.clear();
                return;
            default:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menu.clear();
                return;
        }
    }
}
