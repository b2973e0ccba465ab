package androidx.lifecycle;

/**
 * Invented name for MutableLiveData with its obfuscated members: d = getValue, e = observe,
 * f = postValue, g = setValue.
 */
public class C_2<T> extends MutableLiveData<T> {
    public C_2() {
        super();
    }

    public C_2(T value) {
        super(value);
    }

    /** getValue() */
    public T d() {
        return getValue();
    }

    /** observe(owner, observer) */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** postValue(value) */
    public void f(T value) {
        postValue(value);
    }

    /** setValue(value) */
    public void g(T value) {
        setValue(value);
    }
}
