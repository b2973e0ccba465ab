// Stand-in for the piemods.Protect app-protection hook: does nothing.
package piemods;

/**
 * Stand-in for the app-protection hook (piemods.Protect) that the application class calls from
 * its static block. It does nothing and decodes nothing.
 */
public final class Protect {
    private Protect() {
    }

    public static void initDcc() {
    }
}
