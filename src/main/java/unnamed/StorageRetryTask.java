package unnamed;

import android.content.Context;

/** Checks the free storage again, a second after DeviceUtils found less than it wants. */
public final class StorageRetryTask implements Runnable {
    public final Context context;

    public StorageRetryTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        DeviceUtils.hasEnoughStorage(this.context);
    }
}
