package n5;

import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers under its obfuscated name: `a` Default, `b` IO. */
public final class D_2 {
    public static final u5.e_2 a = new u5.e_2(Dispatchers.getDefault());
    public static final V4.i_2 b = V4.i_2.of(Dispatchers.getIO());

    private D_2() {
    }
}
