/*
 * Lets a class act as an androidx MenuProvider by implementing a and c. The default MenuProvider
 * callbacks hand each menu-host call on to those two methods unchanged.
 */
package P;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/** Invented name for MenuProvider (androidx.core): a = onMenuItemSelected, c = onCreateMenu. */
public interface p extends MenuProvider {
    boolean a(MenuItem menuItem);

    void c(Menu menu, MenuInflater menuInflater);

    @Override
    default boolean onMenuItemSelected(MenuItem menuItem) {
        return a(menuItem);
    }

    @Override
    default void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        c(menu, menuInflater);
    }
}
