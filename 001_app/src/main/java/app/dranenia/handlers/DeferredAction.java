/*
 * Runnable whose meaning depends on code; posted work carries its receiver in instance and its
 * argument in object. Code 0 reports a failed video save, code 1 confirms a save and opens the
 * saved-movie dialog, and code 3 sets a drawable as the board background. Every other code treats
 * the pair as a MediaPlayer and a completion callback. Each branch casts both fields to the types
 * it expects, so a mismatched pair fails with a ClassCastException when run.
 */
package app.dranenia.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import app.editor.DrawingEditor;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;

import functions.CompletionCallback;


import databinding.BenimeBinding;


public final class DeferredAction implements Runnable {
    public final Object instance;
    public final int code;
    public final Object object;

    public DeferredAction(Object obj, int code, Object obj2) {
        this.code = code;
        this.instance = obj;
        this.object = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.instance;
        Object obj2 = this.object;
        switch (code) {
            case 0:
                DraneniaFragment this$0 = (DraneniaFragment) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(((Exception) obj2), "$e");
                // The message is concatenated as is, so an exception without one shows "Failed to
                // save video: null".
                Toast.makeText(this$0.requireContext(), "Failed to save video: " + ((Exception) obj2).getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                DraneniaFragment this$02 = (DraneniaFragment) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Uri targetUri = (Uri) obj2;
                Intrinsics.checkNotNullParameter(targetUri, "$targetUri");
                Toast.makeText(this$02.requireContext(), "Movie save to gallery", Toast.LENGTH_SHORT).show();
                // The toast is shown before the saved dialog.
                this$02.showMovieSavedDialog(targetUri);
                break;
            case 3:
                DrawingEditor this$03 = (DrawingEditor) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Drawable resource = (Drawable) obj2;
                Intrinsics.checkNotNullParameter(resource, "$resource");
                BenimeBinding dialogLinkUserBinding = this$03.fragment.binding;
                Intrinsics.checkNotNull(dialogLinkUserBinding);
                // On the board container, inside the recorded layout, so the movie shows it too.
                dialogLinkUserBinding.boardContainer.setBackground(resource);
                break;
            // Kinds 2 and 4 to 7 were library code merged into this class (font callback,
            // job scheduler, back dispatcher, serial executor, profile installer); the libraries
            // run their own.
            default:
                MediaPlayer mediaPlayer = (MediaPlayer) obj;
                CompletionCallback onCompletion = (CompletionCallback) obj2;
                Intrinsics.checkNotNullParameter(onCompletion, "$onCompletion");
                // A player that is not playing is left untouched and onCompletion is not called. A
                // playing one is paused and rewound to 0 before the callback runs.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                    onCompletion.invoke();
                }
        }
    }
}
