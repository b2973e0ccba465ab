package jobs;

import com.cytatec.dranenia.MainActivity;
import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine MainActivity launches on a background dispatcher once the user is known not to
 * be ad-free: it starts the mobile ads SDK with the activity.
 */
public final class ActivityRefreshJob implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MainActivity activity;
    public final Continuation<? super Unit> completion;

    public ActivityRefreshJob(MainActivity activity, Continuation<? super Unit> completion) {
        this.activity = activity;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        MobileAds.initialize(this.activity);
        return Unit.INSTANCE;
    }
}
