package app.widget2;

import views.ViewContract;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewContract {
    public static final int DEFAULT_STATE = 0x0;

    protected BaseConstraintLayout() {
        // Both the Context and the attribute set passed up are null.
        super(null, null);
    }
}
