package contracts;

/** Invented name for the merged ActivityResultContracts class; the modes are e.a_2's. */
public class LauncherContract extends e.a_2 {
    public LauncherContract(int mode) {
        super(mode);
    }
}
