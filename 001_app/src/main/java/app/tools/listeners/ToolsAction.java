/*
 * Callback whose mode picks the action. Modes 0 and 1 scroll the fragment to its last page. Any
 * other mode checks premium status: a premium user scrolls at once, and a free user with fewer
 * than 10 pages goes through an ad first, with modes 0 and 1 as the ad's two callbacks so the
 * scroll happens either way.
 */
package app.tools.listeners;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.billing.BillingViewModel;
import app.editor.DrawingEditor;
import app.export.ExportViewModel;
import app.functions.CompletionCallback;
import app.lang.FunctionBase;

import com.cytatec.dranenia.fragments.tools.ToolsFragment;

public final class ToolsAction extends FunctionBase implements CompletionCallback {
    public final int mode;
    public final ToolsFragment fragment;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                this.fragment.scrollToLast();
                return Unit.INSTANCE;
            }
            case 1: {
                this.fragment.scrollToLast();
                return Unit.INSTANCE;
            }
            default: {
                final ToolsFragment toolsFragment = fragment;
                // Only an explicit false counts as non-premium; a null premium value takes the
                // premium branch and scrolls directly.
                if (Intrinsics.areEqual(((BillingViewModel)toolsFragment.iapViewModel.getValue()).premium.getValue(), false)) {
                    final DrawingEditor drawingEditor = (DrawingEditor) toolsFragment.getToolsViewModel().editorData.getValue();
                    Integer size = null;
                    if (drawingEditor != null && drawingEditor.pages != null) {
                        size = drawingEditor.pages.size();
                    }
                    // Throws when there is no editor or no page list, because size then stays
                    // null.
                    Intrinsics.checkNotNull(size);
                    // Free users are capped at 10 pages: with 9 pages the ad is shown, and with 10
                    // the limit toast is shown instead.
                    if (size < 10) {
                        ((ExportViewModel)toolsFragment.filterViewModel.getValue()).showAd(new ToolsAction(toolsFragment, 0), new ToolsAction(toolsFragment, 1));
                    }
                    else {
                        toolsFragment.showMaxPagesToast();
                    }
                }
                else {
                    toolsFragment.scrollToLast();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ToolsAction(ToolsFragment toolsFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = toolsFragment;
    }
}
