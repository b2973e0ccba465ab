package androidx.lifecycle;

/** Invented name for LifecycleOwnerKt (lifecycle-runtime-ktx): f = lifecycleScope. */
public final class Q_2 {
    private Q_2() {
    }

    /** LifecycleOwner.lifecycleScope */
    public static LifecycleCoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
