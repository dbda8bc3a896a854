/*
 * Plays a DLNA renderer's AVTransport endpoint with an HttpServer on loopback and drives it
 * through UpnpService actions. The /avt handler stores the last SOAPACTION header and request body
 * in fields, then answers SetAVTransportURI with a 500 SOAP fault carrying a UPnP error and every
 * other action with a GetTransportInfo response. renderer() builds a Renderer whose AVTransport
 * service points at that endpoint. Each test calls an action's request and checks both what went
 * over the wire and the output map it got back. Before and After give each test its own server.
 */
package studio.daldefen.ottnavigator.integration.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.Pair3;

/** AVTransport control of a DLNA renderer that the test plays on 127.0.0.1. */
public class UpnpRendererTest {
    /**
     * Written by the server's handler thread and read by the test once request has returned.
     */
    HttpServer server;
    String lastAction;
    String lastBody;

    @Before
    public void startRenderer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/avt", exchange -> {
            // The header value keeps its surrounding quotes, which is why the check below ends
            // with a quote character.
            lastAction = exchange.getRequestHeaders().getFirst("SOAPACTION");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            lastBody = body.toString(StandardCharsets.UTF_8);
            String answer;
            // Stays 200 unless the fault branch sets 500.
            int status = 200;
            if (lastAction.endsWith("#SetAVTransportURI\"")) {
                // this renderer takes no MPEG-TS: UPnP error 714 (illegal MIME type)
                status = 500;
                answer = "<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                        + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>714</errorCode>"
                        + "<errorDescription>Illegal MIME-type</errorDescription></UPnPError></detail></s:Fault>";
            } else {
                answer = "<u:GetTransportInfoResponse xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">"
                        + "<CurrentTransportState>PLAYING</CurrentTransportState>"
                        + "<CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>"
                        + "</u:GetTransportInfoResponse>";
            }
            // Both answers are wrapped in the same SOAP envelope and Body.
            byte[] bytes = ("<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                    + answer + "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8);
            // The full length is known up front, so the response is sent with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopRenderer() {
        server.stop(0);
    }

    /**
     * The action list passed here is what getAction consults; an action not listed, such as
     * SetVolume, yields null.
     */
    Renderer renderer() throws Exception {
        // The port is read from the running server, so the URL is only valid after startRenderer.
        String control = "http://127.0.0.1:" + server.getAddress().getPort() + "/avt";
        UpnpService avTransport = new UpnpService("urn:schemas-upnp-org:service:AVTransport:1", control,
                Arrays.asList("SetAVTransportURI", "GetTransportInfo", "Play", "Stop"));
        return new Renderer("uuid:tv-1", "Living room TV", "TV", InetAddress.getByName("127.0.0.1"), avTransport, null, null);
    }

    @Test
    public void rendererRefusesTheUriWithItsUpnpError() throws Exception {
        Renderer renderer = renderer();
        // The URL inside the DIDL already has its ampersand escaped once as XML markup.
        String didl = "<DIDL-Lite><item><res protocolInfo=\"http-get:*:video/mpeg:DLNA.ORG_OP=00\">http://127.0.0.1:1/t/a.ts?x=1&amp;y=2</res></item></DIDL-Lite>";
        List<Pair3<String, String>> args = Arrays.asList(new Pair3<>("InstanceID", "0"),
                new Pair3<>("CurrentURI", "http://127.0.0.1:1/t/a.ts"), new Pair3<>("CurrentURIMetaData", didl));
        // The 500 fault is not thrown as an error here; its UPnPError detail comes back as outputs
        // keyed by element path, such as "UPnPError/errorCode".
        Map<String, String> outs = renderer.avTransport.getAction("SetAVTransportURI").request(args, true);

        assertEquals("\"urn:schemas-upnp-org:service:AVTransport:1#SetAVTransportURI\"", lastAction);
        // the metadata travels as text inside the SOAP argument, not as markup
        assertTrue(lastBody.contains("<CurrentURIMetaData>&lt;DIDL-Lite&gt;"));
        // The DIDL's "&amp;" is escaped again as text, so it arrives as "&amp;amp;"; this shows
        // the whole fragment is escaped exactly one more level.
        assertTrue(lastBody.contains("x=1&amp;amp;y=2"));
        assertEquals("714", outs.get("UPnPError/errorCode"));
        assertEquals("Illegal MIME-type", outs.get("UPnPError/errorDescription"));
    }

    @Test
    public void transportStateAndMissingActions() throws Exception {
        Renderer renderer = renderer();
        // request also takes a map of arguments; the LinkedHashMap keeps the argument order
        // stable.
        Map<String, String> outs = renderer.avTransport.getAction("GetTransportInfo")
                .request(new LinkedHashMap<>(Map.of("InstanceID", "0")), true);
        // For a normal response, each child element's name becomes an output key.
        assertEquals("PLAYING", outs.get("CurrentTransportState"));
        assertEquals("OK", outs.get("CurrentTransportStatus"));
        // an action the service description does not list is not offered
        assertNull(renderer.avTransport.getAction("SetVolume"));
    }
}
