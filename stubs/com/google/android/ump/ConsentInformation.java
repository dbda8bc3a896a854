// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry here serves.
package com.google.android.ump;

/** The user's consent state; with no consent service, consent is never required. */
public interface ConsentInformation {
    int CONSENT_STATUS_NOT_REQUIRED = 1;

    int getConsentStatus();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
