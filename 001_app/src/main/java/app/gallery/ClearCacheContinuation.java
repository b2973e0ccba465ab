/*
 * Runs a coroutine body that clears the image cache on disk for the given context. invoke goes
 * through create to build a fresh continuation bound to the same context, runs its body once and
 * returns Unit. invokeSuspend refuses to run on the main looper, so callers must dispatch it to a
 * background thread.
 */
package app.gallery;

import kotlin.ResultKt;
import android.content.Context;
import android.os.Looper;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import suspending.BaseContinuation;

import helpers.CharData;

public final class ClearCacheContinuation extends BaseContinuation implements Function2 {
    public final Context context;

    public ClearCacheContinuation(Context context, Continuation continuation) {
        super(continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ClearCacheContinuation clearCache = (ClearCacheContinuation) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clearCache.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearCacheContinuation clearCache = new ClearCacheContinuation(context, continuation);
        return clearCache;
    }

    // Clears the Glide disk cache; only allowed off the main thread.
    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the resumed value is a failed Result, so a failure passed
        // in stops the body before the cache is touched.
        ResultKt.throwOnFailure(obj);
        com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(context);
        glide.getClass();
        char[] chars = CharData.chars;
        // A thread with no looper gets null from myLooper, which differs from the main looper and
        // so counts as a background thread; on the main thread the body throws instead.
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            glide.glide.clearDiskCache();
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("You must call this method on a background thread");
    }
}
