/*
 * Routes a result back into an AudioFragment. Kind 0 handles a Boolean permission answer for
 * recording, and any other kind handles a Uri chosen for audio import. Both paths use the
 * fragment's binding or context, so those must still be available when the result arrives.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.cytatec.dranenia.audio.AudioFragment;

import databinding.AudioBinding;

public final class PermissionResultCallback implements d.b_2
{
    public final int kind;
    public final AudioFragment fragment;

    public PermissionResultCallback(AudioFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void c(Object result)
    {
        switch (this.kind)
        {
            case 0:
                // Unboxing means a null result would throw here, so this kind expects a non-null
                // Boolean.
                boolean isGranted = ((Boolean) result);
                AudioFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Only a grant changes the button; a refusal leaves its enabled state as it was
                // and just shows a short toast.
                if (isGranted)
                {
                    AudioBinding binding = this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.recordButton.setEnabled(true);
                }
                else
                {
                    Context context = this$0.N();
                    Toast.makeText(context, "Permission required to record Audio", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                Uri uri = (Uri) result;
                AudioFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");

                // A null Uri, such as when nothing was picked, is ignored without any message.
                if (uri != null)
                {
                    // Import failures are printed and swallowed, so nothing above this callback
                    // learns that an import failed.
                    try
                    {
                        this$02.importAudioFile(uri);
                    }
                    catch (Exception e) {e.printStackTrace();}
                }
        }
    }
}
