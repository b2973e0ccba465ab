/*
 * Click handler that BoardAdapter attaches to the add item's image button (mode 0) and to its
 * container (mode 1). In either mode, onClick invokes the adapter's controller function, which is
 * the ToolsAction given to BoardAdapter.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class BoardClickListener implements View.OnClickListener {
    public final int mode;
    public final BoardAdapter owner;
    public BoardClickListener(BoardAdapter boardAdapter, int mode) {
        this.mode = mode;
        this.owner = boardAdapter;
    }
    public final void onClick(View view1) {
        switch (mode) {
            case 0:
                BoardAdapter adapter = owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter. controller.invoke();
                break;
            default:
                BoardAdapter adapter2 = owner;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                adapter2. controller.invoke();
        }
    }
}
