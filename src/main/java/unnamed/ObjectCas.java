package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public final class ObjectCas {

    // retries the swap while the field still holds the expected value
    public static boolean compareAndSwap(Unsafe unsafe, AbstractFuture target, long offset, ListenerNode expected, ListenerNode update) {
        do {
            if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        // Returns false only after the field was seen holding something other than expected.
        return false;
    }
}
