package collections;

import kotlin.collections.AbstractCollection;

/** kotlin.collections.AbstractCollection under an invented name. */
public abstract class BaseCollection<E> extends AbstractCollection<E> {
    protected BaseCollection() {
    }
}
