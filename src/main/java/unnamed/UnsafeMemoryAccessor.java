/*
 * Reads and writes primitive values at raw offsets in objects through Unsafe. Boolean and byte
 * access goes to MemoryAccess's fast or slow routines depending on MemoryAccess.ENABLED. Float and
 * double values travel as their int and long bit patterns through the int and long accessors.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor2
{
    public UnsafeMemoryAccessor(Unsafe theUnsafe)
    {
        super(theUnsafe);
    }

    @Override
    public boolean getBoolean(Object obj, long offset)
    {
        if (MemoryAccess.ENABLED)
            return MemoryAccess.getBooleanFast(obj, offset);
        return MemoryAccess.getBooleanSlow(obj, offset);
    }

    @Override
    public void putBoolean(Object obj, long offset, boolean value)
    {
        // A boolean is stored as the byte 1 or 0 through the byte routines, while reads go through
        // the boolean routines.
        if (MemoryAccess.ENABLED)
            MemoryAccess.putByteFast(obj, offset, (byte)(value ? 1 : 0));
        else
            MemoryAccess.putByteSlow(obj, offset, (byte)(value ? 1 : 0));
    }

    @Override
    public void putByte(Object obj, long offset, byte value)
    {
        if (MemoryAccess.ENABLED)
            MemoryAccess.putByteFast(obj, offset, value);
        else
            MemoryAccess.putByteSlow(obj, offset, value);
    }

    @Override
    public float getFloat(Object obj, long offset)
    {
        return Float.intBitsToFloat(getInt(obj, offset));
    }

    @Override
    public void putFloat(Object obj, long offset, float value)
    {
        // floatToIntBits folds every NaN into one canonical pattern before storing, so NaN
        // payloads are not kept; doubleToLongBits does the same below.
        putInt(obj, offset, Float.floatToIntBits(value));
    }

    @Override
    public double getDouble(Object obj, long offset)
    {
        return Double.longBitsToDouble(getLong(obj, offset));
    }

    @Override
    public void putDouble(Object obj, long offset, double value)
    {
        putLong(obj, offset, Double.doubleToLongBits(value));
    }
}
