package app.adapters;

/**
 * A list row that reacts when a drag or swipe on it ends (ReorderCallback mode 1). The rows of the
 * arrange dialog have nothing to do then.
 */
public interface DeferredState {
}
