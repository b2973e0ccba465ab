/*
 * Starts MainActivity under Robolectric, lets queued main-looper work finish, then requires the
 * navigation host's primary fragment to be FirstFragment with three titled tabs and a visible
 * floating action button.
 */
package com.cytatec.dranenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app starts from its launcher activity to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsToHomeWithThreeTabsAndTheButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs create through resume; idling afterwards lets navigation work posted to the
        // main looper finish before the host is queried.
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(home instanceof FirstFragment);
        TabLayout tabs = home.requireView().findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(tabs.getTabAt(i).getText());
        }
        FloatingActionButton fab = home.requireView().findViewById(R.id.fab);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }
}
