/*
 * Process-wide store for consent state, kept in SharedPreferences files chosen per package. One
 * instance, created on the first getInstance call, keeps the Context passed that first time; every
 * read and write runs under one instance lock, and writes use commit, so they finish before the
 * call returns. Stored values include the user and server consent status, consented DSP data, the
 * under-age flag, the sync-window flag, consent info, the cached confirm result and a test device
 * id.
 */
package com.huawei.hms.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.ads.consent.constant.ConsentStatus;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class ConsentPreferences {
    private static ConsentPreferences instance;
    /**
     * Guards singleton creation only; preference access uses the separate lock below.
     */
    private static final byte[] instanceLock = new byte[0];
    private final byte[] lock = new byte[0];
    private Context context;

    private ConsentPreferences(Context context) {
        this.context = context;
    }

    public static ConsentPreferences getInstance(Context context) {
        return getOrCreateInstance(context);
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    private static ConsentPreferences getOrCreateInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new ConsentPreferences(context);
            }
            return instance;
        }
    }

    /**
     * A null or empty package name selects the shared file HiAdConsent_sp, otherwise
     * HiAdConsent_sp_ plus the name; if opening the per-package file throws, the shared file is
     * used instead, so values can land in the common file. Both are opened with mode 4.
     */
    private SharedPreferences getPreferences(String packageName) {
        String spName = TextUtils.isEmpty(packageName) ? "HiAdConsent_sp" : "HiAdConsent_sp_" + packageName;
        try {
            return context.getSharedPreferences(spName, 4);
        } catch (Exception e) {
            Log.w("SpHandler", "getSharedPreferences exception\uff1a" + e.getClass().getSimpleName());
            return context.getSharedPreferences("HiAdConsent_sp", 4);
        }
    }

    /**
     * Created once: when the shared file holds no id, a random UUID is generated and stored, and
     * later calls return it. Reading and storing share the lock, so concurrent callers in this
     * process get the same id.
     */
    public String getTestDeviceId() {
        String testDeviceId;
        synchronized (lock) {
            testDeviceId = getPreferences(null).getString("consent_test_device_id", null);
            if (TextUtils.isEmpty(testDeviceId)) {
                testDeviceId = UUID.randomUUID().toString();
                getPreferences(null).edit().putString("consent_test_device_id", testDeviceId).commit();
            }
        }
        return testDeviceId;
    }

    public String getConsentInfo(String packageName) {
        String consentInfo;
        synchronized (lock) {
            consentInfo = getPreferences(packageName).getString("consent_info_key", null);
        }
        return consentInfo;
    }

    public void setConsentResultStatus(int status, String packageName) {
        synchronized (lock) {
            getPreferences(packageName).edit().putInt("consent_result_status", status).commit();
        }
    }

    public void setServerConsentStatus(String packageName, int status) {
        synchronized (lock) {
            getPreferences(packageName).edit().putInt("server_consent_status", status).commit();
        }
    }

    /**
     * A null timestamp is stored as 0, which getServerConsentStatusTimestamp also returns when
     * nothing is stored; ConsentStatusProcessor treats 0 as no timestamp.
     */
    public void setServerConsentStatusTimestamp(String packageName, Long timestamp) {
        Long time;
        synchronized (lock) {
            if (timestamp == null) {
                time = 0L;
            } else {
                time = timestamp;
            }
            getPreferences(packageName).edit().putLong("server_consent_status_timestamp", time).commit();
        }
    }

    /**
     * A null value is ignored, so it cannot be used to erase the stored info.
     */
    public void setConsentInfo(String consentInfo, String packageName) {
        if (consentInfo == null) {
            return;
        }
        synchronized (lock) {
            getPreferences(packageName).edit().putString("consent_info_key", consentInfo).commit();
        }
    }

    /**
     * A null or empty list is ignored and any earlier set is kept; duplicate ids collapse in the
     * stored set and list order is not kept.
     */
    public void setServerConsentedDspIds(String packageName, List<String> dspIds) {
        synchronized (lock) {
            if (dspIds == null || dspIds.size() == 0) {
                return;
            }
            getPreferences(packageName).edit().putStringSet("server_consented_dsp_ids", new HashSet<>(dspIds)).commit();
        }
    }

    public void setWithinConsentSyncTime(String packageName, boolean isWithinConsentSyncTime) {
        synchronized (lock) {
            getPreferences(packageName).edit().putBoolean("within_consent_sync_time", isWithinConsentSyncTime).commit();
        }
    }

    public void setUnderAge(boolean isUnderAge, String packageName) {
        synchronized (lock) {
            getPreferences(packageName).edit().putBoolean("consent_under_age_key", isUnderAge).commit();
        }
    }

    public String getConfirmResult(String packageName) {
        String confirmResult;
        synchronized (lock) {
            confirmResult = getPreferences(packageName).getString("consent_confirm_result_key", null);
        }
        return confirmResult;
    }

    /**
     * Null is ignored; ConsentResultReporter clears the cache by storing an empty string instead.
     */
    public void setConfirmResult(String confirmResult, String packageName) {
        if (confirmResult == null) {
            return;
        }
        synchronized (lock) {
            getPreferences(packageName).edit().putString("consent_confirm_result_key", confirmResult).commit();
        }
    }

    public int getConsentResultStatus(String packageName) {
        int statusValue;
        synchronized (lock) {
            // Falls back to the UNKNOWN status value when nothing is stored.
            statusValue = getPreferences(packageName).getInt("consent_result_status", ConsentStatus.UNKNOWN.getValue());
        }
        return statusValue;
    }

    public void setConsentedDsp(String consentedDsp, String packageName) {
        synchronized (lock) {
            getPreferences(packageName).edit().putString("consented_dsp", consentedDsp).commit();
        }
    }

    public boolean isUnderAge(String packageName) {
        boolean isUnderAge;
        synchronized (lock) {
            isUnderAge = getPreferences(packageName).getBoolean("consent_under_age_key", false);
        }
        return isUnderAge;
    }

    public String getConsentedDsp(String packageName) {
        String consentedDsp;
        synchronized (lock) {
            consentedDsp = getPreferences(packageName).getString("consented_dsp", null);
        }
        return consentedDsp;
    }

    public Long getServerConsentStatusTimestamp(String packageName) {
        Long timestamp;
        synchronized (lock) {
            timestamp = getPreferences(packageName).getLong("server_consent_status_timestamp", 0L);
        }
        return timestamp;
    }

    public boolean isWithinConsentSyncTime(String packageName) {
        boolean isWithinConsentSyncTime;
        synchronized (lock) {
            isWithinConsentSyncTime = getPreferences(packageName).getBoolean("within_consent_sync_time", false);
        }
        return isWithinConsentSyncTime;
    }

    public int getServerConsentStatus(String packageName) {
        int statusValue;
        synchronized (lock) {
            // -1 is returned when no server status was ever stored.
            statusValue = getPreferences(packageName).getInt("server_consent_status", -1);
        }
        return statusValue;
    }
}
