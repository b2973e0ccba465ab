/*
 * Routes clicks from many different screens through one View.OnClickListener. The kind given at
 * construction picks a branch, and that branch casts target to the type it expects. The navigation
 * branches (kinds 0, 1, 3 and the default) first compare the controller's current destination id
 * with their own screen. A click that arrives after the screen has already changed therefore does
 * nothing. Kinds 5 and 7 edit text fields and refresh the holder's icon. Kind 8 moves the audio
 * track selection across the fragment, its two track controllers and the AudioViewModel.
 */
package app.settings.callbacks;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.audio.playback.AudioTrack;
import app.audio.playback.AudioTrackController;
import app.audio.playback.AudioViewModel;
import app.dranenia.handlers.PlaybackState;
import app.editor.DrawingEditor;
import app.editor.PageElementManager;
import app.gallery.ProjectListFragment;

import navhost.FileCopier;

import kotlin.Lazy;

import com.cytatec.dranenia.FirstFragment;
import com.cytatec.dranenia.SecondFragment;
import com.cytatec.dranenia.audio.AudioFragment;
import com.cytatec.dranenia.fragments.settings.AnimationFragment;
import com.cytatec.dranenia.fragments.settings.ElementAnimationFragment;
import com.google.android.material.datepicker.l_2;


import java.util.ArrayList;

import navigation.NavDestination;

import holders.AudioPlaybackController;

import textinput.ActionHolder;
import textinput.PasswordFieldHolder;
import textinput.TextFieldHolder;

