/*
 * Wraps a list of topics and compares it as an unordered collection. equals checks the list sizes
 * first and then the sets of elements, so order does not matter. hashCode hashes the same set, so
 * equal objects get equal hashes.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class Topics {
    public final List topics;

    public Topics(List list) {
        Intrinsics.checkNotNullParameter(list, "topics");
        this.topics = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topics)) {
            return false;
        }
        Topics other = (Topics)obj;
        // Sizes are compared on the lists. So [a, a, b] equals [a, b, b], with the same size and
        // set, while [a, b] does not equal [a, a, b].
        if (this.topics.size() != other.topics.size()) {
            return false;
        }
        return new HashSet<>((Collection)this.topics).equals(new HashSet<>((Collection)other.topics));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(new HashSet<>((Collection)this.topics));
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
