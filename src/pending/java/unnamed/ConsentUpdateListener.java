package unnamed;

import com.google.android.ump.ConsentInformation;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final CastSourceFactory host;

    public ConsentUpdateListener(CastSourceFactory activity) {
        this.host = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
    }
}
