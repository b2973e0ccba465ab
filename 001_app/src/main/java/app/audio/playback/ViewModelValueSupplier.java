/*
 * Returns one value from a view model each time a() is called, fetching the view model through
 * getValue on every call rather than at construction.
 */
package app.audio.playback;

public final class ViewModelValueSupplier extends e5.h implements d5.a_2
{
    public final int kind;
    public final S4.b_2 viewModelLazy;

    public ViewModelValueSupplier(S4.g_2 viewModelLazy, int kind)
    {
        super(0);
        this.kind = kind;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object a()
    {
        // The kinds repeat in threes: 0, 3 and 6 return d(); 1, 4 and 7 return c(); 2, 5, 8 and
        // any other value return the field s.
        switch (this.kind)
        {
            case 0:
                return ((k0.g_2) this.viewModelLazy.getValue()).d();
            case 1:
                return ((k0.g_2) this.viewModelLazy.getValue()).c();
            case 2:
                return ((k0.g_2) this.viewModelLazy.getValue()).s;
            case 3:
                return ((k0.g_2) this.viewModelLazy.getValue()).d();
            case 4:
                return ((k0.g_2) this.viewModelLazy.getValue()).c();
            case 5:
                return ((k0.g_2) this.viewModelLazy.getValue()).s;
            case 6:
                return ((k0.g_2) this.viewModelLazy.getValue()).d();
            case 7:
                return ((k0.g_2) this.viewModelLazy.getValue()).c();
            default:
                return ((k0.g_2) this.viewModelLazy.getValue()).s;
        }
    }
}
