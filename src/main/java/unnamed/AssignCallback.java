/*
 * Stores its argument into the shared ChannelInfo's value field as a Kotlin one-argument callback.
 * Mode 0 reads a whole InputStream, and a null stream stores null. Any other mode stores the
 * argument cast to Map. Each call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.io.InputStream;
import java.util.Map;

public final class AssignCallback
        implements Function1 {
    public final int mode;
    public final ChannelInfo target;

    public AssignCallback(ChannelInfo jpVideoMetaEx, int n) {
        this.mode = n;
        this.target = jpVideoMetaEx;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                InputStream inputStream = (InputStream) object;
                try {
                    this.target.value = inputStream != null ? Preconditions2.readAll(inputStream) : null;
                } catch (java.io.IOException e) {
                    // Function1.invoke declares no checked exceptions, so a read failure is
                    // rethrown unchecked and leaves value unchanged.
                    throw new java.io.UncheckedIOException(e);
                }
                return Unit.INSTANCE;
            }
            default: {
                Map map = (Map) object;
                this.target.value = map;
                return Unit.INSTANCE;
            }
        }
    }
}
