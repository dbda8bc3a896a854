/*
 * Runnable that builds an Intent from decoded strings and starts it from the exporter's activity
 * for a result. The Intent gets an action, a category, a MIME type and an extra holding an array
 * of six decoded strings. If no activity can handle the Intent, nothing happens. Any other
 * exception goes to Clock.report.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public final class PickerLauncher implements Runnable {
    public final PlaylistExporter exporter;

    public PickerLauncher(PlaylistExporter exporter) {
        this.exporter = exporter;
    }

    @Override
    public final void run() {
        try {
            Activity activity = exporter.activity;
            final Intent intent = new Intent(EncodedStringBank.decode(3));
            intent.addCategory(StringDecoder35.decode(1));
            intent.setType(StringDecoder9.decode(0));
            intent.putExtra(StringLookup2.decode(0), new String[]{EncodedStringSource.decode(4), StringTable15.decode(0), StringDecoder40.decode(0), StringDecryptor3.decrypt(1), StringDecoder17.decode(2), XorStringTableA6.get(1)});
            // Request code 1014 lets the activity's onActivityResult tell this result apart from
            // the others it receives.
            activity.startActivityForResult(intent, 1014);
        } catch (ActivityNotFoundException e) {
        } catch (Exception e2) {
            Clock.report(e2, null);
        }
    }

}
