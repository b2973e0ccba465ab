package viewmodel;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * The producers of MainActivity's activity-scoped view models (activity-ktx viewModels()), merged
 * behind `kind`. Kinds 4 to 12 come in groups of three, one group a view model: the default
 * factory, the view model store, the default creation extras.
 */
public final class ViewModelProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProducer(ComponentActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind < 4) {
            throw new IllegalArgumentException("ViewModelProducer kind " + this.kind);
        }
        switch ((this.kind - 4) % 3) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
