/*
 * Function0 that, when invoked, copies the encoded config and target id out of its request and
 * hands Clock.execute a ConfigLaunchTask built with the host activity and an ActivityRunner bound
 * to the host.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import java.util.List;

public final class DialogLauncher implements Function0 {
    public final TaskHost host;
    public final ConfigRequest request;

    public DialogLauncher(TaskHost host, ConfigRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        final TaskHost host = this.host;
        final Activity activity = host.activity;

        ConfigRequest request = this.request;
        final String encodedConfig = request.encodedConfig;
        final String targetId = request.targetId;
        final ActivityRunner callback = new ActivityRunner(0, host);

        Clock.execute(new ConfigLaunchTask(encodedConfig, false, activity, targetId, callback));

        // Always returns Unit, whatever the task does.
        final Unit unit = Unit.INSTANCE;
        return unit;
    }
}
