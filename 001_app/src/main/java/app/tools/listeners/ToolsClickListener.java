/*
 * Handles the board's tool-bar buttons by reading the current DrawingEditor from the tools view
 * model and changing its pages, its playback, the board navigation or a colour. Page edits keep
 * three lists in step: the editor's page managers, the views in the pages container and the
 * document's pages. After a change, the page strip adapter is refreshed and its selected index is
 * recomputed. Free users are limited to 10 pages and may be shown an ad, and a page delete offers
 * undo through ElementClickListener.
 */
package app.tools.listeners;

import kotlin.jvm.internal.Intrinsics;
import app.adapters.BoardAdapter;
import app.adapters.ElementListAdapter;
import app.adapters.ReorderCallback;
import app.alert.DialogBuilder;
import app.dranenia.handlers.BoardMode;
import app.dranenia.handlers.DispatchLambda;
import app.dranenia.handlers.PlaybackViewModel;
import app.billing.BillingViewModel;
import databinding.FragmentBinding;
import app.collections.Lists;
import ui.listeners.FieldUpdateAction;
import app.coroutines.Builders;
import databinding.BenimeBinding;
import app.dialog.DialogParams;
import app.editor.DrawingEditor;
import app.editor.InsertPageCoroutine;
import app.editor.PageElementManager;
import app.export.ExportViewModel;
import app.fragments.BaseFragment;
import app.layout.Adapter;
import app.layout.DragHelper;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import app.layout.ListDividerDecoration;
import app.nav.Destination;
import app.nav.NavigationController;
import app.navigation.ProductListHelper;
import app.notice.Notice;
import binding.FragmentToolsBinding;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.Toast;

import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatec.dranenia.R;
import com.cytatec.dranenia.fragments.tools.ToolsFragment;
import com.cytatec.dranenia.view.IDrawingElement;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The mode picks the toolbar action: 0 plays from the current page, 1 adds a page, 2 inserts a
 * page through a coroutine, 3 deletes a page, 4 arranges elements, 5 opens the page transitions
 * (AnimationFragment), 6 the audio timeline (AudioFragment), and any other value edits the page
 * color.
 */
