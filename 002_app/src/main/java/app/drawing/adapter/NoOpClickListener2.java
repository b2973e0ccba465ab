/*
 * A dialog click listener whose onClick returns at once and ignores the ProjectListFragment it is
 * built with.
 */
package app.drawing.adapter;

import app.gallery.ProjectListFragment;

import android.content.DialogInterface;

public class NoOpClickListener2 implements DialogInterface.OnClickListener {
    public NoOpClickListener2(ProjectListFragment projectTemplateFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
