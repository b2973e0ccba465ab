package core;

import androidx.customview.widget.Openable;

/** Invented name for androidx.customview.widget.Openable (the drawer an AppBarConfiguration holds). */
public interface DrawerHandle extends Openable {
}
