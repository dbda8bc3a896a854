package unnamed;

import android.os.IInterface;

/** The binder side of a browser session, by which two session tokens are told apart. */
public interface SessionId extends IInterface {
}
