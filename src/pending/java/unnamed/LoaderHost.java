package unnamed;

import android.os.Handler;

/**
 * The owner of a HandlerNotifier: its handler gets message 1 with the boxed loading flag. Which
 * component owned it and what its handler did with the flag is lost in this copy; nothing here
 * builds one.
 */
public class LoaderHost {
    public Handler handler;
}
