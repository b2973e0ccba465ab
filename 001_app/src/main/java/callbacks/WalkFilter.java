package callbacks;

import app.settings.callbacks.PreviewAnimationAction;
import kotlin.jvm.functions.Function2;

/** copyRecursively's onFail lambda: the app holds it as PreviewAnimationAction's default kind, so this hands on to it. */
public final class WalkFilter implements Function2 {
    private final PreviewAnimationAction action;

    public WalkFilter(Object onError, int kind) {
        this.action = new PreviewAnimationAction(onError, kind);
    }

    @Override
    public Object invoke(Object file, Object exception) {
        return action.invoke(file, exception);
    }
}
