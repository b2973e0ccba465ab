package dialogs;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.GalleryFragment;

import com.cytatec.dranenia.fragments.create.CanvasSizeFragment;

import d5.l_2;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;

import model.CanvasSize;

import ui.listeners.CreateProjectViewModel;

/**
 * Holds one object for a later callback; the mode tells which. 3: the editor fragment, as the
 * render listener's owner. 4: an AlertDialog whose buttons the ad callback enables. 7: the canvas
 * size sheet; {@link #f} takes the picked CanvasSize. 9: ToolsFragment, as the page strip's page
 * listener. 10: a tab of the asset sheet; {@link #onClipArtSelected} adds the tapped asset file.
 */
public final class DialogHolder implements l_2 {
    public final int mode;
    /** The held object. */
    public final Object owner;
    /** The held object, under the name the ad callback reads. */
    public final Object value;

    public DialogHolder(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = owner;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.mode) {
            case 3: {
                // The render's video file is complete (RenderHolder.onMuxerStopped, on the
                // encoder's thread); obj is its path.
                app.render.MovieMixer.onRecordingFinished((com.cytatec.dranenia.fragments.dranenia.DraneniaFragment) this.owner, (String) obj);
                return Unit.INSTANCE;
            }
            case 7: {
                // The picked preset becomes the new project's canvas size; the sheet then closes
                // and the name sheet shows it.
                CanvasSize size = (CanvasSize) obj;
                CanvasSizeFragment fragment = (CanvasSizeFragment) this.owner;
                ((CreateProjectViewModel) fragment.viewModel.getValue()).selectedPreset.g(size);
                NavHostFragment.findNavController((Fragment) fragment).popBackStack();
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 10: the asset assets/<folder>/<name> (or assets/<name> without a folder) goes through the
     * asset sheet's "Pick your own" tab, which copies it into the project and adds it to the page.
     */
    public final void onClipArtSelected(String name, String folder, String extension) {
        Fragment fragment = (Fragment) this.owner;
        GalleryFragment gallery = fragment instanceof GalleryFragment ? (GalleryFragment) fragment : null;
        if (gallery == null) {
            for (Fragment sibling : fragment.getParentFragmentManager().getFragments()) {
                if (sibling instanceof GalleryFragment) {
                    gallery = (GalleryFragment) sibling;
                }
            }
        }
        if (gallery == null) {
            return;
        }
        try {
            InputStream stream = fragment.requireContext().getAssets().open(folder != null ? folder + "/" + name : name);
            gallery.saveStreamToFile(stream, extension);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
