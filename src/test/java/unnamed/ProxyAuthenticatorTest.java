/*
 * Checks that the proxy authenticator built from a user and password pair answers a 407 challenge
 * by resending the challenged request with a Basic Proxy-Authorization header.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import okhttp3.Credentials;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;

/** The proxy login the network settings install on the HTTP client (SwitchFunction kind 4). */
public class ProxyAuthenticatorTest {

    @Test
    public void challengedRequestIsResentWithProxyLogin() throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:8080/playlist.m3u").build();
        // A 407 status is the proxy's challenge; the response carries the original request, which
        // the retry is compared against.
        Response challenge = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(407).message("Proxy Authentication Required").build();
        Request retry = new SwitchedCallback(6, new Pair3<>("user", "secret")).authenticate(null, challenge);
        assertEquals(Credentials.basic("user", "secret"), retry.header("Proxy-Authorization"));
        assertEquals(request.url(), retry.url());
    }
}
