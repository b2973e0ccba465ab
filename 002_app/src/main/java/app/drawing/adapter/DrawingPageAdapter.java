/*
 * Shows the pages of a DrawingBoard as numbered cards in a RecyclerView, highlights one selected
 * page and offers a popup menu of actions for it. Binding records selectedPosition and, for the
 * card at that position, selectedHolder; the menu handlers read the page index from
 * selectedHolder, so the menu only has a page to act on once the selected card has been bound.
 * Dragging a card goes through SwipeCallback into onItemMove, which reorders pages and keeps the
 * selection on the same page. A tap goes to PageClickListener and a long press to
 * PageLongClickListener. The arrange and animation dialogs are built here and kept in dialog.
 */
package app.drawing.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.AudioDialog;

import com.cytatec.doodlify.MainActivity;
import com.cytatec.doodlify.R;
import com.cytatec.doodlify.fragments.ToolsFragment;
import com.cytatec.doodlify.view.DrawingBoard;
import com.cytatec.doodlify.view.DrawingPage;
import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

import n.v.e.q_2;
import n.v.e.t_2;

public class DrawingPageAdapter extends RecyclerView.e implements SwipeCallback.MoveListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Has no methods of its own; PageClickListener ignores taps while it is null and otherwise
     * casts it to ToolsFragmentListener to reach the board.
     */
    public PageActionListener listener = null;
    /**
     * Receives the holder of a long-pressed card through PageLongClickListener so that a drag can
     * start.
     */
    public DragStartListener dragListener = null;

    public DrawingBoard board;
    public Fragment fragment;
    /**
     * Most recent dialog from showArrangeDialog or showAnimationDialog; an animation row click
     * dismisses through this field, so the field must still hold that dialog.
     */
    public AlertDialog dialog;
    /**
     * Assigned only while binding the card at selectedPosition; every page action in
     * onMenuItemClick reads its page index from it.
     */
    public PageViewHolder selectedHolder;
    /**
     * -1 means not yet chosen; the first bind turns it into 0, so the first page starts selected.
     */
    public int selectedPosition = -1;

    /**
     * Taken from the board when the adapter is built; o() counts it and onItemMove reorders it in
     * place.
     */
    public ArrayList<DrawingPage> pages;

    public DrawingPageAdapter(Fragment _fragment, DrawingBoard _board) {
        pages = _board.getPages();
        board = _board;

        fragment = _fragment;
    }

    @Override
    public RecyclerView.b0 w(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawing_page, parent, false);
        return new PageViewHolder(v, viewType);
    }

    @Override
    public int o() {
        return pages.size();
    }

    @Override
    public void u(RecyclerView.b0 holder, int position) {

        PageViewHolder pageViewHolder = (PageViewHolder) holder;

        // Numbers shown are 1-based: the card at index 0 reads "1".
        if (null != pageViewHolder.pageNumber)
            pageViewHolder.pageNumber.setText(String.valueOf(pageViewHolder.g() + 1));

        if (selectedPosition == -1) {
            selectedPosition = 0;
        }

        // Only the card at selectedPosition gets the primary-colour stroke and the visible
        // indicator, and only it becomes selectedHolder. Every other card is reset to the grey
        // stroke, so a reused holder loses an old highlight.
        if (selectedPosition == pageViewHolder.g()) {
            pageViewHolder.card.setStrokeColor(fragment.F().getColor(R.color.primaryColor, ((Activity) fragment.r()).getTheme()));
            pageViewHolder.selectedIndicator.setVisibility(View.VISIBLE);
            selectedHolder = pageViewHolder;
        } else {
            pageViewHolder.card.setStrokeColor(fragment.F().getColor(R.color.Grey_200, ((Activity) fragment.r()).getTheme()));
            pageViewHolder.selectedIndicator.setVisibility(View.GONE);
        }

        // The tap and long-press listeners are made on each bind so that they refer to the holder
        // being bound.
        pageViewHolder.a_5.setOnClickListener(new PageClickListener(this, pageViewHolder));

        // The indicator is visible only on the selected card, so the menu it opens works on
        // selectedHolder's page.
        pageViewHolder.selectedIndicator.setOnClickListener(_v -> {
            showPageMenu(_v);
        });

        pageViewHolder.a_5.setOnLongClickListener(new PageLongClickListener(this, pageViewHolder));
    }

    public void showPageMenu(View _view) {

        PopupMenu popup = new PopupMenu(fragment.v(), _view);

        // Force the popup menu to show its item icons.
        try {
            // Looks for PopupMenu's private field mPopup and calls its public
            // setForceShowIcon(true). If the field or method is missing, or access is refused, the
            // trace is printed and the menu still opens, only without icons.
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    // Class.forName on the object's own class name yields its runtime class, and
                    // getMethod finds only public methods.
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    // Stops after the first matching field.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This adapter handles the chosen item in onMenuItemClick.
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.menu_drawing_page);
        popup.show();
    }

    /**
     * Row holder for one page card; SwipeCallback calls onCardSelected on it when a drag or swipe
     * ends.
     */
    public class PageViewHolder extends RecyclerView.b0 implements SwipeCallback.SwipeActions {
        public MaterialCardView card;
        public TextView pageNumber;
        public ImageView selectedIndicator;
        public ImageView menuButton;

        public PageViewHolder(View view, int viewType) {
            super(view);
            // The row layout's root must be a MaterialCardView, or this cast throws.
            card = (MaterialCardView) view;
            selectedIndicator = view.findViewById(R.id.imageView_selected);
            pageNumber = view.findViewById(R.id.pageNumber);
            menuButton = view.findViewById(R.id.page_action_background_image);
        }

        @Override
        public void onCardSelected() {

            // A failure in this call is only printed, so the card's checked state is still
            // toggled.
            try {
                DrawingPageAdapter.this.b_4.b();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // toggle() flips the card's checked state rather than setting it.
            card.toggle();
        }

        @Override
        public void onCardDeselected() {
            card.toggle();
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(pages, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(pages, i, i - 1);
            }
        }

        // The selection follows the page being moved, or shifts by one when that page passes it.
        if (selectedPosition == fromPosition) {
            selectedPosition = toPosition;
        } else if (fromPosition < selectedPosition && selectedPosition <= toPosition) {
            selectedPosition--;
        } else if (toPosition <= selectedPosition && selectedPosition < fromPosition) {
            selectedPosition++;
        }

        b_4.c(fromPosition, toPosition);
        // Always reports the move as done.
        return true;
    }

    /**
     * Marker type with no methods.
     */
    public interface PageActionListener {
    }

    public interface DragStartListener {
        void onDragStart(RecyclerView.b0 viewHolder);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {

        case R.id.page_action_background: {
            PageViewHolder pageViewHolder1 = selectedHolder;
            try {
                // An index at or past the end of pages does nothing.
                if (pages.size() > pageViewHolder1.g()) {
                    DrawingPage page = pages.get(pageViewHolder1.g());
                    page.setBackgroundColor();
                }
            } catch (Exception exception) {
                Log.d("DrawingPageAdapter", "exception", exception);
            }
        }
            return true;

        case R.id.page_action_animation: {

            PageViewHolder pageViewHolder1 = selectedHolder;
            try {
                if (pages.size() > pageViewHolder1.g()) {
                    DrawingPage page = pages.get(pageViewHolder1.g());
                    showAnimationDialog(page);
                }
            } catch (Exception exception) {
                Log.d("DrawingPageAdapter", "exception", exception);
            }
        }
            return true;


        case R.id.page_action_arrange: {
            PageViewHolder pageViewHolder1 = selectedHolder;
            try {
                if (pages.size() > pageViewHolder1.g()) {
                    DrawingPage page = pages.get(pageViewHolder1.g());
                    showArrangeDialog(page);
                }
            } catch (Exception exception) {
                Log.d("DrawingPageAdapter", "exception", exception);
            }
        }
            return true;

        case R.id.page_action_play: {
            PageViewHolder pageViewHolder1 = selectedHolder;
            try {
                if (pages.size() > pageViewHolder1.g()) {
                    DrawingPage page = pages.get(pageViewHolder1.g());
                    page.playPage(null);
                }
            } catch (Exception exception) {
                Log.d("DrawingPageAdapter", "exception", exception);
            }
        }
            return true;

        case R.id.page_action_background_image: {
            PageViewHolder pageViewHolder1 = selectedHolder;
            try {
                if ((pages.size() > pageViewHolder1.g())) {
                    DrawingPage page = pages.get(pageViewHolder1.g());
                    page.setBackGroundImage();

                }
            } catch (Exception exception) {
                Log.d("DrawingPageAdapter", "exception", exception);
            }
        }
            return true;

        case R.id.page_action_delete: {

            // The holder is captured now, but its position is read only when Yes is pressed.
            PageViewHolder pageViewHolder1 = selectedHolder;

            // The last remaining page cannot be deleted; a toast is shown instead of the dialog.
            if (pages.size() > 1) {

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.r());

                builder.setTitle("Delete page");
                builder.setMessage("Are you sure you want to delete this page?");

                builder.setPositiveButton("Yes", (_dialog, _which) -> {

                    try {

                        board.removePage(pageViewHolder1.h());

                        // If the selection now lies past the end as o() reports it, it moves to
                        // the last page: with o() now 2, a selectedPosition of 2 becomes 1.
                        if (selectedPosition >= o()) {
                            selectedPosition = o() - 1;
                        }

                        r();

                    } catch (Exception exception) {
                        Log.d("DrawingPageAdapter", "Exception", exception);
                    }
                });

                builder.setNegativeButton("Cancel", null);
                builder.show();

            } else {
                Toast.makeText(fragment.r(), "At least one page must present in movie", Toast.LENGTH_LONG).show();
            }
        }

            return true;

        case R.id.page_action_duplicat: {

            // Duplication needs MainActivity.unlocked; otherwise the fragment is told that a
            // locked feature was used.
            if (MainActivity.unlocked) {

                PageViewHolder pageViewHolder1 = selectedHolder;
                try {
                    if ((pages.size() > pageViewHolder1.g())) {
                        DrawingPage page = pages.get(pageViewHolder1.g()).clone();

                       // The board, adapter and list are reached through the fragment, which must
                       // be a ToolsFragment; otherwise the cast throws and is logged.
                       ToolsFragment toolsFragment = (ToolsFragment) fragment;
                       toolsFragment.board.addNewPage(page);
                       toolsFragment.pageAdapter.b_4.b();
                       toolsFragment.pageList.getLayoutManager().N0(toolsFragment.pageAdapter.o() - 1);
                       // The selection moves to the last index, e.g. 3 once there are 4 pages.
                       selectedPosition = o() - 1;
                    }
                } catch (Exception exception) {
                    Log.d("DrawingPageAdapter", "exception", exception);
                }
            } else {
                ((ToolsFragment)fragment).onLockedFeature(true);
            }
        }

            return true;

        case R.id.page_add_audio: {

            // The audio dialog is opened without any reference to the selected page.
            AudioDialog dialo = new AudioDialog();
            dialo.Q0( this.fragment.u(), "AudioDialogFragment");
        }
            return true;
        }
        // Unhandled item ids return false, so the click is not reported as consumed.
        return false;
    }

    /**
     * Opens a dialog listing the page's elements as thumbnails that can be dragged into a new
     * order; the dialog is kept in dialog.
     */
    public final void showArrangeDialog(DrawingPage page) {

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.r());

        View dialog_layout = this.fragment.A().inflate(R.layout.list_item_dialog, null);

        builder.setTitle("Arrange Element");

        RecyclerView elementList = dialog_layout.findViewById(R.id.recyclerView_Selector);
        elementList.setLayoutManager(new LinearLayoutManager(fragment.r()));
        elementList.setHasFixedSize(true);
        // vertical divider between the rows
        elementList.f(new q_2(elementList.getContext(), 1));

        // The adapter keeps and swaps within the very list returned by getmElementCollection(), so
        // drags change that list's order.
        ElementThumbnailAdapter elementThumbnailAdapter = new ElementThumbnailAdapter(page.getmElementCollection());

        // compact is true, so SwipeCallback allows vertical drags in this linear list, along with
        // start and end swipes.
        SwipeCallback swipeCallback = new SwipeCallback(elementThumbnailAdapter, true);
        t_2 dragHelper = new t_2(swipeCallback);
        dragHelper.i(elementList);

        elementThumbnailAdapter.dragListener = new DragStartListener() {

            @Override
            public void onDragStart(RecyclerView.b0 viewHolder) {
                dragHelper.t(viewHolder);
            }
        };

        elementList.setAdapter(elementThumbnailAdapter);

        builder.setView(dialog_layout);
        dialog = builder.create();
        dialog.show();

    }

    /**
     * Opens a list of animations with the page's current type passed to the adapter; picking a row
     * sets that type on the page and closes the dialog.
     */
    public final void showAnimationDialog(DrawingPage page) {

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.r());

        View dialog_layout = fragment.A().inflate(R.layout.list_item_dialog, null);

        builder.setTitle("Select Animation");

        RecyclerView deviceList = dialog_layout.findViewById(R.id.recyclerView_Selector);
        deviceList.setLayoutManager(new LinearLayoutManager(fragment.r()));
        deviceList.setHasFixedSize(true);

        AnimationAdapter animationAdapter = new AnimationAdapter(fragment.r(), page.getAnimationType(), true);

        deviceList.setAdapter(animationAdapter);

        animationAdapter.clickListener = new AnimationAdapter.AnimationClickListener() {

            @Override
            public void onItemClick(View view, String animationType, int position) {

                // dialog refers to the dialog created below, as long as no other dialog has
                // replaced the field before the click.
                page.setAnimationType(animationType);
                dialog.dismiss();
            }
        };

        builder.setView(dialog_layout);
        dialog = builder.create();
        dialog.show();

    }

}// DrawingPageAdapter
