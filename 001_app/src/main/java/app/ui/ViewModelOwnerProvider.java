/*
 * Supplies one value on demand to the view-model lookup that GalleryFragment sets up through
 * s1.a_2.l with indexes 0, 1 and 2. The index fixed at construction picks the lookup. Each call to
 * a resolves the owner's activity afresh and nothing is cached, so a must not run before the owner
 * fragment is attached.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import compat.ActionBarActivity;

/**
 * Supplies one of three lookups chosen by `index`. The pattern repeats every three indexes: index
 * % 3 == 0 uses activity(owner).d(), 1 uses activity(owner).c(), and 2 uses s5.m_2.c.
 */
public final class ViewModelOwnerProvider extends e5.h implements d5.a_2 {
    /**
     * Indexes 0 to 28 follow the three-way cycle. Every index above 28 and every negative index
     * falls to default and uses s5.m_2.c, so 30, for example, does not take the d() path.
     */
    public final int index;
    public final Fragment owner;

    public ViewModelOwnerProvider(int index, Fragment owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        Object defaultViewModelProviderFactory;
        int index = this.index;
        Fragment owner = this.owner;
        switch (index) {
            case 0:
                // Index 0, GalleryFragment's first provider, calls d() on the owner's activity.
                defaultViewModelProviderFactory = activity(owner).d();
                return defaultViewModelProviderFactory;
            case 1:
                // Index 1 calls c() on the same activity.
                defaultViewModelProviderFactory = activity(owner).c();
                return defaultViewModelProviderFactory;
            case 2:
                // Index 2 skips the activity helper and passes the owner and a fixed message
                // string to s5.m_2.c.
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 3:
                defaultViewModelProviderFactory = activity(owner).d();
                return defaultViewModelProviderFactory;
            case 4:
                defaultViewModelProviderFactory = activity(owner).c();
                return defaultViewModelProviderFactory;
            case 5:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 6:
                defaultViewModelProviderFactory = activity(owner).d();
                return defaultViewModelProviderFactory;
            case 7:
                defaultViewModelProviderFactory = activity(owner).c();
                return defaultViewModelProviderFactory;
            case 8:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 9:
                defaultViewModelProviderFactory = activity(owner).d();
                return defaultViewModelProviderFactory;
            case 10:
                defaultViewModelProviderFactory = activity(owner).c();
                return defaultViewModelProviderFactory;
            case 11:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 12:
                defaultViewModelProviderFactory = activity(owner).d();
                return defaultViewModelProviderFactory;
            case 13:
                defaultViewModelProviderFactory = activity(owner).c();
                return defaultViewModelProviderFactory;
            case 14:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 15:
                defaultViewModelProviderFactory = activity(owner).d();
                return defaultViewModelProviderFactory;
            case 16:
                defaultViewModelProviderFactory = activity(owner).c();
                return defaultViewModelProviderFactory;
            case 17:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 18:
                defaultViewModelProviderFactory = activity(owner).d();
                return defaultViewModelProviderFactory;
            case 19:
                defaultViewModelProviderFactory = activity(owner).c();
                return defaultViewModelProviderFactory;
            case 20:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 21:
                defaultViewModelProviderFactory = activity(owner).d();
                return defaultViewModelProviderFactory;
            case 22:
                defaultViewModelProviderFactory = activity(owner).c();
                return defaultViewModelProviderFactory;
            case 23:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 24:
                defaultViewModelProviderFactory = activity(owner).d();
                return defaultViewModelProviderFactory;
            case 25:
                defaultViewModelProviderFactory = activity(owner).c();
                return defaultViewModelProviderFactory;
            case 26:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 27:
                defaultViewModelProviderFactory = activity(owner).d();
                return defaultViewModelProviderFactory;
            case 28:
                defaultViewModelProviderFactory = activity(owner).c();
                return defaultViewModelProviderFactory;
            // Reached for 29, for every larger index and for negative indexes.
            default:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }

    /** The hosting activity; the owners are plain fragments and bottom sheets. */
    private static ActionBarActivity activity(Fragment owner) {
        // requireActivity throws IllegalStateException when the owner is not attached, and the
        // cast throws ClassCastException when the host is not an ActionBarActivity.
        return (ActionBarActivity) owner.requireActivity();
    }
}
