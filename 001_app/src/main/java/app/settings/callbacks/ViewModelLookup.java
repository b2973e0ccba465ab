/*
 * Supplies, for each kind, one of the objects a view-model lookup needs. Every branch except one
 * reads from the fragment's activity, so the view models are shared with the activity. Kinds 0 to
 * 23 repeat a cycle of three: store (0, 3, … 21), creation extras (1, 4, … 22) and factory (2, 5,
 * … 23). Kind 24 returns a navigation back stack entry, and kinds 25 to 27 resume the cycle. Kind
 * 28 returns a store, and the default returns extras.
 */
package app.settings.callbacks;

import com.cytatec.dranenia.R;
import fragment.BaseFragment;

import viewmodels.FragmentViewModels;

import functions.CompletionCallback;

import kotlin.jvm.internal.Lambda;

import navhost.FileCopier;

public final class ViewModelLookup extends Lambda implements CompletionCallback {
    public final int kind;
    /**
     * The fragment whose activity, or navigation controller for kind 24, provides the value.
     */
    public final BaseFragment owner;

    public ViewModelLookup(int kind, BaseFragment owner) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    // Supplies the store, creation extras or factory of the activity-scoped view models
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity() throws IllegalStateException if the fragment is not attached,
                // so invoke must run while the owner has an activity.
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                // Passes the owner and a descriptive string to FragmentViewModels.defaultFactory,
                // which supplies the factory.
                return FragmentViewModels.defaultFactory(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 3:
                return this.owner.requireActivity().getViewModelStore();
            case 4:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return FragmentViewModels.defaultFactory(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 6:
                return this.owner.requireActivity().getViewModelStore();
            case 7:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 8:
                return FragmentViewModels.defaultFactory(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 9:
                return this.owner.requireActivity().getViewModelStore();
            case 10:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 11:
                return FragmentViewModels.defaultFactory(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 12:
                return this.owner.requireActivity().getViewModelStore();
            case 13:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 14:
                return FragmentViewModels.defaultFactory(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 15:
                return this.owner.requireActivity().getViewModelStore();
            case 16:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 17:
                return FragmentViewModels.defaultFactory(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 18:
                return this.owner.requireActivity().getViewModelStore();
            case 19:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 20:
                return FragmentViewModels.defaultFactory(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 21:
                return this.owner.requireActivity().getViewModelStore();
            case 22:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 23:
                return FragmentViewModels.defaultFactory(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 24:
                // The only kind that does not read from the activity: it returns the back stack
                // entry of scroll_nav from the FileCopier.of controller.
                return FileCopier.of(this.owner).getBackStackEntry(R.id.scroll_nav);
            case 25:
                return this.owner.requireActivity().getViewModelStore();
            case 26:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 27:
                return FragmentViewModels.defaultFactory(this.owner, "requireActivity().defaultViewModelProviderFactory");
            case 28:
                return this.owner.requireActivity().getViewModelStore();
            // Covers 29 and above as well as negative kinds, all of which return the activity's
            // creation extras.
            default:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
