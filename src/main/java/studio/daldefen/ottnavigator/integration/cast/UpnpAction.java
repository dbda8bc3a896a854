/*
 * Sends one named control action of a service as a SOAP request and reads the XML answer into a
 * flat map. The list form of request copies its pairs into an ordered map and hands that to the
 * map form. The map form builds the envelope, posts it to the service's control URL, picks the
 * answer or error stream by HTTP status, and passes the bytes to parse. parse finds the Body, and
 * collect flattens each response element in document order.
 */
package studio.daldefen.ottnavigator.integration.cast;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import unnamed.Pair3;

/**
 * A SOAP control action of a {@link UpnpService}. The answer is a map of the response's values by
 * name; a UPnP fault comes back as "UPnPError/errorCode" and "UPnPError/errorDescription".
 */
public final class UpnpAction {
    public final UpnpService service;
    public final String name;

    public UpnpAction(UpnpService service, String name) {
        this.service = service;
        this.name = name;
    }

    /**
     * A name given twice keeps its last value but the position of its first, since a LinkedHashMap
     * keeps insertion order when a key is put again.
     */
    public Map<String, String> request(List<Pair3<String, String>> args, boolean faultAsResult) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (Pair3<String, String> arg : args) {
            map.put(arg.first, arg.second);
        }
        return request(map, faultAsResult);
    }

    /**
     * Sends the arguments in order. With faultAsResult a fault (HTTP 500) is returned in the map,
     * otherwise it throws like any other HTTP error.
     */
    public Map<String, String> request(Map<String, String> args, boolean faultAsResult) throws IOException {
        StringBuilder body = new StringBuilder();
        // The action element takes the prefix u bound to the service type. Argument names go in as
        // they are; only their values are escaped.
        body.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(name).append(" xmlns:u=\"").append(service.serviceType).append("\">");
        for (Map.Entry<String, String> arg : args.entrySet()) {
            body.append('<').append(arg.getKey()).append('>')
                    .append(escape(arg.getValue()))
                    .append("</").append(arg.getKey()).append('>');
        }
        body.append("</u:").append(name).append("></s:Body></s:Envelope>");
        // Encoded once, so the fixed length set below matches exactly the bytes written.
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);

        HttpURLConnection connection = (HttpURLConnection) new URL(service.controlUrl).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            // UPnP control expects the quoted form "serviceType#actionName" here.
            connection.setRequestProperty("SOAPACTION", "\"" + service.serviceType + "#" + name + "\"");
            // Sends a Content-Length of bytes.length instead of a chunked body.
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int code = connection.getResponseCode();
            InputStream in;
            // Any 2xx counts as an answer. A 500 is read only when faultAsResult is set; every
            // other code, e.g. 404, throws with the code and the action name.
            if (code / 100 == 2) {
                in = connection.getInputStream();
            } else if (code == 500 && faultAsResult) {
                in = connection.getErrorStream();
            } else {
                throw new IOException("HTTP " + code + " for " + name);
            }
            // getErrorStream gives null when the server sent no body with its error.
            if (in == null) {
                throw new IOException("no answer for " + name);
            }
            try {
                return parse(readAll(in));
            } finally {
                in.close();
            }
        } finally {
            // Runs even when writing, reading or parsing throws, so the connection is always
            // released.
            connection.disconnect();
        }
    }

    /**
     * Values of the response element's children go by their name; deeper values (a fault's
     * UPnPError) by "parent/name".
     */
    static Map<String, String> parse(byte[] xml) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // External entities and DTDs named in the answer resolve to empty input, so nothing
            // more is fetched while parsing.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            document = builder.parse(new ByteArrayInputStream(xml));
        } catch (Exception e) {
            // Every parser failure becomes an IOException, so callers catch one exception type.
            throw new IOException("bad SOAP answer", e);
        }
        Map<String, String> result = new LinkedHashMap<>();
        Element envelope = document.getDocumentElement();
        for (Node body = envelope.getFirstChild(); body != null; body = body.getNextSibling()) {
            // Only direct children of the envelope with the local name Body are read, under any
            // prefix; a Header is skipped.
            if (!(body instanceof Element) || !"Body".equals(body.getLocalName())) {
                continue;
            }
            for (Node response = body.getFirstChild(); response != null; response = response.getNextSibling()) {
                if (response instanceof Element) {
                    // With no prefix, the response element's own children are keyed by their bare
                    // names: <RelTime>0:01:02</RelTime> gives "RelTime" to "0:01:02".
                    collect((Element) response, null, result);
                }
            }
        }
        return result;
    }

    private static void collect(Element parent, String prefix, Map<String, String> result) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (!(child instanceof Element)) {
                continue;
            }
            Element element = (Element) child;
            String key = prefix == null ? element.getLocalName() : prefix + "/" + element.getLocalName();
            boolean leaf = true;
            for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    leaf = false;
                    break;
                }
            }
            if (leaf) {
                // A leaf's value is its whole text content, "" for an empty element. A later
                // element with the same key overwrites an earlier one.
                result.put(key, element.getTextContent());
            } else {
                // The prefix is the element's local name, not the key built so far, so only the
                // direct parent shows. A fault's Fault/detail/UPnPError/errorCode is stored as
                // "UPnPError/errorCode".
                collect(element, element.getLocalName(), result);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return kotlin.io.ByteStreamsKt.readBytes(in);
    }

    /**
     * A null value sends an empty element.
     */
    private static String escape(String value) {
        if (value == null) {
            return "";
        }
        // & is replaced first so the & of the entities added after it is not escaped again.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
