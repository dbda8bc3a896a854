/*
 * Logger3 that writes to Android logcat and drops messages below a fixed minimum level, using
 * Android's priorities (3 debug, 4 info, 5 warn, 6 error). error, info and warn pass on only the
 * first Throwable given.
 */
package unnamed;

import android.util.Log;

public final class LogcatLogger extends Logger3 {
    public final int level;

    public LogcatLogger(int level) {
        this.level = level;
    }

    @Override
    public final void debug(Throwable... args) {
        if (this.level <= 3 && args.length >= 1) {
            Throwable th = args[0];
        }
    }

    @Override
    public final void error(String tag, String msg, Throwable... args) {
        // For example, level 5 logs errors and warnings but drops info.
        if (this.level <= 6) {
            if (args.length >= 1) {
                Log.e(tag, msg, args[0]);
            } else {
                Log.e(tag, msg);
            }
        }
    }

    @Override
    public final void info(String tag, String msg, Throwable... args) {
        if (this.level <= 4) {
            if (args.length >= 1) {
                Log.i(tag, msg, args[0]);
            } else {
                Log.i(tag, msg);
            }
        }
    }

    @Override
    public final void warn(String tag, String msg, Throwable... args) {
        if (this.level <= 5) {
            if (args.length >= 1) {
                Log.w(tag, msg, args[0]);
            } else {
                Log.w(tag, msg);
            }
        }
    }
}
