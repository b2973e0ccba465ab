/*
 * Abstract ConstraintLayout base that adds the ViewContract interface and passes the context and
 * attributes straight to the parent constructor.
 */
package app.widget2;

import views.ViewContract;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewContract {
    public static final int DEFAULT_STATE = 0x0;

    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
