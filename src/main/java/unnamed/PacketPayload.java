package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** The payload a PrefixedPacket writes after its 16-bit code, with no length prefix. */
public interface PacketPayload {
    void serialize(DataOutputStream stream) throws IOException;
}
