package app.tools.listeners;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import app.activity.ResultCallback;
import app.callbacks.ValueCallback;
import app.editor.DrawingEditor;
import app.lang.Checks;
import app.sheet.SheetDialog;
import app.ui.DialogClickHandler;
import app.ui.DismissClickListener;

import com.cytatec.dranenia.R;
import com.cytatec.dranenia.fragments.tools.ToolsFragment;

public final class ImagePickCallback implements ValueCallback, ResultCallback {
    public final ToolsFragment fragment;

    public ImagePickCallback(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public void onResult(Object result) {
        Uri uri = (Uri) result;
        ToolsFragment toolsFragment = this.fragment;
        Checks.checkParameter("this$0", toolsFragment);
        // A null Uri means no image was picked, so nothing happens; failures while opening the
        // crop dialog are swallowed.
        if (uri != null) {
            try {
                toolsFragment.showCropDialog(uri);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The editor's bottom navigation: Text asks for a text and adds it (DialogClickHandler, default
     * type); Image opens the sheet of ImageSheetClickListener (a JPEG for the crop dialog, see
     * onResult, or the board colour); Assets opens the asset sheet.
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
            NavHostFragment.findNavController(toolsFragment).navigate(R.id.assetFragment);
        }
        return false;
    }
}
