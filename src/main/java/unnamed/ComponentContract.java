package unnamed;

import android.os.IInterface;

/** The remote interface a BaseComponent answers. */
public interface ComponentContract extends IInterface {
}
