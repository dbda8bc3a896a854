/*
 * Models an ASN.1 object encoded as a DER SEQUENCE of a version, an integer value and an
 * AlgorithmIdentifier, in that order. The parsing constructor reads the same three positions back,
 * and newly built instances always carry version 0.
 */
package unnamed;

import org.bouncycastle.asn1.*;

public final class VersionedKeyInfo extends ASN1Object {
   public final ASN1Integer version;
   public final AlgorithmIdentifier algorithm;
   public final int value;

   public VersionedKeyInfo(int value, AlgorithmIdentifier algorithm) {
      this.version = new ASN1Integer(0L);
      this.value = value;
      this.algorithm = algorithm;
   }

   public VersionedKeyInfo(ASN1Sequence sequence) {
      this.version = ASN1Integer.getInstance(sequence.getObjectAt(0));
      this.value = ASN1Integer.getInstance(sequence.getObjectAt(1)).getValue().intValue();
      this.algorithm = AlgorithmIdentifier.getInstance(sequence.getObjectAt(2));
   }

   /**
    * An existing instance is returned as is, any other non-null input is parsed as a sequence, and
    * null gives null.
    */
   public static VersionedKeyInfo getInstance(Object o) {
      if (o instanceof VersionedKeyInfo) {
         return (VersionedKeyInfo) o;
      }
      if (o != null) {
         return new VersionedKeyInfo(ASN1Sequence.getInstance(o));
      }
      return null;
   }

   @Override
   public final ASN1Primitive toASN1Primitive() {
      ASN1EncodableVector elements = new ASN1EncodableVector();
      elements.add(this.version);
      elements.add(new ASN1Integer(this.value));
      elements.add(this.algorithm);
      return new DERSequence(elements);
   }
}
