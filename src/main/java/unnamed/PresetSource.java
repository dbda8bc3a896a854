package unnamed;

import android.net.Uri;

/** A provider whose playlist lies at one preset address, whatever the account holds. */
public final class PresetSource extends PlaylistSource2 {
    public final String presetUrl;

    public PresetSource(String presetUrl) {
        super(null, null, null, 15);
        this.presetUrl = presetUrl;
    }

    @Override
    public final Uri getUri() {
        return Uri.parse(this.presetUrl);
    }
}
