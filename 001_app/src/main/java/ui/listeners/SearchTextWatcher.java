/*
 * Watches the movie-create name field when kind is 0; other kinds have no behaviour. For kind 0,
 * each text change enables the next button only for non-empty text and stores that text as the
 * view model's project name. afterTextChanged and beforeTextChanged do nothing for any kind, since
 * kind 0 falls through to the default branches.
 */
package ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import viewbinding.MovieCreateBinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;

import com.cytatec.dranenia.fragments.create.MovieCreateFragment;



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
            // The empty case 0 has no break, so it falls through into default.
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
                // Null and empty text both disable the button.
                boolean hasText = !(text == null || text.length() == 0);
                ((Button) binding.nextButton).setEnabled(hasText);
                // Only non-empty text is pushed into projectName, so clearing the field disables
                // the button but leaves the last stored name, e.g. typing "a" then deleting it
                // keeps "a".
                if (!(text == null || text.length() == 0)) {
                    CreateProjectViewModel viewModel = (CreateProjectViewModel) fragment.viewModel.getValue();
                    String name = text.toString();
                    Intrinsics.checkNotNullParameter(name, "name");
                    viewModel.projectName.g(name);
                }
                break;
            }
            default: {
                // AppCompat SearchView's own query watcher, merged into this class by the
                // build; the real SearchView (androidx.appcompat) watches its field itself.
                break;
            }
        }
    }

    /**
     * Empty, so after-change events have no effect.
     */
    private void onEditableAfter(Editable editable) {
    }

    private void onEditableBefore(Editable editable) {
    }

    private void onChangeBefore(int start, int count, int after, CharSequence text) {
    }
    
    private void onChangeAfter(int start, int before, int count, CharSequence text) {
    }
    
}
