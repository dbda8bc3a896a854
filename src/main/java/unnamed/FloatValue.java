/*
 * Stored value with type code 3 that wraps a float. Conversions to int and long truncate toward
 * zero (-2.7F gives -2), and asBoolean is true for any nonzero value, NaN included.
 */
package unnamed;

public final class FloatValue extends StoredValue {
   public float value;


   public FloatValue(int lineNumber, float value) {
      super.key = lineNumber;
      this.value = value;
   }

   @Override
   public final byte getType() {
      return 3;
   }

   @Override
   public final boolean asBoolean() {
      return this.value != 0.0F;
   }

   @Override
   public final float asFloat() {
      return this.value;
   }

   @Override
   public final int asInt() {
      return (int)this.value;
   }

   @Override
   public final long asLong() {
      return (long)this.value;
   }

   @Override
   public final String asString() {
      return String.valueOf(this.value);
   }
}
