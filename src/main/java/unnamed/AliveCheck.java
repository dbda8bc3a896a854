/*
 * Answers whether the ChannelListAdapter it is bound to is still alive: true only while the
 * adapter has not been stopped and its activity is not finishing.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AliveCheck extends FunctionReferenceImpl implements Function0 {
    public final Boolean invoke() {
        ChannelListAdapter adapter = (ChannelListAdapter) this.receiver;
        return !adapter.destroyed && !adapter.activity.isFinishing();
    }

    public AliveCheck(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
