/*
 * Writes a NetworkInfo as two named fields, its network type and then its mobile subtype. The
 * encoder holds no state, so the single shared INSTANCE serves every caller.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder<NetworkInfo> {
  public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

  public static final FieldDescriptor NETWORK_TYPE_KEY = FieldDescriptor.of("networkType");
  public static final FieldDescriptor MOBILE_SUBTYPE_KEY = FieldDescriptor.of("mobileSubtype");

  @Override
  public final void encode(NetworkInfo networkInfo, JsonEncoder objectEncoderContext) throws IOException {
    objectEncoderContext.parseField(NETWORK_TYPE_KEY, networkInfo.getNetworkType());
    objectEncoderContext.parseField(MOBILE_SUBTYPE_KEY, networkInfo.getMobileSubtype());
  }
}
