/*
 * Writes a packet as a 16-bit code followed by the payload's own serialized bytes. toString
 * renders it as the code, a space, the payload and a period.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public final class PrefixedPacket extends SerializedBlob {
   public final int code;
   public final PacketPayload payload;

   public PrefixedPacket(int code, PacketPayload payload) {
      this.code = code;
      this.payload = payload;
   }

   @Override
   public final void writeTo(DataOutputStream stream) throws IOException {
      // writeShort keeps only the low 16 bits, so a code of 70000 is written as 4464.
      stream.writeShort((int)this.code);
      this.payload.serialize(stream);
   }

   @Override
   public final String toString() {
      StringBuilder data = new StringBuilder();
      data.append(this.code);
      data.append(" ");
      data.append(this.payload);
      data.append(".");
      return data.toString();
   }
}
