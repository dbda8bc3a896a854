package unnamed;

/**
 * Encodes as a three-element sequence: version, integer value, algorithm identifier.
 */
public final class VersionedKeyInfo extends EncodableKey {
   public final IntegerElement version;
   public final AlgorithmIdentifier algorithm;
   public final int value;

   /**
    * Instances built here always carry version 0.
    */
   public VersionedKeyInfo(int value, AlgorithmIdentifier algorithm) {
      this.version = new IntegerElement(0L);
      this.value = value;
      this.algorithm = algorithm;
   }

   /**
    * Reads elements 0, 1 and 2 by position. The value is narrowed with intValue.
    */
   public VersionedKeyInfo(Builder sequence) {
      this.version = IntegerElement.getInstance(sequence.getObjectAt(0));
      this.value = IntegerElement.getInstance(sequence.getObjectAt(1)).intValue();
      this.algorithm = AlgorithmIdentifier.getInstance(sequence.getObjectAt(2));
   }

   /**
    * Returns the same instance if already of this type, parses anything else, and returns null for
    * null.
    */
   public static VersionedKeyInfo getInstance(Object o) {
      if (o instanceof VersionedKeyInfo) {
         return (VersionedKeyInfo) o;
      }
      if (o != null) {
         return new VersionedKeyInfo(Builder.getInstance(o));
      }
      return null;
   }

   @Override
   public final MsgValue toProtocolMessage() {
      // Keep this order in step with the indices read by the parsing constructor.
      ElementList elements = new ElementList();
      elements.add(this.version);
      elements.add(new IntegerElement(this.value));
      elements.add(this.algorithm);
      return new MessageArray(elements);
   }
}
