package unnamed;

import studio.daldefen.ottnavigator.AppStatus;

/**
 * With limited EPG updates on a restricted device, EpgLoader holds back the automatic load while
 * the app is in use: isBlocked is true once the app is in the background.
 */
public final class UpdateGuard {
    private UpdateGuard() {
    }

    public static boolean isBlocked() {
        return AppStatus.inBackground;
    }
}
