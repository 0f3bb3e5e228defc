/*
 * Hands a map point to whatever app handles geo: links, and shows a toast instead of crashing when
 * no such app is installed.
 */
package my.welvovex.ramadanraya.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.Locale;

public class Utils {

    /**
     * Opens a map app at the point with a pin named label, e.g. "geo:3.139000,101.686900?q=3.139000,101.686900(Masjid)".
     */
    public static void openMapIntent(Context context, String label, double lat, double lng) {
        // Locale.ENGLISH keeps a dot as the decimal separator in locales that write a comma, and
        // Uri.encode escapes spaces or brackets in the label.
        String uri = String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f(%s)", lat, lng, lat, lng, Uri.encode(label));
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Please install a maps application", Toast.LENGTH_LONG).show();
        }
    }
}
