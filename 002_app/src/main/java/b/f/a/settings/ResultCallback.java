/*
 * Callback receiving an identifier, a second string and a remove flag.
 */
package b.f.a.settings;

public interface ResultCallback{

   void onResult(String identifier, String with, boolean remove);
}
