/*
 * List adapter with one row per Locale, labelled with the locale in brackets followed by its
 * language name.
 */
package app.drawing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytatec.doodlify.R;

import java.util.ArrayList;
import java.util.Locale;

public class LocaleAdapter extends BaseAdapter {

    public ArrayList<Locale> locales;
    public LayoutInflater inflater;

    public LocaleAdapter(Context context, ArrayList<Locale> locales) {
        this.locales = locales;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.locales.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem gives null and getItemId gives 0 for every row, so rows can only be told apart
        // by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call; convertView is not reused.
        View view = inflater.inflate(R.layout.list_item_locale, null);
        Locale locale = (Locale) this.locales.get(position);

        if (null != locale) {

            TextView title = (TextView) view.findViewById(R.id.language_title);
            // Locale.FRANCE under an English default locale gives "[fr_FR] French", since
            // getDisplayLanguage uses the default locale.
            title.setText("[" + locale + "] " + locale.getDisplayLanguage());
        }

        return view;
    }
}
