/*
 * Runs when speech output finishes: it publishes the output file's path, marks the dialog
 * completed, hides its progress bar and calls N0(false, false).
 */
package b.f.a.settings;

import android.view.View;

import b.l.d.s.i;

public class LoadCompleteRunnable implements Runnable{

    public final TextToSpeechDialog dialog;

    public LoadCompleteRunnable(TextToSpeechDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void run(){
        try{
            // The path is set first. Any failure is handed to i.a().b, and the steps after it are
            // skipped.
            dialog.filePath = dialog.outputFile.getAbsolutePath();
            dialog.completed = true;
            dialog.binding.progressBar.setVisibility(View.GONE);
            dialog.N0(false, false);
        }
        catch (Exception ex){
            i.a().b(ex.getMessage());
        }
    }
}
