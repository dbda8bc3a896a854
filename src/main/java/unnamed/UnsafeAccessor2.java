/*
 * Wraps a sun.misc.Unsafe instance for raw reads and writes at field or array offsets. Int, long
 * and object access and array layout queries forward straight to Unsafe. Boolean, byte, float and
 * double access is left abstract for subclasses.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor2 {
  public final Unsafe unsafe;

  /**
   * Base offset and index scale together locate element i of an array of the given class at base +
   * i * scale.
   */
  public final int arrayBaseOffset(Class<?> clazz) {
    return unsafe.arrayBaseOffset(clazz);
  }

  public abstract boolean getBoolean(Object obj, long offset);

  public abstract double getDouble(Object obj, long offset);

  public abstract float getFloat(Object obj, long offset);

  public UnsafeAccessor2(Unsafe unsafe) {
    this.unsafe = unsafe;
  }

  public final int arrayIndexScale(Class<?> clazz) {
    return unsafe.arrayIndexScale(clazz);
  }

  public final long getLong(Object obj, long offset) {
    return unsafe.getLong(obj, offset);
  }

  public final int getInt(Object obj, long offset) {
    return unsafe.getInt(obj, offset);
  }

  public final void objectFieldOffset(Field field) {
    unsafe.objectFieldOffset(field);
  }

  public final Object getObject(Object obj, long offset) {
    return unsafe.getObject(obj, offset);
  }

  public abstract void putBoolean(Object obj, long offset, boolean value);

  public abstract void putByte(Object obj, long offset, byte value);

  public final void putInt(Object obj, long offset, int value) {
    unsafe.putInt(obj, offset, value);
  }

  public final void putLong(Object obj, long offset, long value) {
    unsafe.putLong(obj, offset, value);
  }

  public abstract void putDouble(Object obj, long offset, double value);

  public abstract void putFloat(Object obj, long offset, float value);

  /**
   * Takes the offset before the object, unlike the other accessors, and reorders the arguments to
   * Unsafe's (object, offset, value) order.
   */
  public final void putObject(long offset, Object obj, Object value) {
    unsafe.putObject(obj, offset, value);
  }
}
