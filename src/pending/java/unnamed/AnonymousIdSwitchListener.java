/*
 * Reacts to the switch on the OAID settings screen by passing the new checked state to the
 * activity's e0, then takes one of two paths chosen by the activity's c0 field. With c0 set, it
 * may reset the OAID, updates limit tracking unless a check says otherwise, reads the OAID before
 * and after, and schedules an OaidChangeTask carrying both values. Otherwise it logs and passes
 * the package name and state on. Both paths report the same pair of codes through d0.
 */
package unnamed;

import android.widget.CompoundButton;

import com.huawei.openalliance.ad.ppskit.ado;
import com.huawei.openalliance.ad.ppskit.handlers.ConfigSpHandler;
import com.huawei.opendevice.open.OAIDSettingActivity;

public final class AnonymousIdSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final OAIDSettingActivity activity;

    public AnonymousIdSwitchListener(OAIDSettingActivity oaidSettingActivity) {
        this.activity = oaidSettingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int staticValue = OAIDSettingActivity.v0;
        OAIDSettingActivity settingActivity = this.activity;
        settingActivity.e0(isChecked);
        String newOaid = "";
        if (settingActivity.c0) {
            boolean isLimitTracking = OaidHelper.isLimitTracking(settingActivity);
            com.huawei.openalliance.ad.ppskit.ny.b("OAIDSettingActivity", "handleAnonymousIDStatusChange isLimitTracking=" + isLimitTracking + ", isChecked=" + isChecked);
            // A reset is tried only when tracking is currently limited, the switch is being turned
            // off, and the stored OAID mode is not 1.
            if (isLimitTracking && !isChecked) {
                int oaidMode = ConfigSpHandler.a(settingActivity.getApplicationContext()).q();
                com.huawei.openalliance.ad.ppskit.ny.b("OAIDSettingActivity", "getOaidMode: " + oaidMode);
                if (1 != oaidMode) {
                    OaidHelper.applyOaidReset(settingActivity, true);
                }
            }
            // Both OAID reads fall back to "" when OpenDeviceException is thrown, so the change
            // task may receive empty values.
            String oldOaid = "";
            try {
                oldOaid = OaidHelper.getOaid(settingActivity);
            } catch (OpenDeviceException exception) {
                com.huawei.openalliance.ad.ppskit.ny.d("OAIDSettingActivity", "getOaid PpsOpenDeviceException");
            }
            // Limit tracking is written only when utils.b.a returns false for the activity.
            if (!com.huawei.openalliance.ad.ppskit.utils.b.a(settingActivity)) {
                OaidHelper.setLimitTracking(settingActivity, isChecked);
            }
            try {
                newOaid = OaidHelper.getOaid(settingActivity);
            } catch (OpenDeviceException exception) {
                com.huawei.openalliance.ad.ppskit.ny.d("OAIDSettingActivity", "getNewOaid PpsOpenDeviceException");
            }
            settingActivity.d0(isChecked ? "51" : "36", isChecked ? "limit_oaid_open" : "limit_oaid_close");
            com.huawei.openalliance.ad.ppskit.utils.v.f(new OaidChangeTask(settingActivity, isChecked ? "limitPersonalizedAdOn" : "limitPersonalizedAdOff", oldOaid, newOaid));
            // The extra report with the old OAID and "1" or "0" is sent only when c0() is true and
            // the configuration's O() equals 1; either way this path returns without reaching the
            // code below.
            if (settingActivity.c0() && 1 == ConfigSpHandler.a(settingActivity).O()) {
                ado.a().b(settingActivity.getApplicationContext(), oldOaid, isChecked ? "1" : "0");
                return;
            }
            return;
        }
        com.huawei.openalliance.ad.ppskit.ny.b("OAIDSettingActivity", "handleAnonymousIdStatusChange, isChecked: %s", Boolean.valueOf(isChecked));
        com.huawei.openalliance.ad.ppskit.handlers.at.a(settingActivity.getApplicationContext()).d(settingActivity.getPackageName(), isChecked);
        settingActivity.d0(isChecked ? "51" : "36", isChecked ? "limit_oaid_open" : "limit_oaid_close");
    }
}
