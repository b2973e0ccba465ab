/*
 * One-argument callback bound to a ToolsFragment, where the variant given at construction picks
 * its behaviour. Variant 0 takes the loaded DrawingEditor and wires the page list: it builds a
 * BoardAdapter, marks the current page, attaches drag reordering and the adapter to the recycler
 * view, and sets the bottom navigation listener. Other variants take an int colour. Both paths
 * read a view binding through checkNotNull, so they must run while that view exists.
 */
package app.tools.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BoardAdapter;
import app.adapters.ReorderCallback;
import databinding.BenimeBinding;
import dialogs.DialogHolder;
import app.editor.DrawingEditor;
import app.editor.PageElementManager;
import binding.FragmentToolsBinding;

import com.cytatec.dranenia.fragments.tools.ToolsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import d5.l_2;

import java.util.ArrayList;

import app.layout.t_2;

public final class ToolsBoardCallback extends e5.h implements l_2 {
    public final int variant;
    public final ToolsFragment fragment;

    public ToolsBoardCallback(ToolsFragment toolsFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = toolsFragment;
    }

    // Variant 0 sets up the page list for a loaded editor; any other variant applies a board colour.
    @Override
    public final Object f(Object obj) {
        int i = this.variant;
        ToolsFragment toolsFragment = this.fragment;
        switch (i) {
            case 0:
                DrawingEditor drawingEditor = (DrawingEditor) obj;
                // A null editor leaves the fragment untouched, and Unit is still returned.
                if (drawingEditor != null) {
                    ToolsFragment toolsFragment2 = toolsFragment;
                    BoardAdapter boardAdapter = new BoardAdapter(toolsFragment2.N(), drawingEditor, new ToolsAction(toolsFragment2, 2));
                    // The adapter is stored on the fragment first, because the steps below read it
                    // back from pageAdapter rather than from the local.
                    toolsFragment2.pageAdapter = boardAdapter;
                    boardAdapter.sheet = new DialogHolder(toolsFragment2, 9);
                    if (toolsFragment2.getToolsViewModel().editorLiveData.d() != null) {
                        ArrayList pages = drawingEditor.pages;
                        DrawingEditor drawingEditor2 = (DrawingEditor) toolsFragment2.getToolsViewModel().editorLiveData.d();
                        PageElementManager currentPage = drawingEditor2 != null ? drawingEditor2.currentPage : null;
                        Intrinsics.checkNotNullParameter(pages, "<this>");
                        // indexOf gives -1 when the current page is null or not in the list, and
                        // that -1 is stored as the adapter's current page. The current page comes
                        // from the view model's editor, not from the argument.
                        int indexOf = pages.indexOf(currentPage);
                        BoardAdapter boardAdapter2 = toolsFragment2.pageAdapter;
                        if (boardAdapter2 != null) {
                            boardAdapter2.currentPage = indexOf;
                        }
                    }
                    BoardAdapter boardAdapter3 = toolsFragment2.pageAdapter;
                    if (boardAdapter3 != null) {
                        // The touch helper wraps a ReorderCallback on the same adapter and is then
                        // handed to that adapter as its tracker, so the adapter and helper reach
                        // each other.
                        t_2 itemTouchHelper = new t_2(new ReorderCallback(boardAdapter3));
                        FragmentToolsBinding audioPlaybackController = toolsFragment2.binding;
                        // checkNotNull throws NullPointerException if the fragment's view binding
                        // is gone.
                        Intrinsics.checkNotNull(audioPlaybackController);
                        itemTouchHelper.i((RecyclerView) audioPlaybackController.recyclerView);
                        BoardAdapter boardAdapter4 = toolsFragment2.pageAdapter;
                        if (boardAdapter4 != null) {
                            boardAdapter4.tracker = new ArrangeCallbackHolder(itemTouchHelper, 0);
                        }
                        FragmentToolsBinding audioPlaybackController2 = toolsFragment2.binding;
                        Intrinsics.checkNotNull(audioPlaybackController2);
                        ((RecyclerView) audioPlaybackController2.recyclerView).setAdapter(toolsFragment2.pageAdapter);
                    }
                    FragmentToolsBinding audioPlaybackController3 = toolsFragment2.binding;
                    Intrinsics.checkNotNull(audioPlaybackController3);
                    ((BottomNavigationView) audioPlaybackController3.bottomNavigation).setOnItemSelectedListener(new ImagePickCallback(toolsFragment2));
                }
                return Unit.INSTANCE;
            default:
                // The colour is written to the editor, its document and the board container (the
                // view a reopened project colours), so all three stay in step.
                int intValue = ((Number) obj).intValue();
                // With no loaded editor the colour is dropped.
                DrawingEditor drawingEditor3 = (DrawingEditor) toolsFragment.getToolsViewModel().editorLiveData.d();
                if (drawingEditor3 != null) {
                    drawingEditor3.boardColor = intValue;
                    drawingEditor3.getDrawingDocument().setBoardColor(intValue);
                    // The board container comes from the editor's own fragment binding, not from
                    // this tools fragment's binding.
                    BenimeBinding draneniaBinding = drawingEditor3.fragment.binding;
                    Intrinsics.checkNotNull(draneniaBinding);
                    draneniaBinding.boardContainer.setBackgroundColor(intValue);
                    // Picking a colour also clears the document's background image.
                    drawingEditor3.getDrawingDocument().setBackgroundImage(null);
                }
                return Unit.INSTANCE;
        }
    }
}
