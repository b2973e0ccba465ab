/*
 * Supplies rows for an Android list widget from a list of either Locale or Voice objects, chosen
 * by kind. Both kinds inflate voice_locale_layout, reuse a given convertView and write one line
 * into its modeSpinnerName TextView; only the text format differs. getItem returns null and
 * getItemId returns 0 for every position, so a selection can only be mapped back through data by
 * position.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.speech.tts.Voice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import com.cytatec.dranenia.R;

// Kind 0 lists Locale entries, kind 1 lists Voice entries.
public final class VoiceLocaleAdapter extends BaseAdapter {
    /**
     * Any value other than 0 is handled as the Voice kind, because every switch sends it to
     * default.
     */
    public final int kind;
    public final ArrayList data;
    public final LayoutInflater inflater;

    public VoiceLocaleAdapter(Context context, ArrayList data, int kind) {
        super();
        this.kind = kind;
        // Both branches store the same list and inflater; kind only matters when rows are drawn.
        switch (kind) {
            case 1: {
                this.data = data;
                LayoutInflater from = LayoutInflater.from(context);
                Intrinsics.checkNotNullExpressionValue(from, "from(...)");
                this.inflater = from;
                return;
            }
            default: {
                this.data = data;
                LayoutInflater from2 = LayoutInflater.from(context);
                Intrinsics.checkNotNullExpressionValue(from2, "from(...)");
                this.inflater = from2;
                return;
            }
        }
    }

    public final int getCount() {
        return switch (this.kind) {
            case 0 -> this.data.size();
            default -> this.data.size();
        };
    }

    public final Object getItem(int i) {
        return switch (this.kind) {
            case 0 -> null;
            default -> null;
        };
    }

    public final long getItemId(int i) {
        return switch (this.kind) {
            case 0 -> 0L;
            default -> 0L;
        };
    }

    public final View getView(int i, View convertView, ViewGroup parent) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                if (convertView == null) {
                    // The row is inflated with attachToRoot false because getView returns it and
                    // the parent attaches it itself.
                    convertView = this.inflater.inflate(R.layout.voice_locale_layout, parent, false);
                }
                Object localeList = this.data.get(i);
                Intrinsics.checkNotNullExpressionValue(localeList, "get(...)");
                Locale locale = (Locale) localeList;
                // The text is the locale's toString in brackets followed by its display language.
                // For example, Locale.US gives "[en_US] English" when the default locale is
                // English.
                View findViewById = convertView.findViewById(R.id.modeSpinnerName);
                ((TextView) findViewById).setText("[" + locale + "] " + locale.getDisplayLanguage());
                break;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.voice_locale_layout, parent, false);
                }
                Object voiceList = this.data.get(i);
                Intrinsics.checkNotNullExpressionValue(voiceList, "get(...)");
                Voice voice = (Voice) voiceList;
                // For voices, the brackets hold getName, and the language comes from the voice's
                // own locale.
                View findViewById2 = convertView.findViewById(R.id.modeSpinnerName);
                ((TextView) findViewById2).setText("[" + voice.getName() + "] " + voice.getLocale().getDisplayLanguage());
                break;
        }
        return convertView;
    }
}
