/*
 * Runs startup components named in a metadata bundle, building each one once and only after the
 * components it declares as dependencies. A single process-wide instance is created lazily under a
 * lock. discoverComponents collects the Initializer classes whose metadata value matches a string
 * resource, then calls initializeComponent on each. initializeComponent recurses into
 * dependencies, caches each result in initialized and uses a shared in-progress set to detect
 * cycles.
 */
package app.startup;

import app.errors.StartupException;
import app.tracing.Tracing;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile so that the unlocked first read in getInstance sees a fully built instance.
     */
    public static volatile AppInitializer instance;
    public final Context context;
    public final HashSet<Class<? extends Initializer>> components;
    public final HashMap<Class<?>, Object> initialized;

    public AppInitializer(Context context) {
        // Keeps the application context, so an Activity passed in is not held by the singleton.
        this.context = context.getApplicationContext();
        components = new HashSet<>();
        initialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }


    @SuppressWarnings("unchecked")
    public final void discoverComponents(Bundle metadata) {
        // metadata entries whose value equals this string name startup components
        String startupTag = context.getString(2132017186);
        // Null metadata means no components are discovered or initialized.
        if (metadata != null) {
            try {
                HashSet<Class<?>> dependencies = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    if (startupTag.equals(value)) {
                        // An unknown class name raises ClassNotFoundException, rethrown as
                        // StartupException; a matching class that is not an Initializer subtype is
                        // skipped.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<Initializer> component = (Class<Initializer>)clazz;
                            components.add(component);
                        }
                    }
                }

                for (Class<? extends Initializer> component : components) {
                    // One dependencies set is shared by all top-level calls; it is empty between
                    // them because each component is removed from it after a successful create.
                    initializeComponent(component, dependencies);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final Object initializeComponent(Class<? extends Initializer> component,
                                            HashSet<Class<?>> dependencies) {
        if (Tracing.isEnabled()) {
            Trace.beginSection(component.getSimpleName());
        }
        try {
            // The set holds the components still being created on this call path, so meeting one
            // again means a cycle. With A depending on B and B on A, initializing A adds A,
            // recurses into B, adds B, recurses into A and throws here; each enclosing catch then
            // wraps that error in StartupException.
            if (dependencies.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!initialized.containsKey(component)) {
                dependencies.add(component);
                try {
                    // Needs a no-argument constructor; a missing or failing one, like any error
                    // from dependencies() or create, becomes a StartupException.
                    Constructor<? extends Initializer> ctor = component.getDeclaredConstructor();
                    Initializer instance = ctor.newInstance();
                    List<Class<? extends Initializer>> componentDependencies = instance.dependencies();
                    if (!componentDependencies.isEmpty()) {
                        for (Class<? extends Initializer> clazz : componentDependencies) {
                            if (!initialized.containsKey(clazz)) {
                                initializeComponent(clazz, dependencies);
                            }
                        }
                    }
                    result = instance.create(context);
                    // Dropping the component from the in-progress set and caching its result means
                    // a later request for it takes the cache branch instead of failing the cycle
                    // check.
                    dependencies.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
