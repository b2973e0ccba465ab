/*
 * Lists the pages of a DrawingEditor, followed by one extra item for adding a page. c picks the
 * item kind from the position, and g builds an AddPageViewHolder or a PageViewHolder for that
 * kind. f then fills the holder: page cards show a 1-based number and a stroke color that marks
 * currentPage, while the add item sends its clicks to the controller function. ReorderCallback
 * shares currentPage and shifts it when pages are dragged.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.id;
import com.google.android.material.card.MaterialCardView;

import com.cytatec.dranenia.R;
import dialogs.DialogHolder;
import app.editor.DrawingEditor;
import app.editor.PageElementManager;

import app.tools.listeners.ArrangeCallbackHolder;
import app.tools.listeners.ToolsAction;

import app.layout.d0_2;

public final class BoardAdapter extends app.layout.D_2 {
    public final Context context;
    public final DrawingEditor board;
    public final kotlin.jvm.functions.Function0 controller;
    /**
     * Index of the highlighted page. It stays -1 until the first page card is filled, which sets
     * it to 0.
     */
    public int currentPage;
    public final int pageType, addType;
    public DialogHolder sheet;
    public ArrangeCallbackHolder tracker;

    public BoardAdapter(Context context, DrawingEditor drawingEditor, ToolsAction toolsAction) {
        super();
        Intrinsics.checkNotNullParameter(drawingEditor, "board");
        this.context = context;
        this.board = drawingEditor;
        this.controller = toolsAction;
        this.currentPage = -1;
        // Kind codes that c returns and g compares: 1 marks page cards and 2 the add item.
        this.pageType = 1;
        this.addType = 2;
    }
    // One item per page plus a trailing "add page" item.
    @Override
    public final int a() {
        return this.board.pages.size() + 1;
    }

    @Override
    public final int c(int i) {
        // The position equal to the page count is the add item. For example, with 3 pages,
        // positions 0 to 2 are kind 1 and position 3 is kind 2.
        return i == this.board.pages.size() ? this.addType : this.pageType;
    }

    @Override
    public final d0_2 g(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Both kinds inflate the same binding through id.u; only the holder class differs.
        return i == this.addType ? new AddPageViewHolder(this, id.u(LayoutInflater.from(parent.getContext()), parent)) : new PageViewHolder(this, id.u(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final void f(d0_2 holder, int position) {
        if (holder instanceof AddPageViewHolder) {
            AddPageViewHolder holder2 = (AddPageViewHolder) holder;
            id item = holder2.binding;
            TextView textViewPageNumber = (TextView) item.k;
            // The add item has no page number, so its label is emptied and its image button is
            // shown.
            textViewPageNumber.setText("");
            ImageButton imageButton = (ImageButton) item.l;
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new BoardClickListener(holder2.adapter, 0));
            ((ConstraintLayout) item.j).setOnClickListener(new BoardClickListener(holder2.adapter, 1));
        } else if (holder instanceof PageViewHolder) {
            PageViewHolder holder3 = (PageViewHolder) holder;
            Object obj = this.board.pages.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            PageElementManager drawingView = (PageElementManager) obj;
            id item = holder3.binding;
            ((TextView) item.k).setText(String.valueOf(holder3.b() + 1));
            BoardAdapter boardAdapter = holder3.adapter;
            if (boardAdapter.currentPage == -1) {
                boardAdapter.currentPage = 0;
            }
            // The card whose b() equals currentPage takes its stroke from cardSelectCol and every
            // other card from cardBorderCol, both obtained through C_2.i with Color.BLACK passed
            // alongside. The image button is hidden in both cases.
            boolean equals = boardAdapter.currentPage == holder3.b();
            MaterialCardView materialCardView = (MaterialCardView) item.i;
            ImageButton imageButton = (ImageButton) item.l;
            Context context = boardAdapter.context;
            if (equals) {
                materialCardView.setStrokeColor(com.google.android.gms.internal.play_billing.C_2.i(context, R.attr.cardSelectCol, Color.BLACK));
                imageButton.setVisibility(View.GONE);
            } else {
                materialCardView.setStrokeColor(com.google.android.gms.internal.play_billing.C_2.i(context, R.attr.cardBorderCol, Color.BLACK));
                imageButton.setVisibility(View.GONE);
            }
            // The click listener receives the page's PageElementManager and the long-click
            // listener receives the holder; both also carry the adapter.
            materialCardView.setOnClickListener(new ClickListener(boardAdapter, holder3, drawingView, 1));
            materialCardView.setOnLongClickListener(new ItemLongClickListener(boardAdapter, holder3, 2));
        }
    }
}
