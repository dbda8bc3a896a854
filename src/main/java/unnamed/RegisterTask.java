/*
 * Runs one registration step as a Runnable. run hands the stored ReadyListener and a new
 * ActivityRunner(2, activity) to ProfileManager.setActiveProfile. Any Exception from that call is
 * logged through Clock.logError instead of escaping run.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RegisterTask implements Runnable {

    public final ReadyListener listener;
    public final FragmentActivity activity;

    public RegisterTask(ReadyListener readyListener, FragmentActivity fragmentActivity) {
        this.listener = readyListener;
        this.activity = fragmentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            CopyOnWriteArrayList<ReadyListener> copyOnWriteArrayList = ProfileManager.profiles;
            ProfileManager.setActiveProfile(this.listener, new ActivityRunner(2, this.activity));
        } catch (Exception e) {
            Logger5 logger5 = Clock.logger;
            Clock.logError(e, null);
        }
    }
}
