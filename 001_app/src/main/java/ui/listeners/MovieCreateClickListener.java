/*
 * Click handler for the movie-create screen: kind 0 opens the canvas size picker, and any other
 * kind validates the typed project name and, if it passes, clears isFromProject and moves on to
 * the next destination.
 */
package ui.listeners;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Intrinsics;
import navhelpers.FileCopier;

import kotlin.Lazy;

import android.view.View;
import android.widget.Toast;

import com.cytatec.dranenia.fragments.create.MovieCreateFragment;


import java.io.File;

import navigation.Destination;

import text.MetadataParser;

public final class MovieCreateClickListener implements View.OnClickListener {
    
    public final int kind;
    public final MovieCreateFragment fragment;

    public MovieCreateClickListener(MovieCreateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MovieCreateFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Destination destination = FileCopier.findNavController(fragment).getCurrentDestination();
                // Navigating only while the current destination is still movieCreateFragment keeps
                // a repeated tap from firing the action from a destination that does not own it.
                if (destination != null && destination.id == R.id.movieCreateFragment) {
                    FileCopier.findNavController(fragment).navigate(R.id.action_movieCreateFragment_to_canvasSizeFragment);
                }
                break;
            }
            default: {
                MovieCreateFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Lazy viewModelState = fragment.viewModel;
                String name = (String) ((CreateProjectViewModel) viewModelState.getValue()).projectName.d();
                // A name not yet set is treated as empty.
                if (name == null) {
                    name = "";
                }
                // A name with a space is rejected before the file system is touched.
                if (MetadataParser.contains(name, " ", false)) {
                    Toast.makeText(fragment.requireContext(), "Project name should not contain spaces", 0).show();
                } else {
                    File filesDir = fragment.requireActivity().getFilesDir();
                    Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
                    // Projects are entries named after the project inside filesDir/doodly_project,
                    // so the folder is created first if needed.
                    File file = new File(filesDir + "/doodly_project");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // An existing file or folder with that exact name blocks creation; the check
                    // is by name only.
                    if (new File(file, name).exists()) {
                        Toast.makeText(fragment.requireContext(), "A project with the same name already exists", 0).show();
                    } else {
                        CreateProjectViewModel value2 = (CreateProjectViewModel) viewModelState.getValue();
                        Boolean valueOf = Boolean.FALSE;
                        // Stored so isFromProject reads false afterwards rather than relying on
                        // the missing-key default.
                        value2.savedState.set("isFromProject", valueOf);
                        Destination destination = FileCopier.findNavController(fragment).getCurrentDestination();
                        // Same destination guard as kind 0 before navigating.
                        if (destination != null && destination.id == R.id.movieCreateFragment) {
                            FileCopier.findNavController(fragment).navigate(R.id.action_movieCreateFragment_to_draneniaFragment);
                        }
                    }
                }
                break;
            }
        }
    }
}
