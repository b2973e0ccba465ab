package androidx.lifecycle;

/**
 * Invented name for ProcessLifecycleOwner: p = the process-wide instance (get()), m = its
 * lifecycle, whose a(observer) is addObserver.
 */
public final class I_2 {
    public static final I_2 p = new I_2();

    public final ProcessLifecycle m = new ProcessLifecycle();

    private I_2() {
    }

    /** ProcessLifecycleOwner.get().getLifecycle() under its obfuscated member name. */
    public static final class ProcessLifecycle {
        /** addObserver(observer) */
        public void a(LifecycleObserver observer) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }
}
