/*
 * Sends a DnsRecord request through its gateway and wraps the request and the raw response in a
 * ResultEnvelope whose third argument is null. DEFAULT is one shared executor built on
 * GatewayDefaults.config.
 */
package unnamed;

import java.io.IOException;

public class RequestExecutor {

  public static final RequestExecutor DEFAULT = new RequestExecutor(new RequestGateway(GatewayDefaults.config));

  public final RequestGateway gateway;

  public RequestExecutor(RequestGateway gateway) {
    this.gateway = gateway;
  }

  public <D extends SerializedBlob> ResultEnvelope<D> execute(DnsRecord apiRequest) throws IOException {
    // An IOException from the gateway propagates to the caller and no envelope is built.
    RawResponse response = gateway.send(apiRequest);
    return new ResultEnvelope<>(apiRequest, response, null);
  }
}
