/*
 * Applies the locale picked in a spinner to the speech engine, saves its string form under the
 * "language" preference, then notifies the owning dialog.
 */
package b.f.a.settings;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Locale;

public class LocaleSelectListener implements AdapterView.OnItemSelectedListener {

    public final TextToSpeechDialog owner;
    public final ArrayList locales;

    public LocaleSelectListener(TextToSpeechDialog owner, ArrayList locales) {
        this.owner = owner;
        this.locales = locales;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes locales directly, so the list must match the spinner's item order.
        owner.speechEngine.textToSpeech.setLanguage((Locale) locales.get(i));
        owner.preferencesEditor.putString("language", ((Locale)locales.get(i)).toString());
        // commit writes synchronously, before the owner is notified.
        owner.preferencesEditor.commit();
        owner.onLocaleSelected((Locale) locales.get(i));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
