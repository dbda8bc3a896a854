/*
 * Brings MainActivity back to the front when the screen turns on. The receiver registers only
 * while auto start and the screen-on launch setting are enabled. Each broadcast re-checks both
 * settings and whether the ActivityTracker has seen a resume. When the app is not visible it
 * launches at once; when it is visible, a task on the main handler launches it after
 * screenOnDelay, but only if the device is then interactive and unlocked. Launch failures are
 * passed to Clock.report and not thrown.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.PowerManager;

import studio.daldefen.ottnavigator.MainActivity;

public final class ScreenOnReceiver extends AutoRegisterReceiver {

    public static final long screenOnDelay = (long) MathUtils.scale(5, 1000.0);

    public final ActivityTracker settings;

    public ScreenOnReceiver(ActivityTracker settings) {
        super(Intent.ACTION_SCREEN_ON);

        this.settings = settings;
    }

    /**
     * Sends the event name, then starts MainActivity with FLAG_ACTIVITY_NEW_TASK, which a
     * non-activity context needs. An exception from either step is caught and reported.
     */
    public static void launchMainActivity(Context context, String source) {
        try {
            ErrorReporter.sendEvent(source);

            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            Clock.report(ex, null);
        }
    }

    @Override
    public final boolean shouldRegister() {
        return AppFlags.autoStartAllowed &&
                Settings2.screenOnLaunch.getBoolean(true);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The registration conditions are checked again because settings can change while the
        // receiver stays registered.
        if (!Intent.ACTION_SCREEN_ON.equals(intent.getAction()) ||
                !AppFlags.autoStartAllowed ||
                !Settings2.screenOnLaunch.getBoolean(true) ||
                this.settings.hasResumed()) {
            return;
        }

        // Not visible: bring the main activity up right away
        if (!this.settings.visible) {
            launchMainActivity(context, "run_screen_on");
            return;
        }
        // The delayed task holds the application context, which stays valid after onReceive
        // returns.
        final Context appContext = context.getApplicationContext();

        // Visible: relaunch later, once the screen is interactive and unlocked
        Runnable backToForegroundTask = new Runnable() {
            @Override
            public void run() {
                try {
                    // The tracker is checked again at run time, since the app may have resumed or
                    // stopped being visible during the delay.
                    if (!settings.visible || settings.hasResumed()) return;

                    PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
                    // A missing PowerManager or KeyguardManager counts as interactive or unlocked,
                    // so an absent service doesn't block the launch.
                    if ((powerManager == null || powerManager.isInteractive())) {
                        KeyguardManager keyguardManager = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
                        if ((keyguardManager == null || !keyguardManager.isKeyguardLocked())) {
                            // wasScreenOff is set only on this delayed path, just before the
                            // launch.
                            MainActivity.wasScreenOff = true;
                            launchMainActivity(appContext, "run_screen_on_back");
                        }
                    }
                } catch (Exception ex) {
                    Clock.report(ex, null);
                }
            }
        };

        long delay = screenOnDelay;
        // A delay of zero or less posts the task to run as soon as possible instead of delayed.
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(backToForegroundTask);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(backToForegroundTask, delay);
        }
    }
}
