/*
 * Lets a subclass give a ViewPager2 its page count through a() and its pages through o(position).
 * The final getItemCount and createFragment hand each call on to those two methods, so the pager
 * always reaches the subclass through them.
 */
package M0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Invented name for ViewPager2's FragmentStateAdapter with obfuscated members: a() = getItemCount,
 * o(position) = createFragment.
 */
public abstract class f_2 extends FragmentStateAdapter {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public f_2(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /** getItemCount() */
    public abstract int a();

    /** createFragment(position) */
    public abstract Fragment o(int position);

    @Override
    public final int getItemCount() {
        return a();
    }

    /**
     * This is final, so a subclass cannot step around o. ViewPager2 asks only for positions from 0
     * to a() minus one.
     */
    @Override
    public final Fragment createFragment(int position) {
        return o(position);
    }
}
