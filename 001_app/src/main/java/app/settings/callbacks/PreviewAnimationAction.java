/*
 * Implements a two-argument callback whose behavior depends on kind. Kind 0 applies a page
 * animation chosen in AnimationFragment and previews it, and kind 1 does the same for the selected
 * element in ElementAnimationFragment. Any other kind adapts a File and IOException handler and
 * throws when that handler answers TERMINATE. Both preview kinds end the fragment's stored
 * previewAnimator, build a new one for the preview view, store it and start it. Because the old
 * one is ended before the new one is built, the preview view is reset between selections.
 */
package app.settings.callbacks;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.editor.DrawingEditor;
import app.editor.PageElementManager;
import app.editor.FadeOutListener;
import app.dranenia.handlers.DrawingViewModel;

import kotlin.Lazy;

import android.animation.Animator;
import android.view.View;
import android.widget.CheckBox;

import animation.AnimatorFactory;

import fileops.ExceptionAction;
import fileops.FileOperationException;

import com.cytatec.dranenia.fragments.settings.AnimationFragment;
import com.cytatec.dranenia.fragments.settings.ElementAnimationFragment;
import com.cytatec.dranenia.view.IDrawingElement;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import holders.AudioPlaybackController;

public final class PreviewAnimationAction extends Lambda implements d5.p {
    public final int kind;
    public final Object target;

    public PreviewAnimationAction(Object target, int kind) {
        // Arity 2 matches the two arguments that e receives.
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object e(Object first, Object second) {
        Animator animator = null;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                View previewView = (View) first;
                String animationType = (String) second;
                Intrinsics.checkNotNullParameter(previewView, "previewView");
                Intrinsics.checkNotNullParameter(animationType, "animationType");

                AnimationFragment fragment = (AnimationFragment) target;
                Animator previewAnimator = fragment.previewAnimator;
                if (previewAnimator != null) {
                    // end() jumps the old preview to its final state and fires its end listener,
                    // which restores the preview view before the next animation starts.
                    previewAnimator.end();
                }

                // Kept on the fragment so the kind 0 click in ClickHandler can later apply the
                // same type to every page.
                fragment.animationType = animationType;
                DrawingEditor editor = (DrawingEditor) fragment.getViewModel().editor.getValue();
                PageElementManager currentPage;
                if (editor != null) {
                    currentPage = editor.currentPage;
                } else {
                    currentPage = null;
                }

                if (currentPage != null) {
                    currentPage.setAnimationType(animationType);
                }

                // Play the new animation on the current page
                DrawingEditor currentEditor = (DrawingEditor) fragment.getViewModel().editor.getValue();
                if (currentEditor != null) {
                    PageElementManager page = currentEditor.currentPage;
                    if (page != null) {
                        // Builds a 1000 ms page animation with a FadeOutListener; the animator
                        // stays null when there is no editor or current page.
                        animator = AnimatorFactory.buildAnimator(page.getPageLayout(), page.animationType, 1000L, new FadeOutListener(page, true));
                    }
                }

                if (animator != null) {
                    // Starts the page animation after a 100 ms delay.
                    animator.setStartDelay(100L);
                }

                if (animator != null) {
                    animator.start();
                }

                AudioPlaybackController binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // When the all-pages checkbox is ticked, this applies the type to every page at
                // each selection, not only on confirm.
                if (((CheckBox) binding.secondView).isChecked()) {
                    DrawingEditor allPagesEditor = (DrawingEditor) fragment.getViewModel().editor.getValue();
                    if (allPagesEditor != null) {
                        ArrayList pages = allPagesEditor.pages;
                        if (pages != null) {
                            for (PageElementManager pageManager : (ArrayList<PageElementManager>) pages) {
                                pageManager.setAnimationType(animationType);
                            }
                        }
                    }

                    DrawingEditor selectedEditor = (DrawingEditor) fragment.getViewModel().editor.getValue();
                    if (selectedEditor != null) {
                        selectedEditor.pageName = animationType;
                    }
                }

                (fragment.previewAnimator = AnimatorFactory.buildAnimator(
                        previewView,
                        animationType,
                        100L,
                        new ResetViewAnimatorListener(previewView, 0)
                )).start();

                return Unit.INSTANCE;
            }

            case 1: {
                View previewView = (View) first;
                String animationType = (String) second;
                Intrinsics.checkNotNullParameter(previewView, "previewView");
                Intrinsics.checkNotNullParameter(animationType, "animationType");
                ElementAnimationFragment fragment = (ElementAnimationFragment) target;
                Animator previewAnimator = fragment.previewAnimator;
                // Ends the previous element preview so its reset listener runs before the new
                // preview replaces it.
                if (previewAnimator != null) {
                    previewAnimator.end();
                }

                // The name "Default" is stored on the element as "Default Animation", and every
                // other name is passed through unchanged. The preview view is still animated with
                // the raw name, for example "Default".
                boolean isDefault = animationType.equals("Default");
                Lazy viewModel = fragment.viewModel;
                if (isDefault) {
                    DrawingEditor editor = (DrawingEditor) ((DrawingViewModel) viewModel.getValue()).editor.getValue();
                    if (editor != null) {
                        IDrawingElement element = editor.selectedElement;
                        if (element != null) {
                            element.setAnimationType("Default Animation");
                        }
                    }
                } else {
                    DrawingEditor editor = (DrawingEditor) ((DrawingViewModel) viewModel.getValue()).editor.getValue();
                    if (editor != null) {
                        IDrawingElement element = editor.selectedElement;
                        if (element != null) {
                            element.setAnimationType(animationType);
                        }
                    }
                }

                DrawingEditor editor = (DrawingEditor) ((DrawingViewModel) viewModel.getValue()).editor.getValue();
                if (editor != null) {
                    IDrawingElement element = editor.selectedElement;
                    if (element != null) {
                        // The selected element builds its own preview animator; it is null when
                        // there is no editor or no selected element.
                        animator = element.getPreviewAnimation();
                    }
                }

                if (animator != null) {
                    animator.setStartDelay(100L);
                }

                if (animator != null) {
                    // Starts the element preview after a 100 ms delay. The preview view is then
                    // animated with buildDelayedAnimator using 500L and 100L and a kind 1 reset
                    // listener.
                    animator.start();
                }

                (fragment.previewAnimator = AnimatorFactory.buildDelayedAnimator(previewView, animationType, 500L, 100L, new ResetViewAnimatorListener(previewView, 1))).start();
                return Unit.INSTANCE;
            }

            default: {
                File file = (File) first;
                IOException exception = (IOException) second;
                Intrinsics.checkNotNullParameter(file, "f");
                Intrinsics.checkNotNullParameter(exception, "e");

                // target is the wrapped handler. Only an ExceptionAction.TERMINATE answer throws;
                // any other answer returns Unit normally and drops the IOException.
                if (((Function2) target).invoke(file, exception) == ExceptionAction.TERMINATE) {
                    // The helper never returns, and the throw keyword is only there to satisfy the
                    // compiler's flow check.
                    throw rethrowUnchecked(new FileOperationException(file, null, null));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** Throws a checked exception (a Kotlin one here) without wrapping it, as Kotlin code does. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception passes the compiler
        // unchecked. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }
}
