package app.ui;

import e0.u_2;

/**
 * Supplies one of three lookups chosen by `index`. The pattern repeats every three indexes: index
 * % 3 == 0 uses owner.M().d(), 1 uses owner.M().c(), and 2 uses s5.m_2.c.
 */
public final class ViewModelOwnerProvider extends e5.h implements d5.a_2 {
    public final int index;
    public final u_2 owner;

    public ViewModelOwnerProvider(int index, u_2 owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Index 29 falls to the default and stays in the pattern. Negative indexes and indexes of 30
     * or more also take the default, whatever their remainder, so index 30 gets the third lookup
     * rather than the first.
     */
    @Override
    public final Object a() {
        Object defaultViewModelProviderFactory;
        int index = this.index;
        u_2 owner = this.owner;
        switch (index) {
            case 0:
                defaultViewModelProviderFactory = owner.M().d();
                return defaultViewModelProviderFactory;
            case 1:
                defaultViewModelProviderFactory = owner.M().c();
                return defaultViewModelProviderFactory;
            case 2:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 3:
                defaultViewModelProviderFactory = owner.M().d();
                return defaultViewModelProviderFactory;
            case 4:
                defaultViewModelProviderFactory = owner.M().c();
                return defaultViewModelProviderFactory;
            case 5:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 6:
                defaultViewModelProviderFactory = owner.M().d();
                return defaultViewModelProviderFactory;
            case 7:
                defaultViewModelProviderFactory = owner.M().c();
                return defaultViewModelProviderFactory;
            case 8:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 9:
                defaultViewModelProviderFactory = owner.M().d();
                return defaultViewModelProviderFactory;
            case 10:
                defaultViewModelProviderFactory = owner.M().c();
                return defaultViewModelProviderFactory;
            case 11:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 12:
                defaultViewModelProviderFactory = owner.M().d();
                return defaultViewModelProviderFactory;
            case 13:
                defaultViewModelProviderFactory = owner.M().c();
                return defaultViewModelProviderFactory;
            case 14:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 15:
                defaultViewModelProviderFactory = owner.M().d();
                return defaultViewModelProviderFactory;
            case 16:
                defaultViewModelProviderFactory = owner.M().c();
                return defaultViewModelProviderFactory;
            case 17:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 18:
                defaultViewModelProviderFactory = owner.M().d();
                return defaultViewModelProviderFactory;
            case 19:
                defaultViewModelProviderFactory = owner.M().c();
                return defaultViewModelProviderFactory;
            case 20:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 21:
                defaultViewModelProviderFactory = owner.M().d();
                return defaultViewModelProviderFactory;
            case 22:
                defaultViewModelProviderFactory = owner.M().c();
                return defaultViewModelProviderFactory;
            case 23:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 24:
                defaultViewModelProviderFactory = owner.M().d();
                return defaultViewModelProviderFactory;
            case 25:
                defaultViewModelProviderFactory = owner.M().c();
                return defaultViewModelProviderFactory;
            case 26:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 27:
                defaultViewModelProviderFactory = owner.M().d();
                return defaultViewModelProviderFactory;
            case 28:
                defaultViewModelProviderFactory = owner.M().c();
                return defaultViewModelProviderFactory;
            default:
                defaultViewModelProviderFactory = s5.m_2.c(owner, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
