package app.callbacks;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Invented name for Material's NavigationBarView.OnItemSelectedListener (the editor's bottom
 * navigation): onItemSelected(item) = onNavigationItemSelected(item).
 */
public interface ValueCallback extends NavigationBarView.OnItemSelectedListener {
    boolean onItemSelected(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return onItemSelected(item);
    }
}
