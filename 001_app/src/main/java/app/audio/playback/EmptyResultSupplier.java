package app.audio.playback;

import kotlin.Unit;

/**
 * Every kind returns the same Unit.INSTANCE, so these instances serve as no-op callbacks, for example in
 * PlaybackSyncFunction. They differ only in kind.
 */
public final class EmptyResultSupplier extends e5.h implements d5.a_2
{
    public static final EmptyResultSupplier indexZero = new EmptyResultSupplier(0, 0);
    public static final EmptyResultSupplier indexOne = new EmptyResultSupplier(0, 1);
    public static final EmptyResultSupplier indexTwo = new EmptyResultSupplier(0, 2);
    public static final EmptyResultSupplier indexThree = new EmptyResultSupplier(0, 3);
    public final int kind;
    public EmptyResultSupplier(int arity, int kind)
    {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object a()
    {
        switch (this.kind)
        {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
