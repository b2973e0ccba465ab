package t2;

/** Invented name for Glide's RequestOptions; see a_2. */
public class e_2 extends a_2 {
}
