/*
 * Holds one payload object whose type depends on an integer kind and serves it through several
 * unrelated interfaces: a notification template hook, a loader factory, a value source, a bounded
 * key queue and a task wrapper. The int constructor builds the payload only for kinds 2 and 3,
 * while the two-argument constructor stores any payload as given. Each method casts the payload to
 * the type it needs, so callers must only use the methods that match the payload they built, or
 * the cast throws ClassCastException.
 */
package app.base;

import android.os.Bundle;

import app.flow.FlowHandle;
import app.functions.CompletionCallback;
import app.keyframes.Keyframe;
import app.loader.DelegatingLoader;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.LoaderSource;
import app.notification.NotificationBuilder;
import app.pool.PoolKey;
import app.result.Outcome;
import app.tasks.Task;
import app.util.TextUtil;
import app.values.ValueSource;

import com.google.android.gms.internal.ads.Kd;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

public abstract class TaggedHolder implements LoaderFactory, ValueSource {

    public final int kind;
    public Object payload;

    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2: {
                // Kind 2 wraps this holder in a Task, which createFlow later reads back out of the
                // payload.
                this.payload = new Task(this, 18);
                break;
            }
            case 3: {
                char[] chars = TextUtil.CHARS;
                // Kind 3 starts an empty deque sized for the 20-entry limit that enqueue enforces.
                this.payload = new ArrayDeque(20);
                break;
            }
            default:
                break;
        }
    }

    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.payload = value;
    }
    public void putCompatTemplate(Bundle bundle) {
        bundle.putString(
                "androidx.core.app.extra.COMPAT_TEMPLATE", getTemplate());
    }

    public abstract void bind(NotificationBuilder builder);

    public abstract String getTemplate();

    public Outcome getResult() {
        return (Outcome)((CompletionCallback)this.payload).invoke();
    }

    public void enqueue(PoolKey key) {
        ArrayDeque arrayDeque = (ArrayDeque)this.payload;
        // A key offered once the deque already holds 20 is dropped silently, so the queue never
        // grows past 20.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(key);
        }
    }

    public abstract void run();

    public FlowHandle createFlow() {
        return Kd.a.a((Task)this.payload);
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        return new DelegatingLoader((LoaderSource)this.payload, 2);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 5: {
                StringBuilder stringBuilder = new StringBuilder();
                List list = (List)this.payload;
                if (!list.isEmpty()) {
                    stringBuilder.append("values=");
                    // For a payload list [1, 2] this gives "values=[1, 2]"; an empty list gives an
                    // empty string.
                    stringBuilder.append(Arrays.toString(list.toArray()));
                }
                return stringBuilder.toString();
            }
        }
    }

    @Override
    public List getValues() {
        return (List)this.payload;
    }

    @Override
    public boolean isStatic() {
        List<Keyframe> list = (List)this.payload;
        // True for no keyframes or exactly one static keyframe; a list of two or more keyframes is
        // never static here.
        return list.isEmpty() || list.size() == 1 && list.get(0).isStatic();
    }
}
