/*
 * Dialog handler that saves the current board into a per-project folder under the app's internal
 * files directory. It prepares the folder on the calling thread, shows the progress overlay and
 * runs board.Save on a new thread. The result is posted back to the UI thread, where a toast
 * reports it. Only after a successful save with finishAfter set does it clear the unsaved flag and
 * exit the activity.
 */
package com.cytatec.doodlify;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import b.l.d.s.i;

import java.io.File;
import java.io.IOException;

public class SaveProjectClickListener implements DialogInterface.OnClickListener {

    public final boolean finishAfter;
    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //save to local storage
        File internalStorage = ((Activity) activity).getFilesDir();
        File parentDirectory = new File(internalStorage
                + "/doodly_project");
        if (!parentDirectory.exists())
            parentDirectory.mkdirs();
        // The folder is named after projectName, so saving under an existing name goes through the
        // clearing branch below.
        final File file=new File(parentDirectory+ "/"+ activity.projectName);
        if (!file.exists())
            file.mkdirs();
        else{
            try {
                // clear the previous contents of the project folder
                v.a.a.a.a.a(file);
                // Makes sure the project folder exists again after the clearing step, before Save
                // writes into it.
                file.mkdir();
            } catch (IOException e) {
                // The message is passed to i.a().b and the save below still runs.
                i.a().b(e.getMessage());
            }
        }

        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.progressText.setText("Saving project...");
        // Save runs off the UI thread, and the views are touched again only inside runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Save errors are logged, and the success toast and exit below run only on success.
                boolean ok = true;
                try {
                    ok = activity.boardView.board.Save(file);
                } catch (Exception e) {
                    i.a().b(e.getMessage());
                    ok = false;
                }
                // Copied into a final local so the inner Runnable can capture it.
                final boolean saved = ok;

                ((Activity) activity).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!saved) {
                            Toast.makeText(activity, "Project could not be saved", Toast.LENGTH_LONG).show();
                            activity.progressLayout.setVisibility(View.INVISIBLE);
                            return;
                        }
                        Toast.makeText(activity, "Project saved successfully", Toast.LENGTH_LONG).show();
                        activity.progressLayout.setVisibility(View.INVISIBLE);
                        // Reached only after a successful save; a failed save returns earlier and
                        // keeps the activity open.
                        if (finishAfter) {
                            activity.hasUnsavedChanges = false;
                            MainActivity.onExit(activity);
                            ((Activity) activity).finish();
                        }
                    }
                });
            }
        }).start();
    }

    public SaveProjectClickListener(MainActivity activity, boolean finishAfter) {
        this.activity = activity;
        this.finishAfter = finishAfter;
    }
}
