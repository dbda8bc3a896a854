/*
 * Defines sixteen fixed parameter records and a static map from each record's index to the record.
 * Records 1 to 8 use the SHA-256 object identifier and 9 to 16 the SHAKE256 one with the same
 * numbers repeated, so index n and n + 8 differ only in source. The map is filled once in the
 * static initializer.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

import java.util.HashMap;

public final class CodecProfileTable {
   public final int index;
   public final ASN1ObjectIdentifier source;
   public final int bitDepth;
   public final int step;
   public final int rate;
   /**
    * Keys are boxed Integers equal to each record's index, so lookups must pass an Integer. The
    * raw type means callers cast the result.
    */
   public static final HashMap byId;

   static {
      ASN1ObjectIdentifier primary = NISTObjectIdentifiers.id_sha256;
      // Within each bitDepth group, rate roughly halves as step doubles: 265, 133, 67, 34 for 32
      // and 200, 101, 51, 26 for 24.
      CodecProfileTable profile1 = new CodecProfileTable(1, 32, 1, 265, primary);
      CodecProfileTable profile2 = new CodecProfileTable(2, 32, 2, 133, primary);
      CodecProfileTable profile3 = new CodecProfileTable(3, 32, 4, 67, primary);
      CodecProfileTable profile4 = new CodecProfileTable(4, 32, 8, 34, primary);
      CodecProfileTable profile5 = new CodecProfileTable(5, 24, 1, 200, primary);
      CodecProfileTable profile6 = new CodecProfileTable(6, 24, 2, 101, primary);
      CodecProfileTable profile7 = new CodecProfileTable(7, 24, 4, 51, primary);
      CodecProfileTable profile8 = new CodecProfileTable(8, 24, 8, 26, primary);
      ASN1ObjectIdentifier secondary = NISTObjectIdentifiers.id_shake256_len;
      CodecProfileTable profile9 = new CodecProfileTable(9, 32, 1, 265, secondary);
      CodecProfileTable profile10 = new CodecProfileTable(10, 32, 2, 133, secondary);
      CodecProfileTable profile11 = new CodecProfileTable(11, 32, 4, 67, secondary);
      CodecProfileTable profile12 = new CodecProfileTable(12, 32, 8, 34, secondary);
      CodecProfileTable profile13 = new CodecProfileTable(13, 24, 1, 200, secondary);
      CodecProfileTable profile14 = new CodecProfileTable(14, 24, 2, 101, secondary);
      CodecProfileTable profile15 = new CodecProfileTable(15, 24, 4, 51, secondary);
      CodecProfileTable profile16 = new CodecProfileTable(16, 24, 8, 26, secondary);
      // The trailing braces make an anonymous HashMap subclass that behaves like a plain HashMap.
      HashMap<Object, CodecProfileTable> table = new HashMap<Object, CodecProfileTable>() {};
      table.put(1, profile1);
      table.put(2, profile2);
      table.put(3, profile3);
      table.put(4, profile4);
      table.put(5, profile5);
      table.put(6, profile6);
      table.put(7, profile7);
      table.put(8, profile8);
      table.put(9, profile9);
      table.put(10, profile10);
      table.put(11, profile11);
      table.put(12, profile12);
      table.put(13, profile13);
      table.put(14, profile14);
      table.put(15, profile15);
      table.put(16, profile16);
      byId = table;
   }

   /**
    * Arguments run index, bitDepth, step, rate, source, which is not the field declaration order.
    */
   public CodecProfileTable(int index, int bitDepth, int step, int rate, ASN1ObjectIdentifier source) {
      this.index = index;
      this.bitDepth = bitDepth;
      this.step = step;
      this.rate = rate;
      this.source = source;
   }
}
