/*
 * Holds four byte-array parts in two SphincsSeedPair fields, with a cipher profile passed to
 * SessionBase, and serializes them behind the profile id as one flat array.
 */
package unnamed;

public final class SecretKeyPack extends SessionBase {
   public final SphincsSeedPair base64Impl;
   public final SphincsSeedPair chainedTask;

   public SecretKeyPack(CipherProfile profile, byte[] gcmVersionIdentifier, byte[] serverChallenge, byte[] serverSignature, byte[] extra) {
      super(true, profile);
      // Arguments are paired in order: the first two go to base64Impl, the last two to
      // chainedTask, and getEncoded reads them back in that same order.
      this.base64Impl = new SphincsSeedPair(gcmVersionIdentifier, serverChallenge);
      this.chainedTask = new SphincsSeedPair(serverSignature, extra);
   }

   // Encoded as the 4-byte big-endian profile id followed by the four key parts.
   public final byte[] getEncoded() {
      int profileId = this.profile.profileId;
      byte[] idBytes = new byte[4];
      BigIntegers.intToBigEndian(profileId, idBytes, 0);
      byte[] gcmVersionIdentifier = this.base64Impl.first;
      byte[] serverChallenge = this.base64Impl.second;
      byte[] serverSignature = (byte[])this.chainedTask.first;
      byte[] extra = (byte[])this.chainedTask.second;
      byte[][] arrays = new byte[][]{idBytes, gcmVersionIdentifier, serverChallenge, serverSignature, extra};
      // Total length is summed first so the output is allocated once: with parts of 32, 32, 16 and
      // 16 bytes it is 4 + 96 = 100.
      int size = 0;

      for(int n = 0; n != arrays.length; ++n) {
         size += arrays[n].length;
      }

      byte[] encoding = new byte[size];
      int offset = 0;

      for(int n = 0; n != arrays.length; ++n) {
         byte[] element = arrays[n];
         System.arraycopy(element, 0, encoding, offset, element.length);
         offset += arrays[n].length;
      }

      return encoding;
   }
}
