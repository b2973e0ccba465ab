package androidx.lifecycle;

/** Invented name for LifecycleOwner (the owner that e_2's callbacks receive). */
public interface u_2 extends LifecycleOwner {
}
