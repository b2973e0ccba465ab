package app.adapters;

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
     * Both kinds are built the same way. The kind only changes how getView reads and labels an
     * entry.
     */
    public final int kind;
    public final ArrayList data;
    public final LayoutInflater inflater;

    public VoiceLocaleAdapter(Context context, ArrayList data, int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.data = data;
                LayoutInflater from = LayoutInflater.from(context);
                e5.g_2.d("from(...)", from);
                this.inflater = from;
                return;
            }
            default: {
                this.data = data;
                LayoutInflater from2 = LayoutInflater.from(context);
                e5.g_2.d("from(...)", from2);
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

    /**
     * Rows report no item and id 0, so callers must read entries from data directly.
     */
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
                e5.g_2.e("parent", parent);
                // A recycled row view is reused. A new one is inflated only when none is given.
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.voice_locale_layout, parent, false);
                }
                Object localeList = this.data.get(i);
                e5.g_2.d("get(...)", localeList);
                Locale locale = (Locale) localeList;
                View findViewById = convertView.findViewById(R.id.modeSpinnerName);
                ((TextView) findViewById).setText("[" + locale + "] " + locale.getDisplayLanguage());
                break;
            default:
                e5.g_2.e("parent", parent);
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.voice_locale_layout, parent, false);
                }
                Object voiceList = this.data.get(i);
                e5.g_2.d("get(...)", voiceList);
                Voice voice = (Voice) voiceList;
                View findViewById2 = convertView.findViewById(R.id.modeSpinnerName);
                ((TextView) findViewById2).setText("[" + voice.getName() + "] " + voice.getLocale().getDisplayLanguage());
                break;
        }
        return convertView;
    }
}
