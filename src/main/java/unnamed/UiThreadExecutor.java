/*
 * An Executor that hands every submitted command to AppLovinSdkUtils.runOnUiThread instead of
 * running it directly.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class UiThreadExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        AppLovinSdkUtils.runOnUiThread(command);
    }
}
