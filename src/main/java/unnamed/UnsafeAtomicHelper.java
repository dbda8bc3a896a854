/*
 * Performs plain field writes and compare-and-swap updates on PendingFuture and WaiterNode objects
 * through sun.misc.Unsafe. The field offsets are resolved once in the static initializer. The
 * initializer first calls Unsafe.getUnsafe. If that throws SecurityException, it scans Unsafe's
 * declared fields inside a privileged action for an Unsafe instance. Every instance method here
 * relies on UNSAFE and the offsets that match its field.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.annotation.CheckForNull;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicHelperBase {
    public static final long listenersOffset;
    public static final Unsafe UNSAFE;
    public static final long valueOffset;
    public static final long waitersOffset;
    public static final long threadOffset;
    public static final long nextOffset;

    static {
        // Values that are not reached keep their defaults when initialization stops early.
        long waiters = 0L;
        long listeners = 0L;
        long value = 0L;
        long thread = 0L;
        long next = 0L;
        Unsafe found = null;
        // The labelled block lets the privileged-action failure path skip the offset lookups and
        // go straight to the final assignments.
        initialization: {
            Unsafe unsafe1;
            try {
                unsafe1 = Unsafe.getUnsafe();
            }
            catch(SecurityException ignored) {
                try {
                    // doPrivileged runs the reflective scan with this code's own permissions, not
                    // those of its callers.
                    unsafe1 = AccessController.doPrivileged(new PrivilegedExceptionAction<Unsafe>() {
                        public static final Unsafe getUnsafeInstance() throws Exception {
                            Field[] fields = Unsafe.class.getDeclaredFields();
                            for(int index = 0; index < fields.length; ++index) {
                                Field field = fields[index];
                                // setAccessible is needed to read a private field. get(null) reads
                                // the field as a static one.
                                field.setAccessible(true);
                                Object candidate = field.get(null);
                                if(Unsafe.class.isInstance(candidate)) {
                                    return (Unsafe)Unsafe.class.cast(candidate);
                                }
                            }
                            // Reached only when no declared field of Unsafe holds an Unsafe
                            // instance.
                            throw new NoSuchFieldError("the Unsafe");
                        }

                        @Override  // java.security.PrivilegedExceptionAction
                        public Unsafe run() throws Exception {
                            return this.getUnsafeInstance();
                        }
                    });
                }
                catch(PrivilegedActionException privilegedActionException) {
                    // The underlying cause is passed on, not the PrivilegedActionException that
                    // wraps it.
                    StaticHelperAdapter.throwWrapped("Could not initialize intrinsics", privilegedActionException.getCause());
                    break initialization;
                }
            }
            try {
                // There are three PendingFuture offsets and two WaiterNode offsets. found is set
                // only after all five succeed, so if any lookup throws, UNSAFE is not assigned
                // from unsafe1.
                waiters = unsafe1.objectFieldOffset(PendingFuture.class.getDeclaredField(""));
                listeners = unsafe1.objectFieldOffset(PendingFuture.class.getDeclaredField(""));
                value = unsafe1.objectFieldOffset(PendingFuture.class.getDeclaredField(""));
                thread = unsafe1.objectFieldOffset(WaiterNode.class.getDeclaredField(""));
                next = unsafe1.objectFieldOffset(WaiterNode.class.getDeclaredField(""));
                found = unsafe1;
            }
            catch(Exception exception) {
                Object rethrower = UncheckedRethrower.INSTANCE;
                // Runtime exceptions are rethrown unchanged. Checked ones, such as
                // NoSuchFieldException, go to ExceptionPropagation.propagate.
                if(exception instanceof RuntimeException) {
                    throw (RuntimeException) exception;
                }
                ExceptionPropagation.propagate(exception);
            }
        }
        // The static finals are assigned once, here, from the locals, so every path out of the
        // labelled block sets them exactly once.
        waitersOffset = waiters;
        listenersOffset = listeners;
        valueOffset = value;
        threadOffset = thread;
        nextOffset = next;
        UNSAFE = found;
    }

    @Override  // AtomicHelperBase
    public void setNext(WaiterNode waiter, @CheckForNull WaiterNode nextWaiter) {
        // putObject is a plain store into the next field, with no compare step.
        UnsafeAtomicHelper.UNSAFE.putObject(waiter, UnsafeAtomicHelper.nextOffset, nextWaiter);
    }

    @Override  // AtomicHelperBase
    public void setThread(WaiterNode waiter, Thread currentThread) {
        UnsafeAtomicHelper.UNSAFE.putObject(waiter, UnsafeAtomicHelper.threadOffset, currentThread);
    }

    @Override  // AtomicHelperBase
    public boolean casListeners(PendingFuture<?> future, @CheckForNull ListenerNode expected, ListenerNode update) {
        // Swaps in update only if the listeners field still holds expected, compared by reference.
        // It returns false if another thread changed the field first.
        return UnsafeAtomicHelper.UNSAFE.compareAndSwapObject(future, UnsafeAtomicHelper.listenersOffset, expected, update);
    }

    @Override  // AtomicHelperBase
    public boolean casValue(PendingFuture<?> future, @CheckForNull Object expected, Object update) {
        // Sets the value field to update only if it still holds expected, checked and written
        // atomically.
        return UnsafeAtomicHelper.UNSAFE.compareAndSwapObject(future, UnsafeAtomicHelper.valueOffset, expected, update);
    }

    @Override  // AtomicHelperBase
    public boolean casWaiters(PendingFuture<?> future, @CheckForNull WaiterNode expected, @CheckForNull WaiterNode update) {
        // Both expected and update may be null, so an empty waiter list can be claimed or cleared
        // atomically.
        return UnsafeAtomicHelper.UNSAFE.compareAndSwapObject(future, UnsafeAtomicHelper.waitersOffset, expected, update);
    }
}
