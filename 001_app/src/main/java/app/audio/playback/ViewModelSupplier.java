/*
 * Supplies, on demand, one of a few objects tied to a fragment, chosen by a type code fixed at
 * construction. Types that read the store or creation extras call requireActivity, which throws
 * IllegalStateException when the fragment has no activity.
 */
package app.audio.playback;

import com.cytatec.dranenia.R;

import s5.m_2;

/**
 * The result depends on type. Types 0, 4, 8, 11, 14, 17, 20 and anything above 22 return the same
 * factory lookup. Types 1 and 5 resolve R.id.scroll_nav. The remaining types read the owner's
 * activity.
 */
public final class ViewModelSupplier extends e5.h implements d5.a_2 {
    /**
     * Picks the branch of a and is never changed after construction.
     */
    public final int type;
    public final androidx.fragment.app.Fragment owner;

    public ViewModelSupplier(int type, androidx.fragment.app.Fragment owner) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    /**
     * The cases form runs where a view model store, its creation extras and a factory lookup sit
     * side by side, such as 2, 3, 4 and 9, 10, 11. Types 1 and 5 break the pattern with the
     * scroll_nav lookup.
     */
    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                return m_2.c(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 1:
                return a1.f_2.d(this.owner).f(R.id.scroll_nav);
            case 2:
                // The store and the extras come from the activity, not from the fragment itself.
                return this.owner.requireActivity().getViewModelStore();
            case 3:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 4:
                return m_2.c(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 5:
                return a1.f_2.d(this.owner).f(R.id.scroll_nav);
            case 6:
                return this.owner.requireActivity().getViewModelStore();
            case 7:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 8:
                return m_2.c(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 9:
                return this.owner.requireActivity().getViewModelStore();
            case 10:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 11:
                return m_2.c(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 12:
                return this.owner.requireActivity().getViewModelStore();
            case 13:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 14:
                return m_2.c(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 15:
                return this.owner.requireActivity().getViewModelStore();
            case 16:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 17:
                return m_2.c(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 18:
                return this.owner.requireActivity().getViewModelStore();
            case 19:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 20:
                return m_2.c(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 21:
                return this.owner.requireActivity().getViewModelStore();
            case 22:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            // Any type above 22, and any negative type, returns the same result as type 0.
            default:
                return m_2.c(this.owner, "requireActivity().defaultViewModelProviderFactory");
        }
    }
}
