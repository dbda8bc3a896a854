package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lambdas merged into one class, chosen by kind. Kind 12 is RowsPresenter.bindItems' fallback
 * position: the position of the show playing on the channel in the bound items. Kind 6 runs once
 * the portrait player panel is laid out (TaskRunnable 0) with the screen place of the channel row
 * the player was opened from (intent "_panel_row": its top and height): the panel comes in from
 * that place. What the original did there is lost; the slide-in is guessed. Kind 13 reads the
 * installed apps for the launcher row's apps dialog (InstalledAppsLoader).
 */
public final class TagToggleAction implements Function0<Object>, Function1<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TagToggleAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 12: {
                RowsPresenter presenter = (RowsPresenter) this.first;
                List items = (List) this.second;
                Object playing = presenter.findPlayingItem((Channel2) this.third, items);
                return Integer.valueOf(playing == null ? -1 : items.indexOf(playing));
            }
            case 6: {
                PlayerPanel panel = (PlayerPanel) this.first;
                List row = (List) this.third;
                int[] location = new int[2];
                panel.panelView.getLocationOnScreen(location);
                panel.panelView.setTranslationY(((Number) row.get(0)).intValue() - location[1]);
                panel.panelView.animate().translationY(0f).setDuration(250L).start();
                return Unit.INSTANCE;
            }
            case 13: {
                // The apps of the launcher row, launched off the main thread with the activity, a
                // spinner shown on it and a close action (null at both callers, ChannelCheckTask 0 and
                // LauncherButtonsFactory 1): the installed apps are read here and InstalledAppsLoader,
                // on the main thread, ends the spinner and shows them with the ones kept for the main
                // screen (setting "131", AppSettingsRegistry.remoteStrings) ticked. Their order is the
                // package manager's (how the original sorted them, if it did, is lost).
                android.app.Activity activity = (android.app.Activity) this.first;
                android.content.pm.PackageManager packageManager = activity.getPackageManager();
                List apps = packageManager.getInstalledApplications(0);
                java.util.ArrayList<String> chosen = new java.util.ArrayList<>(
                        studio.daldefen.ottnavigator.AppSettingsRegistry.remoteStrings.getValue());
                ((android.os.Handler) Clock.mainHandler.getValue()).post(new InstalledAppsLoader(
                        (FileScanner) this.second, apps, packageManager, chosen, activity, (unnamed.Function0) this.third));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object arg) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
