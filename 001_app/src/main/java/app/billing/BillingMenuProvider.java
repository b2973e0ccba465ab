package app.billing;

import P.p;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import e5.g_2;

public final class BillingMenuProvider implements p {
    public final int mode;
    public BillingMenuProvider(int i) {
        this.mode = i;
    }

    @Override // P.p
    public boolean a(MenuItem menuItem) {
        switch (mode) {
            case 0:
                g_2.e("menuItem", menuItem);
                return false;
            case 1:
                g_2.e("menuItem", menuItem);
                return false;
            default:
                g_2.e("menuItem", menuItem);
                return false;
        }
    }

    @Override // P.p
    public void c(Menu menu, MenuInflater menuInflater) {
        switch (mode) {
            case 0:
                g_2.e("menu", menu);
                g_2.e("menuInflater", menuInflater);
                menu.clear();
                return;
            case 1:
                g_2.e("menu", menu);
                g_2.e("menuInflater", menuInflater);
                menu.clear();
                return;
            default:
                g_2.e("menu", menu);
                g_2.e("menuInflater", menuInflater);
                menu.clear();
                return;
        }
    }
}
