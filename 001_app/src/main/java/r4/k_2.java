package r4;

/**
 * Invented name for Snackbar's BaseCallback: a(snackbar) is onDismissed (its event argument, which
 * the app never reads, was dropped). The snackbar comes as the r4.l_2 it was registered on.
 */
public abstract class k_2 {
    /** onDismissed(snackbar) */
    public void a(Object snackbar) {
    }
}
