/*
 * Click handler for two undo actions, picked by the constructor used. Mode 0 puts a deleted page
 * back into the editor at its old index, restoring its view, its editor list entry and its
 * document page, then refreshes the page strip. Mode 1 puts a removed drawing element back into
 * its page manager, page view and page model. The owner and element fields hold a different type
 * in each mode and are cast in onClick.
 */
package app.tools.listeners;

import kotlin.jvm.internal.Intrinsics;
import app.adapters.BoardAdapter;
import databinding.BenimeBinding;
import app.editor.DrawingEditor;
import app.editor.PageElementManager;
import app.lang.ActionBatch;
import app.layout.Adapter;
import app.text.Strings;

import android.view.View;

import com.cytatec.dranenia.fragments.tools.ToolsFragment;
import com.cytatec.dranenia.view.IDrawingElement;

import java.util.ArrayList;

public final class ElementClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final int index;
    public final PageElementManager page;
    public final Object element;
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                
                ToolsFragment toolsFragment = (ToolsFragment) element;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                PageElementManager page = this.page;
                // With a null page there is nothing to restore and the click does nothing.
                if (page != null) {
                    DrawingEditor editor = (DrawingEditor) owner;
                    BenimeBinding binding = editor.fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    int index = this.index;
                    // The container view, the editor list and the document list all get the same
                    // index so they stay aligned; a page deleted from index 2 returns to index 2
                    // in all three.
                    binding.pagesContainer.addView(page.getPageLayout(), index);
                    ArrayList<PageElementManager> pageLayouts = editor.pages;
                    pageLayouts.add(index, page);
                    editor.getDrawingDocument().getPages().add(index, page.page);
                    editor.selectPage(page, index);
                    Adapter pageAdapter = toolsFragment.pageAdapter;
                    if (pageAdapter != null) {
                        pageAdapter.notifyChanged();
                    }
                    BoardAdapter pageAdapter2 = toolsFragment.pageAdapter;
                    if (pageAdapter2 != null) {
                        // The strip selection is recomputed from the editor's current page after
                        // the insert, because the insert shifts every later index by one.
                        pageAdapter2.currentPage = pageLayouts.indexOf(editor.currentPage);
                    }
                }
                return;
            }
            default: {
                
                int targetIndex = this.index;
                ActionBatch undoPressed = (ActionBatch) this.owner;
                Intrinsics.checkNotNullParameter(undoPressed, "$undoPressed");
                PageElementManager pageManager = this.page;
                Intrinsics.checkNotNullParameter(pageManager, "this$0");
                IDrawingElement removedElement = (IDrawingElement) this.element;
                Intrinsics.checkNotNullParameter(removedElement, "$removedElement");
                // The shared ActionBatch value is set to true before the restore is tried, so it
                // stays set even if a step below throws.
                undoPressed.value = true;
                ArrayList<IDrawingElement> elements = pageManager.elements;
                // Any exception during the restore is caught and ignored, and steps that already
                // ran stay in place.
                try {
                    int size = elements.size();
                    if (size < 0) {
                        throw new IllegalArgumentException(Strings.concat("Cannot coerce value to an empty range: maximum ",
                                size, " is less than minimum 0."));
                    }
                    // Clamps the saved index into 0..size so an index made stale by later removals
                    // still inserts; index 7 on a 3-element list inserts at 3, and -1 inserts at
                    // 0.
                    int coerceAtMost = targetIndex < 0 ? 0 : targetIndex > size ? size : targetIndex;
                    elements.add(coerceAtMost, removedElement);
                    pageManager.getPageLayout().addView(removedElement.getElement());
                    pageManager.page.addElement(removedElement.getDrawingElement());
                    removedElement.getElement().setOnTouchListener(null);
                    removedElement.getElement().setBackground(null);
                } catch (Exception unused) {
                }
                return;
            }
        }
    }

    /**
     * Mode 0 constructor, used by the page-delete notice in ToolsClickListener: owner holds the
     * editor and element holds the fragment.
     */
    public ElementClickListener(PageElementManager page, DrawingEditor editor, int index, ToolsFragment fragment) {
        this.mode = 0;
        this.page = page;
        this.owner = editor;
        this.index = index;
        this.element = fragment;
    }

    /**
     * Mode 1 constructor: owner holds the ActionBatch and element holds the removed drawing
     * element.
     */
    public ElementClickListener(ActionBatch actionBatch, PageElementManager pageElementManager, int index, IDrawingElement element) {
        this.mode = 1;
        this.owner = actionBatch;
        this.page = pageElementManager;
        this.index = index;
        this.element = element;
    }
}
