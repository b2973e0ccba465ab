/*
 * Places a file on the current page of the fragment's drawing editor, choosing the element type by
 * the extension string: ".svg", ".json", or anything else as an image. Each new element is added
 * to the page, selected and given an ElementForwarder with its own mode. Afterwards, whenever the
 * file is non-null, n() is called on a1.f_2.d(fragment), even if there was no editor or page to
 * add to. e builds a copy through g and runs i on it.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import app.editor.DrawingEditor;
import app.editor.ElementForwarder;
import app.editor.PageElementManager;
import app.editor.SvgDrawingElement;

import com.cytatec.dranenia.view.AnimationElement;
import com.cytatec.dranenia.view.ImageElement;

import d5.p;

import java.io.File;

public final class LoadFileCoroutine extends X4.g_2 implements p {
    public final File file;
    public final String extension;
    public final GalleryFragment fragment;

    public LoadFileCoroutine(File file, String extension, GalleryFragment fragment, V4.d_2 continuation) {
        super(continuation);
        this.file = file;
        this.extension = extension;
        this.fragment = fragment;
    }

    /**
     * Runs a fresh copy made by g with Unit as input and returns Unit, not i's result.
     */
    @Override
    public final Object e(Object scope, Object continuation) {
        LoadFileCoroutine coroutine = (LoadFileCoroutine) g(scope, (V4.d_2) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.i(unit);
        return unit;
    }

    /**
     * Copies the three fields into a new instance tied to the given continuation; the scope
     * argument is not used.
     */
    @Override
    public final V4.d_2 g(Object scope, V4.d_2 continuation) {
        String extension = this.extension;
        GalleryFragment fragment = this.fragment;
        return new LoadFileCoroutine(file, extension, fragment, continuation);
    }

    @Override
    public final Object i(Object result) {
        ResultKt.throwOnFailure(result);
        File file = this.file;
        if (file != null) {
            final String extension = this.extension;
            final GalleryFragment fragment = this.fragment;
            // Extensions are compared exactly and case-sensitively, so ".SVG" or a null extension
            // falls through to the image branch.
            if (Intrinsics.areEqual(extension, ".svg")) {
                DrawingEditor value = (DrawingEditor) GalleryFragment.getViewModel(fragment).editor.d();
                if (value != null) {
                    PageElementManager pageElementManager = value.currentPage;
                    if (pageElementManager != null) {
                        final SvgDrawingElement svgElement = new SvgDrawingElement(file, value.context);
                        pageElementManager.addElement(svgElement);
                        // The SVG element is prepared after it is on the page and before it is
                        // selected. Its listener is stored in the clickListener field rather than
                        // set through setOnClickListener.
                        svgElement.prepare();
                        value.selectElement(svgElement);
                        svgElement.clickListener = new ElementForwarder(value, 5);
                    }
                }
            } else if (Intrinsics.areEqual(extension, ".json")) {
                DrawingEditor value2 = (DrawingEditor) GalleryFragment.getViewModel(fragment).editor.d();
                if (value2 != null) {
                    PageElementManager pageElementManager2 = value2.currentPage;
                    if (pageElementManager2 != null) {
                        try {
                            // Any exception while building or adding the animation is swallowed,
                            // so a bad file adds nothing yet still reaches the n() call below.
                            AnimationElement element = new AnimationElement(file, value2.context);
                            pageElementManager2.addElement(element);
                            value2.selectElement(element);
                            element.setOnClickListener(new ElementForwarder(value2, 1));
                        } catch (Exception ignored) {
                            // an animation that cannot be loaded is left out
                        }
                    }
                }
            } else {
                DrawingEditor value3 = (DrawingEditor) GalleryFragment.getViewModel(fragment).editor.d();
                if (value3 != null) {
                    PageElementManager pageElementManager3 = value3.currentPage;
                    if (pageElementManager3 != null) {
                        final ImageElement imageElement = new ImageElement(file, value3.context);
                        pageElementManager3.addElement(imageElement);
                        value3.selectElement(imageElement);
                        imageElement.setOnClickListener(new ElementForwarder(value3, 2));
                    }
                }
            }
            a1.f_2.d(fragment).n();
        }
        return Unit.INSTANCE;
    }
}
