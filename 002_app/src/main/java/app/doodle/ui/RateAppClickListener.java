/*
 * Click listener that opens this app's store page, trying a market: link first and falling back to
 * a Play Store web page when no app can handle that link.
 */
package app.doodle.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class RateAppClickListener implements View.OnClickListener {
    public final Activity activity;

    public RateAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ((Activity) this.activity).getPackageName()));
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // If no app handles market: links, startActivity throws ActivityNotFoundException and the
        // same page is opened as an https URL instead, without the flags set above.
        try {
            ((Activity) this.activity).startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            ((Activity) this.activity).startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + ((Activity) this.activity).getPackageName())));
        }
    }
}
