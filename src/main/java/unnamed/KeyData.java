/*
 * Serializes key material as a DER sequence in a fixed order: version, keyId, the optional Kyber
 * public key, keyData, then extra.
 */
package unnamed;

import org.bouncycastle.asn1.*;
import org.bouncycastle.pqc.asn1.KyberPublicKey;

public final class KeyData extends ASN1Object {
   public int version;
   public byte[] keyId;
   public KyberPublicKey params;
   public byte[] keyData;
   public byte[] extra;

   @Override
   public final ASN1Primitive toASN1Primitive() {
      ASN1EncodableVector elements = new ASN1EncodableVector();
      elements.add(new ASN1Integer(version));
      elements.add(new DEROctetString(keyId));
      // Without params the sequence has four elements instead of five, so keyData moves up to the
      // third position.
      KyberPublicKey params = this.params;
      // The parameters are optional and written as copies
      if (params != null) {
         elements.add(new KyberPublicKey(ByteUtils.copy(params.getT()), ByteUtils.copy(params.getRho())));
      }
      elements.add(new DEROctetString(keyData));
      elements.add(new DEROctetString(extra));
      return new DERSequence(elements);
   }
}
