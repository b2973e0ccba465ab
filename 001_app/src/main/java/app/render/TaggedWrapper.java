package app.render;

/**
 * A value tagged with the call site that made it: (target, 6) carries the text-path view whose
 * painter listener shows it when the drawing starts; (1) is the empty ad-request holder that
 * AdRequestWrapper takes.
 */
public final class TaggedWrapper {
    public final Object target;
    public final int tag;

    public TaggedWrapper(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    public TaggedWrapper(int tag) {
        this(null, tag);
    }
}
