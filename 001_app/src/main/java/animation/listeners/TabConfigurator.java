package animation.listeners;

import androidx.annotation.NonNull;

import com.cytatec.dranenia.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab configuration strategy (kind 8: the home screen's tabs). It titles each tab after the page
 * ToolsPagerAdapter puts there: 0 projects, 1 videos, 2 files.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(R.string.tab_projects);
        } else if (position == 1) {
            tab.setText(R.string.tab_videos);
        } else {
            tab.setText(R.string.tab_files);
        }
    }
}
