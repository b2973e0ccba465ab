package app.tools.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.updates.DoodleAssets;
import app.adapters.ImageListAdapter;

import app.activity.ResultCallback;
import app.callbacks.ValueCallback;
import app.editor.DrawingEditor;
import app.sheet.SheetDialog;
import app.ui.DialogClickHandler;
import app.ui.DismissClickListener;

import com.cytatec.dranenia.R;
import com.cytatec.dranenia.fragments.tools.ToolsFragment;

import java.util.ArrayList;
import java.util.Map;

public final class ImagePickCallback implements ValueCallback, ResultCallback {
    public final ToolsFragment fragment;

    public ImagePickCallback(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public void onResult(Object result) {
        Uri uri = (Uri) result;
        ToolsFragment toolsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
        // A null Uri means no image was picked, so nothing happens; failures while opening the
        // crop dialog are reported with a short message.
        if (uri != null) {
            try {
                toolsFragment.showCropDialog(uri);
            } catch (Exception unused) {
                Toast.makeText(toolsFragment.requireContext(), "Could not open the image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The editor's bottom navigation: Text asks for a text and adds it (DialogClickHandler, default
     * type); Image opens the sheet of ImageSheetClickListener (a JPEG for the crop dialog, see
     * onResult, or the board colour); Assets opens the asset sheet; Hand opens the hand picker
     * (ImageListAdapter, HandImageCallback).
     */
    @Override
    public boolean onItemSelected(MenuItem item) {
        ToolsFragment toolsFragment = this.fragment;
        DrawingEditor editor = (DrawingEditor) toolsFragment.getToolsViewModel().editor.d();
        int id = item.getItemId();
        if (id == R.id.menu_add_text) {
            if (editor != null) {
                View view = View.inflate(toolsFragment.requireContext(), R.layout.dialog_edit_text, null);
                EditText editText = (EditText) view.findViewById(R.id.editText);
                new AlertDialog.Builder(toolsFragment.requireContext())
                        .setView(view)
                        .setNegativeButton("Cancel", new DismissClickListener(1))
                        .setPositiveButton("Ok", new DialogClickHandler(editText, 6, editor))
                        .create().show();
            }
        } else if (id == R.id.menu_add_image) {
            SheetDialog sheet = new SheetDialog(toolsFragment.requireContext());
            View view = View.inflate(toolsFragment.requireContext(), R.layout.sheet_image_options, null);
            view.findViewById(R.id.image_option_pick).setOnClickListener(new ImageSheetClickListener(toolsFragment, sheet, 0));
            view.findViewById(R.id.image_option_board_color).setOnClickListener(new ImageSheetClickListener(toolsFragment, sheet, 1));
            sheet.setContentView(view);
            sheet.show();
        } else if (id == R.id.menu_add_asset) {
            // The sheet is a destination of the activity's graph (as the purchase sheet in
            // ToolsFragment.showMaxPagesToast), so closing it leaves the board panel as it is.
            s1.a_2.o(toolsFragment.requireActivity(), R.id.nav_host_fragment_content_main).l(R.id.assetFragment);
        } else if (id == R.id.menu_pick_hand) {
            // The hands of DoodleAssets in a grid, the current one highlighted; a tap sets the
            // editor's hand and closes the dialog (HandImageCallback).
            if (editor != null) {
                ArrayList hands = new ArrayList();
                int selected = 0;
                for (Map.Entry<String, Integer> hand : DoodleAssets.handDrawables.entrySet()) {
                    if (hand.getKey().equals(editor.handStyle)) {
                        selected = hands.size();
                    }
                    hands.add(new S4.d_2(hand.getKey(), hand.getValue()));
                }
                e5.m_2 dialogRef = new e5.m_2();
                RecyclerView grid = new RecyclerView(toolsFragment.requireContext());
                grid.setLayoutManager(new GridLayoutManager(toolsFragment.requireContext(), 4));
                grid.setAdapter(new ImageListAdapter(hands, selected, new HandImageCallback(toolsFragment, dialogRef)));
                dialogRef.b = new androidx.appcompat.app.AlertDialog.Builder(toolsFragment.requireContext()).setView(grid).show();
            }
        }
        return false;
    }
}