import databinding.AudioBinding;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Kinds 0 to 8 have their own cases, and every other value runs
     * the ProjectListFragment branch.
     */
    public final int kind;
    /**
     * Must match the type that kind casts it to: 0 AnimationFragment, 1 ElementAnimationFragment,
     * 3 FirstFragment, 4 SecondFragment, 5 TextFieldHolder, 6 ActionHolder, 7 PasswordFieldHolder,
     * 8 AudioTrack, any other kind ProjectListFragment. A mismatch throws ClassCastException only
     * when the click happens.
     */
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
        case 0: {
            AnimationFragment fragment = (AnimationFragment) this.target;
            // Throws if target is null; the "this$0" text only labels the exception message.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AudioPlaybackController binding = fragment.binding;
            // Throws NullPointerException if the fragment's binding is null when the click
            // arrives, so the click must come while the binding is set.
            Intrinsics.checkNotNull(binding);
            // Apply the chosen animation to every page when requested
            if (((CheckBox) binding.secondView).isChecked()) {
                // A null editor or null page list skips the loop silently; nothing is applied
                // then.
                DrawingEditor editor = (DrawingEditor) fragment.getViewModel().editor.getValue();
                if (editor != null) {
                    ArrayList pages = editor.pages;
                    if (pages != null) {
                        for (PageElementManager page : (ArrayList<PageElementManager>) pages) {
                            page.setAnimationType(fragment.animationType);
                        }
                    }
                }

                // The editor is read again here, and pageName receives the animation type only
                // when the checkbox is ticked.
                DrawingEditor currentEditor = (DrawingEditor) fragment.getViewModel().editor.getValue();
                if (currentEditor != null) {
                    currentEditor.pageName = fragment.animationType;
                }
            }

            NavDestination destination = FileCopier.of(fragment).getCurrentDestination();
            // Pops only while animationFragment is current. A second tap after the first pop sees
            // a different id and does nothing.
            if (destination != null && destination.id == R.id.animationFragment) {
                FileCopier.of(fragment).popBackStack();
            }

            return;
        }

        case 1: {
            ElementAnimationFragment fragment = (ElementAnimationFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            NavDestination destination = FileCopier.of(fragment).getCurrentDestination();
            if (destination != null && destination.id == R.id.elementAnimationFragment) {
                FileCopier.of(fragment).popBackStack();
            }

            return;
        }

        case 2: {
            ((l_2) this.target).Y();
            throw null;
        }

        case 3: {
            FirstFragment fragment = (FirstFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            NavDestination destination = FileCopier.of(fragment).getCurrentDestination();
            // Navigates only from FirstFragment; if the user has already moved on, the action is
            // skipped instead of being applied to the wrong screen.
            if (destination != null && destination.id == R.id.FirstFragment) {
                FileCopier.of(fragment).navigate(R.id.action_FirstFragment_to_movieCreateFragment);
            }

            return;
        }

        case 4: {
            SecondFragment fragment = (SecondFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Unlike the other navigation kinds, this one has no destination check, so it
            // navigates whatever screen is current.
            FileCopier.of(fragment).navigate(R.id.action_SecondFragment_to_FirstFragment);
            return;
        }

        case 5: {
            TextFieldHolder holder = (TextFieldHolder) this.target;
            EditText editText = holder.editText;
            // With no EditText, neither the clear nor the icon refresh runs.
            if (editText != null) {
                Editable text = editText.getText();
                if (text != null) {
                    text.clear();
                }

                // Runs after clearing so the icon reflects the now empty field.
                holder.updateIcon();
            }

            return;
        }

        case 6: {
            ActionHolder holder = (ActionHolder) this.target;
            holder.handleClick();
            return;
        }

        case 7: {
            PasswordFieldHolder holder = (PasswordFieldHolder) this.target;
            TextView editText = holder.editText;
            if (editText != null) {
                // Read before the swap so the cursor can be put back afterwards; Android reports
                // -1 when there is no selection.
                int selectionEnd = editText.getSelectionEnd();
                TextView current = holder.editText;
                // Toggle between hidden and visible password text, keeping the cursor position
                if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    // A null transformation method shows the characters as typed.
                    holder.editText.setTransformationMethod(null);
                } else {
                    holder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Skips restoring when the field had no selection (end of -1).
                if (selectionEnd >= 0) {
                    holder.editText.setSelection(selectionEnd);
                }

                holder.updateIcon();
            }

            return;
        }

        case 8: {
            AudioTrack track = (AudioTrack) this.target;
            Intrinsics.checkNotNullParameter(track, "this$0");
            // Raises the clicked card to elevation 5 to mark it as selected; the previous
            // selection is dropped to 0 below.
            track.getTrackView().setCardElevation(5.0F);
            AudioFragment audioFragment = track.fragment;
            if (audioFragment != null) {
                AudioTrack previous = audioFragment.recordingElement;
                // Equality check keeps a second click on the same track from flattening the card
                // just raised.
                if (previous != null && !track.equals(previous)) {
                    AudioTrack previousTrack = audioFragment.recordingElement;
                    if (previousTrack != null) {
                        previousTrack.getTrackView().setCardElevation(0.0F);
                    }
                }

                audioFragment.recordingElement = track;
                AudioTrackController primaryController = audioFragment.audioView;
                Lazy audioViewModel = audioFragment.drawingViewModel;
                ArrayList primaryList;
                // Checks audioView first, so a track found in both lists selects audioView. A
                // track in neither list leaves secondaryTracks unchanged.
                if (primaryController != null && (primaryList = primaryController.tracks) != null && primaryList.contains(track)) {
                    ((AudioViewModel) audioViewModel.getValue()).secondaryTracks.setValue(audioFragment.audioView);
                } else {
                    AudioTrackController secondaryController = audioFragment.recordView;
                    if (secondaryController != null) {
                        ArrayList secondaryList = secondaryController.tracks;
                        if (secondaryList != null && secondaryList.contains(track)) {
                            ((AudioViewModel) audioViewModel.getValue()).secondaryTracks.setValue(audioFragment.recordView);
                        }
                    }
                }

                ((AudioViewModel) audioViewModel.getValue()).primaryTracks.setValue(track);
                // Enables the six clip and track edit controls only when the record view model is
                // not PLAYING; during playback they stay as they were.
                if (audioFragment.getRecordViewModel().stateData.getValue() != PlaybackState.PLAYING) {
                    AudioBinding binding = audioFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The binding is read and null-checked again before each control; a null
                    // binding throws here.
                    binding.clipEditLayout.setEnabled(true);
                    AudioBinding binding1 = audioFragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    binding1.clipEditButton.setEnabled(true);
                    AudioBinding binding2 = audioFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.trackEditButton.setEnabled(true);
                    AudioBinding binding3 = audioFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.trackEditLayout.setEnabled(true);
                    AudioBinding binding4 = audioFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.clipOptionButton.setEnabled(true);
                    AudioBinding binding5 = audioFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.clipOptionLayout.setEnabled(true);
                }
            }

            return;
        }

        default: {
            ProjectListFragment fragment = (ProjectListFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            NavDestination destination = FileCopier.of(fragment).getCurrentDestination();
            // Same guard and action as kind 3, but triggered from ProjectListFragment; it
            // navigates only while FirstFragment is current.
            if (destination != null && destination.id == R.id.FirstFragment) {
                FileCopier.of(fragment).navigate(R.id.action_FirstFragment_to_movieCreateFragment);
            }

            return;
        }
        }
    }
}
