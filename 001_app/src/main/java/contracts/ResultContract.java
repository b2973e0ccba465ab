package contracts;

/** Invented name for the merged ActivityResultContracts class; the modes are e.a_2's. */
public class ResultContract extends e.a_2 {
    public ResultContract(int mode) {
        super(mode);
    }
}
