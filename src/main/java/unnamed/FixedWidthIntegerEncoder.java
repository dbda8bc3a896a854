/*
 * Encodes a field element as a DER octet string whose length is set by the field size, not by the
 * value.
 */
package unnamed;

import org.bouncycastle.asn1.*;

public final class FixedWidthIntegerEncoder extends ASN1Object {
   public final FieldElement number;

   public FixedWidthIntegerEncoder(FieldElement number) {
      this.number = number;
   }

   @Override
   public final ASN1Primitive toASN1Primitive() {
      FieldElement number = this.number;
      // Byte length of the field size, rounded up
      int length = (number.getFieldSize() + 7) / 8;
      byte[] bytes = number.toBigInteger().toByteArray();
      byte[] resized;
      // For a 256-bit field the length is 32. A 33-byte result from toByteArray, carrying a
      // leading sign byte, loses its first byte. A 30-byte result gets two zero bytes in front.
      if (length < bytes.length) {
         resized = new byte[length];
         System.arraycopy(bytes, bytes.length - length, resized, 0, length);
         bytes = resized;
      } else if (length > bytes.length) {
         resized = new byte[length];
         System.arraycopy(bytes, 0, resized, length - bytes.length, bytes.length);
         bytes = resized;
      }

      return new DEROctetString(bytes);
   }
}
