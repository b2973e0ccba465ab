package androidx.lifecycle;

/**
 * Invented name for DefaultLifecycleObserver whose callbacks take the owner as u_2. The real
 * callbacks hand the owner on under that name.
 */
public interface e_2 extends DefaultLifecycleObserver {
    @Override
    default void onStart(LifecycleOwner owner) {
        onStart(owner instanceof u_2 ? (u_2) owner : (u_2) owner::getLifecycle);
    }

    default void onStart(u_2 owner) {
    }
}
