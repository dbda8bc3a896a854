package unnamed;

public final class KeyData extends EncodableKey {
   public int version;
   public byte[] keyId;
   public KeyParams params;
   public byte[] keyData;
   public byte[] extra;

   @Override
   public final MsgValue create() {
      // Elements go out as version, keyId, params, keyData, extra. A null params is omitted, which
      // moves keyData and extra up one position.
      ElementList elements = new ElementList();
      elements.add(new IntElement(version));
      elements.add(new OctetElement(keyId, 0));
      KeyParams params = this.params;
      // The parameters are optional and written as copies
      if (params != null) {
         elements.add(new KeyParams(ByteUtils.copy(params.first), ByteUtils.copy(params.second)));
      }
      elements.add(new OctetElement(keyData, 0));
      elements.add(new OctetElement(extra, 0));
      return new MessageArray(elements);
   }
}