public final class ToolsClickListener implements View.OnClickListener {
    public final int mode;
    public final ToolsFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final ToolsFragment toolsFragment = fragment;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                // The editor can be null, and the play button then does nothing.
                DrawingEditor drawingEditor = (DrawingEditor) toolsFragment.getToolsViewModel().editorData.getValue();
                if (drawingEditor != null) {
                    PlaybackViewModel playbackViewModel = (PlaybackViewModel)toolsFragment.editorViewModel.getValue();
                    ArrayList<PageElementManager> pages = drawingEditor.pages;
                    PageElementManager currentPage =
                            drawingEditor.currentPage;
                    Intrinsics.checkNotNullParameter(pages, "<this>");
                    // Gives -1 if the current page is not in the list, and the offset loop below
                    // then does not run.
                    int indexOf = pages.indexOf(currentPage);
                    // A run still playing (the whole board or an earlier page play) ends first;
                    // left running, its end would stop this one.
                    if (playbackViewModel.animator != null && playbackViewModel.animator.isRunning()) {
                        playbackViewModel.stop();
                    }
                    playbackViewModel.reversed = true;
                    playbackViewModel.variant = indexOf;
                    playbackViewModel.board = drawingEditor;
                    // A fresh AnimatorSet replaces any run stopped above, so the sequence below is
                    // added to an empty set.
                    playbackViewModel.animator = new AnimatorSet();
                    playbackViewModel.modeData.setValue(BoardMode.PAGEPLAYING);
                    ArrayList buildPageAnimation = drawingEditor.buildPageAnimation(indexOf);
                    // start time of the current page: 10 ms per earlier page, its element animations and the
                    // 1 s page exit that buildAllPageAnimations plays
                    long nextPage = 0L;
                    // For current index 2, where page 0 has elements lasting 500 and 300 ms and
                    // page 1 has none, the offset is (10 + 800 + 1000) + (10 + 0 + 1000) = 2820
                    // ms.
                    for (int index = 0; index < indexOf; ++index) {
                        nextPage += 10L;
                        Iterator<IDrawingElement> iterator =
                                pages.get(index).elements.iterator();
                        while (iterator.hasNext()) {
                            nextPage += iterator.next().getAnimator().getTotalDuration();
                        }
                        nextPage += 1000L;
                    }
                    playbackViewModel.position = nextPage;
                    // The reported duration is the whole board's, while position marks where this
                    // page starts within it.
                    playbackViewModel.durationData.setValue(drawingEditor.totalDuration);
                    AnimatorSet animator = playbackViewModel.animator;
                    if (animator != null) {
                        // Only the current page's animations are queued, and they run one after
                        // another.
                        animator.playSequentially(buildPageAnimation);
                    }
                    playbackViewModel.play();
                    return;
                }
                return;
            }
            case 1: {
                ToolsFragment toolsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                DrawingEditor editor = (DrawingEditor) toolsFragment.getToolsViewModel().editorData.getValue();
                BillingViewModel iapViewModel = (BillingViewModel)toolsFragment.iapViewModel.getValue();
                // Only an explicit false premium value enforces the limit; a null value is treated
                // like premium.
                if (Intrinsics.areEqual(iapViewModel.premium.getValue(), Boolean.FALSE)) {
                    Integer size = null;
                    if (editor != null) {
                        ArrayList<PageElementManager> arrayList = editor.pages;
                        size = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
                    }
                    // Throws when there is no editor, because size then stays null.
                    Intrinsics.checkNotNull(size);
                    // A free user with 10 or more pages gets the limit toast and no page is added;
                    // with 9 pages the add goes ahead.
                    if (size >= 10) {
                        toolsFragment.showMaxPagesToast();
                        return;
                    }
                }
                Integer pageIndex = null;
                if (editor != null) {
                    ArrayList<PageElementManager> arrayList = editor.pages;
                    if (arrayList != null) {
                        DrawingEditor drawingEditor = (DrawingEditor) toolsFragment.getToolsViewModel().editorData.getValue();
                        pageIndex = arrayList.indexOf(drawingEditor != null ? drawingEditor.currentPage : null);
                    }
                }
                // Nothing is inserted when there is no editor or the current page is missing from
                // the list (index -1).
                if (pageIndex != null && pageIndex != -1) {
                    DrawingEditor drawingEditor = (DrawingEditor) toolsFragment.getToolsViewModel().editorData.getValue();
                    if (drawingEditor != null) {
                        // The new page goes right after the current one; a current page at index 0
                        // puts the new page at 1 and moves the old page 1 to 2.
                        int value = pageIndex + 1;
                        // As the strip's add card: only the new page stays visible, and it takes
                        // the transition applied to all pages.
                        drawingEditor.currentPage.setLayoutVisible(false);
                        PageElementManager page = new PageElementManager(drawingEditor);
                        if (drawingEditor.pageName != null) {
                            page.setAnimationType(drawingEditor.pageName);
                        }
                        BenimeBinding fragmentBinding = drawingEditor.fragment.binding;
                        Intrinsics.checkNotNull(fragmentBinding);

                        FrameLayout layout = page.getPageLayout();
                        // The view is appended to the end of the pages container, while the editor
                        // and document lists insert at the index after the current page.
                        fragmentBinding.pagesContainer.addView(layout);
                        drawingEditor.currentPage = page;
                        drawingEditor.pages.add(value, page);
                        drawingEditor.getDrawingDocument().insertPage(page.page, value);
                    }
                    Adapter pageAdapter = toolsFragment.pageAdapter;
                    if (pageAdapter != null) {
                        pageAdapter.notifyChanged();
                    }
                    FragmentToolsBinding fragmentToolsBinding = toolsFragment.binding;
                    Intrinsics.checkNotNull(fragmentToolsBinding);
                    LayoutManager layoutManager = ((RecyclerView)fragmentToolsBinding.recyclerView).getLayoutManager();
                    if (layoutManager != null) {
                        // Both the scroll target and the strip selection use the new page's index,
                        // pageIndex + 1.
                        layoutManager.scrollToPosition(pageIndex + 1);
                    }
                    BoardAdapter pageAdapter2 = toolsFragment.pageAdapter;
                    if (pageAdapter2 != null) {
                        pageAdapter2.currentPage =
                                pageIndex + 1;
                    }
                }
                // Free users see an ad after every tap that passed the limit check, including one
                // where the index check above skipped the insert; both ad callbacks are no-op
                // placeholders.
                if (Intrinsics.areEqual(((BillingViewModel)toolsFragment.iapViewModel.getValue()).premium.getValue(), Boolean.FALSE)) {
                    ((ExportViewModel)toolsFragment.filterViewModel.getValue()).showAd(NoopAction.PLACEHOLDER_ZERO, NoopAction.PLACEHOLDER_ONE);
                }
                return;
            }
            case 2: {
                ToolsFragment toolsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                DrawingEditor editor = (DrawingEditor) toolsFragment.getToolsViewModel().editorData.getValue();
                if (Intrinsics.areEqual(((BillingViewModel)toolsFragment.iapViewModel.getValue()).premium.getValue(), Boolean.FALSE)) {
                    Integer size = null;
                    if (editor != null && editor.pages != null) {
                        size = editor.pages.size();
                    }
                    Intrinsics.checkNotNull(size);
                    // Same 10-page limit for free users as the add button.
                    if (size >= 10) {
                        toolsFragment.showMaxPagesToast();
                        return;
                    }
                }
                Integer pageIndex = null;
                if (editor != null && editor.pages != null) {
                    DrawingEditor drawingEditor = (DrawingEditor) toolsFragment.getToolsViewModel().editorData.getValue();
                    pageIndex = editor.pages.indexOf(drawingEditor != null ? drawingEditor.currentPage : null);
                }
                if (pageIndex != null && pageIndex != -1) {
                    DrawingEditor drawingEditor = (DrawingEditor) toolsFragment.getToolsViewModel().editorData.getValue();
                    if (drawingEditor != null) {
                        int intValue = pageIndex;
                        // The callback captures the current page index and is handed to
                        // InsertPageCoroutine together with that same index.
                        DispatchLambda onInserted = new DispatchLambda(toolsFragment, 2, pageIndex);
                        PageElementManager currentPage = drawingEditor.currentPage;
                        if (currentPage != null) {
                            // The current page is hidden before the coroutine is launched, so it
                            // is hidden even before the insert finishes.
                            currentPage.setLayoutVisible(false);
                        }
                        Builders.launch(Q_2.f(drawingEditor.fragment.getViewLifecycleOwner()), null,
                                new InsertPageCoroutine(drawingEditor, intValue, (kotlin.jvm.functions.Function1) onInserted, null), 3);
                    }
                }
                return;
            }
            case 4: {
                ToolsFragment toolsFragment = fragment;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                DrawingEditor drawingEditor = (DrawingEditor) toolsFragment.getToolsViewModel().editorData.getValue();
                PageElementManager currentPage = drawingEditor != null ? drawingEditor.currentPage : null;
                // The arrange dialog opens only when the current page has at least one element.
                if (currentPage != null && currentPage.elements.size() > 0) {
                    Context context = toolsFragment.requireContext();
                    DialogBuilder dialogBuilder = new DialogBuilder(context);
                    View inflate = LayoutInflater.from(toolsFragment.requireContext()).inflate(R.layout.dialog_arrange_elements, null);
                    DialogParams params = (DialogParams) dialogBuilder.params;
                    params.title = "Arrange Element";
                    RecyclerView recyclerView = (RecyclerView)inflate.findViewById(R.id.rv_list);
                    toolsFragment.requireContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(toolsFragment.requireContext(), 1, false));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.addItemDecoration(new ListDividerDecoration(recyclerView.getContext()));
                    // ReorderCallback wraps this adapter and DragHelper is built from it and
                    // attached to the list; the adapter's dragListener, an ArrangeCallbackHolder,
                    // starts drags on that same helper.
                    ElementListAdapter elementAdapter = new ElementListAdapter(currentPage);
                    ReorderCallback reorderCallback = new ReorderCallback(elementAdapter);
                    DragHelper dragHelper = new DragHelper(reorderCallback);
                    dragHelper.attachTo(recyclerView);
                    elementAdapter.dragListener = new ArrangeCallbackHolder(dragHelper, 1);
                    recyclerView.setAdapter(elementAdapter);
                    params.view = inflate;
                    dialogBuilder.create().show();
                }
                return;
            }
            case 5: {
                final BaseFragment baseFragment = fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Uses the controller of the board's own nav host, not the activity's main one.
                NavigationController navController = ProductListHelper.findNavController(baseFragment.requireActivity(), R.id.board_nav_host_fragment);
                Destination destination = navController.getCurrentDestination();
                // Navigation happens only when the page transitions are not already showing, so a
                // repeated tap never navigates again.
                if (destination == null || destination.id != R.id.animationFragment) {
                    navController.navigate(R.id.action_tools_to_animationFragment);
                }
                return;
            }
            case 6: {
                final BaseFragment baseFragment = fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                NavigationController navController = ProductListHelper.findNavController(baseFragment.requireActivity(), R.id.board_nav_host_fragment);
                Destination destination = navController.getCurrentDestination();
                // Same guard as above, for the audio timeline.
                if (destination == null || destination.id != R.id.audio_fragment) {
                    navController.navigate(R.id.action_tools_to_scroll_nav);
                }
                return;
            }
            case 3: {
                final ToolsFragment toolsFragment = fragment;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                DrawingEditor drawingEditor = (DrawingEditor) toolsFragment.getToolsViewModel().editorData.getValue();
                Integer pageCount = null;
                if (drawingEditor != null && drawingEditor.pages != null) {
                    pageCount = drawingEditor.pages.size();
                }
                Intrinsics.checkNotNull(pageCount);
                // A board must keep at least one page; with only one page a long toast is shown
                // and nothing is removed.
                if (pageCount > 1) {
                    // The page being deleted is captured here so the undo action can put this same
                    // page back.
                    final PageElementManager currentPage = drawingEditor.currentPage;
                    final ArrayList<PageElementManager> pages = drawingEditor.pages;
                    Intrinsics.checkNotNullParameter(pages, "<this>");
                    int removedIndex = pages.indexOf(currentPage);
                    // The bounds check skips the removal when the current page is not found (-1),
                    // but the strip refresh and the undo notice below still run.
                    if (removedIndex >= 0 && removedIndex < pages.size()) {
                        final PageElementManager removedPage = pages.get(removedIndex);
                        Intrinsics.checkNotNullExpressionValue(removedPage, "get(...)");
                        BenimeBinding binding = drawingEditor.fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // The page is removed from the container view, the editor list and the
                        // document list, so all three lose the same page.
                        binding.pagesContainer.removeView(removedPage.getPageLayout());
                        pages.remove(removedIndex);
                        drawingEditor.getDrawingDocument().getPages().remove(removedPage.page);
                        if (Intrinsics.areEqual(drawingEditor.currentPage, removedPage)) {
                            drawingEditor.currentPage = null;
                            if (!pages.isEmpty()) {
                                PageElementManager nextCurrentPage;
                                // The page now at the deleted index becomes current, or the last
                                // page if the deleted one was last; deleting index 2 from [A, B,
                                // C] selects B, and deleting index 0 selects B, now at index 0.
                                if (removedIndex >= pages.size()) {
                                    nextCurrentPage = (PageElementManager) Lists.last(pages);
                                } else {
                                    nextCurrentPage = pages.get(removedIndex);
                                }
                                drawingEditor.currentPage = nextCurrentPage;
                                if (nextCurrentPage != null) {
                                    // The new current page is made visible in place of the removed
                                    // page's view.
                                    nextCurrentPage.setLayoutVisible(true);
                                }
                            }
                        }
                    }
                    final Adapter pageAdapter = toolsFragment.pageAdapter;
                    if (pageAdapter != null) {
                        pageAdapter.notifyChanged();
                    }
                    final BoardAdapter boardAdapter = toolsFragment.pageAdapter;
                    if (boardAdapter != null) {
                        final PageElementManager selectedPage = drawingEditor.currentPage;
                        Intrinsics.checkNotNullParameter(pages, "<this>");
                        // The strip selection is recomputed from the new current page after the
                        // list shrank.
                        boardAdapter.currentPage = pages.indexOf(selectedPage);
                    }
                    final FragmentToolsBinding fragmentToolsBinding = toolsFragment.binding;
                    Intrinsics.checkNotNull(fragmentToolsBinding);
                    final Notice notice = Notice.make((HorizontalScrollView)((FragmentBinding)fragmentToolsBinding.toolsBar).scrollView, "Page deleted");
                    // The undo action is ElementClickListener mode 0, which reinserts the captured
                    // page at removedIndex in the container, the editor list and the document
                    // list.
                    notice.setAction(new ElementClickListener(currentPage, drawingEditor, removedIndex, toolsFragment));
                    notice.show();
                }
                else {
                    Toast.makeText(toolsFragment.requireContext(), "At least one page must present in movie", 1).show();
                }
                return;
            }
            default: {
                ToolsFragment toolsFragment = fragment;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                DrawingEditor drawingEditor = (DrawingEditor) toolsFragment.getToolsViewModel().editorData.getValue();
                PageElementManager currentPage = drawingEditor != null ? drawingEditor.currentPage : null;
                if (currentPage != null) {
                    // The page's pendingCount seeds the picker; 0 is replaced by -1, the int value
                    // of opaque white, so an unset colour opens the picker on white.
                    int backgroundColor = currentPage.pendingCount;
                    // FieldUpdateAction is built with this page and mode 1 and serves as the
                    // picker's callback.
                    toolsFragment.showColorPicker(backgroundColor == 0 ? -1 : backgroundColor, new FieldUpdateAction(currentPage, 1));
                }
                return;
            }
        }
    }

    public ToolsClickListener(ToolsFragment toolsFragment, int mode) {
        this.mode = mode;
        this.fragment = toolsFragment;
    }
}
