package ui.listeners;

import support.MovieCreateBinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;

import com.cytatec.dranenia.fragments.create.MovieCreateFragment;

import intrinsics.Intrinsics;

import widgets.QueryTextListener;

/**
 * Kind 0 watches the project-name field. Any other kind is a SearchView's own query watcher.
 */
public final class SearchTextWatcher implements TextWatcher {
    
    public final int kind;
    public final Object target;

    public SearchTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            // Kind 0 falls through to the default branch.
            case 0: {
            
            }
            default: {
                onEditableAfter(editable);
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.kind) {
            case 0: {
            
            }
            default: {
                return;
            }
        }
    }
    
    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.kind) {
            case 0: {
                MovieCreateFragment fragment = (MovieCreateFragment)this.target;
                MovieCreateBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The continue button is enabled only for non-empty text. Empty text does not
                // clear projectName, so the last non-empty name is kept.
                boolean hasText = !(text == null || text.length() == 0);
                ((Button) binding.continueButton).setEnabled(hasText);
                if (!(text == null || text.length() == 0)) {
                    CreateProjectViewModel viewModel = (CreateProjectViewModel) fragment.viewModel.getValue();
                    String name = text.toString();
                    Intrinsics.checkNotNullParameter("name", name);
                    viewModel.projectName.g(name);
                }
                break;
            }
            default: {
                SearchView searchView = (SearchView)this.target;
                // Stores the current text in h0 before deciding visibility.
                boolean empty = TextUtils.isEmpty(searchView.h0 = searchView.w.getText());
                searchView.x(!empty);
                int visibility = 8;
                // D becomes visible (0) only when f0 is set, V is not, and the text is empty;
                // otherwise it stays gone (8).
                if (searchView.f0 && !searchView.V && empty) {
                    searchView.B.setVisibility(8);
                    visibility = 0;
                }
                searchView.D.setVisibility(visibility);
                searchView.t();
                searchView.w();
                // The listener is reached only when the text differs from g0. g0 is updated
                // afterwards so the next call compares against this text.
                if (searchView.R != null && !TextUtils.equals(text, searchView.g0)) {
                    QueryTextListener queryListener = searchView.R;
                    text.toString();
                    queryListener.getClass();
                }
                searchView.g0 = text.toString();
                break;
            }
        }
    }

    private void onEditableAfter(Editable editable) {
    }

    private void onEditableBefore(Editable editable) {
    }

    private void onChangeBefore(int start, int count, int after, CharSequence text) {
    }
    
    private void onChangeAfter(int start, int before, int count, CharSequence text) {
    }
    
}
