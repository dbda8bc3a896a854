/*
 * Either opens str1 as a link using the channel's "ext" extra, or, when either value is null,
 * shows an error dialog with str1 as the message and str2 as the details. Any exception is
 * reported rather than thrown.
 */
package unnamed;

import android.app.Activity;

public final class ShowErrorDialogTask implements Runnable {
    public final Channel2 channel;
    public final String str1;
    public final Activity activity;
    public final String str2;
    public final boolean blocking;

    public ShowErrorDialogTask(Channel2 channel, String str1, Activity activity, String str2, boolean blocking) {
        this.channel = channel;
        this.str1 = str1;
        this.activity = activity;
        this.str2 = str2;
        this.blocking = blocking;
    }

    @Override
    public final void run() {
        try {
            String contentId = this.channel.getExtra("ext");
            if (contentId == null || this.str1 == null) {
                ErrorDialog.Builder builder = new ErrorDialog.Builder(this.activity, false);
                builder.setMessage(this.str1);
                builder.details = this.str2;
                // The mode argument is 0 when blocking is true and 1 otherwise.
                ErrorDialog.show(builder, !this.blocking ? 1 : 0);
                return;
            }

            AcestreamIntents.openLink(this.str1, contentId, this.activity);
            return;
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.reportError(e, null);
        }

    }
}
