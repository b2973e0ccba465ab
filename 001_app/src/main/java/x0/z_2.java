/*
 * Measures views and the container along one axis of the layout manager held in b, with d choosing
 * the axis. Mode 0 uses left and right margins, the Rect's left and right, and the n field. Any
 * other value uses top and bottom margins, the Rect's top and bottom, and the o field. Callers can
 * therefore run one measuring routine for either axis. In both modes the size methods satisfy f =
 * g + h and l = g - k.
 */
package x0;

import Z.g_2;

import android.graphics.Rect;
import android.view.View;

public final class z_2 extends g_2 {
    /**
     * 0 selects the left-right axis; every other value selects the top-bottom axis.
     */
    public final int d;
    public z_2(M_2 layoutManager, int i) {
        super(layoutManager);
        this.d = i;
    }

    /**
     * Adds the right margin (mode 0) or bottom margin to the M_2.D or M_2.y value; for example,
     * 300 with a margin of 16 gives 316.
     */
    @Override
    public final int b(View view) {
        switch (d) {
            case 0:
                N_2 layoutParams = (N_2) view.getLayoutParams();
                ((M_2) this.b).getClass();
                return M_2.D(view) + layoutParams.rightMargin;
            default:
                N_2 layoutParams2 = (N_2) view.getLayoutParams();
                ((M_2) this.b).getClass();
                return M_2.y(view) + layoutParams2.bottomMargin;
        }
    }

    /**
     * Adds both margins of the chosen axis to M_2.C or M_2.B; for example, 200 + 8 + 8 = 216.
     */
    @Override
    public final int c(View view) {
        switch (d) {
            case 0:
                N_2 layoutParams = (N_2) view.getLayoutParams();
                ((M_2) this.b).getClass();
                return M_2.C(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            default:
                N_2 layoutParams2 = (N_2) view.getLayoutParams();
                ((M_2) this.b).getClass();
                return M_2.B(view) + layoutParams2.topMargin + layoutParams2.bottomMargin;
        }
    }

    /**
     * The mirror of c on the other axis: in mode 0 this sums the top and bottom margins, which c
     * uses in mode 1.
     */
    @Override
    public final int d(View view) {
        switch (d) {
            case 0:
                N_2 layoutParams = (N_2) view.getLayoutParams();
                ((M_2) this.b).getClass();
                return M_2.B(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            default:
                N_2 layoutParams2 = (N_2) view.getLayoutParams();
                ((M_2) this.b).getClass();
                return M_2.C(view) + layoutParams2.leftMargin + layoutParams2.rightMargin;
        }
    }

    /**
     * Subtracts the left or top margin, the counterpart of b, so in mode 0 b(view) - e(view)
     * equals M_2.D - M_2.A plus both margins.
     */
    @Override
    public final int e(View view) {
        switch (d) {
            case 0:
                N_2 layoutParams = (N_2) view.getLayoutParams();
                ((M_2) this.b).getClass();
                return M_2.A(view) - layoutParams.leftMargin;
            default:
                N_2 layoutParams2 = (N_2) view.getLayoutParams();
                ((M_2) this.b).getClass();
                return M_2.E(view) - layoutParams2.topMargin;
        }
    }

    @Override
    public final int f() {
        switch (d) {
            case 0:
                return ((M_2) this.b).n;
            default:
                return ((M_2) this.b).o;
        }
    }

    /**
     * Example for mode 0 with n = 1080, I() = 40 and J() = 40: f = 1080, g = 1040, h = 40, k = 40
     * and l = 1000.
     */
    @Override
    public final int g() {
        switch (d) {
            case 0:
                M_2 layoutManager = (M_2) this.b;
                return layoutManager.n - layoutManager.J();
            default:
                M_2 layoutManager2 = (M_2) this.b;
                return layoutManager2.o - layoutManager2.H();
        }
    }

    @Override
    public final int h() {
        switch (d) {
            case 0:
                return ((M_2) this.b).J();
            default:
                return ((M_2) this.b).H();
        }
    }

    /**
     * i and j read the l and m fields, swapped between modes, so j in one mode equals i in the
     * other.
     */
    @Override
    public final int i() {
        switch (d) {
            case 0:
                return ((M_2) this.b).l;
            default:
                return ((M_2) this.b).m;
        }
    }

    @Override
    public final int j() {
        switch (d) {
            case 0:
                return ((M_2) this.b).m;
            default:
                return ((M_2) this.b).l;
        }
    }

    @Override
    public final int k() {
        switch (d) {
            case 0:
                return ((M_2) this.b).I();
            default:
                return ((M_2) this.b).K();
        }
    }

    @Override
    public final int l() {
        switch (d) {
            case 0:
                M_2 layoutManager = (M_2) this.b;
                return (layoutManager.n - layoutManager.I()) - layoutManager.J();
            default:
                M_2 layoutManager2 = (M_2) this.b;
                return (layoutManager2.o - layoutManager2.K()) - layoutManager2.H();
        }
    }

    /**
     * Writes into the one Rect held in c and reads one side, so that Rect holds this view's values
     * only until the next n or o call.
     */
    @Override
    public final int n(View view) {
        switch (d) {
            case 0:
                M_2 layoutManager = (M_2) this.b;
                Rect rect = (Rect) this.c;
                layoutManager.O(rect, view);
                return rect.right;
            default:
                M_2 layoutManager2 = (M_2) this.b;
                Rect rect2 = (Rect) this.c;
                layoutManager2.O(rect2, view);
                return rect2.bottom;
        }
    }

    @Override
    public final int o(View view) {
        switch (d) {
            case 0:
                M_2 layoutManager = (M_2) this.b;
                Rect rect = (Rect) this.c;
                layoutManager.O(rect, view);
                return rect.left;
            default:
                M_2 layoutManager2 = (M_2) this.b;
                Rect rect2 = (Rect) this.c;
                layoutManager2.O(rect2, view);
                return rect2.top;
        }
    }

    @Override
    public final void p(int i) {
        switch (d) {
            case 0:
                ((M_2) this.b).S(i);
                return;
            default:
                ((M_2) this.b).T(i);
                return;
        }
    }
}
