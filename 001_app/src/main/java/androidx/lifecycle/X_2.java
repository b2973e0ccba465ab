package androidx.lifecycle;

/** Invented name for ViewModel. */
public abstract class X_2 extends ViewModel {
}
