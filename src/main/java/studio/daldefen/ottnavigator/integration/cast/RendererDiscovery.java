package studio.daldefen.ottnavigator.integration.cast;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;

import unnamed.Clock;
import unnamed.UpnpDevice;
import unnamed.UpnpSearchTask;

/**
 * Finds the renderers of the network: the SSDP searches of UpnpSearchTask, then for every new
 * description address (LOCATION) its device description and the action lists of its AVTransport,
 * RenderingControl and ConnectionManager services. A device without AVTransport is no renderer.
 * Each renderer found goes to the listener, on the discovery's own thread.
 */
public final class RendererDiscovery implements Closeable {
    /** Where SSDP searches go on a network. */
    public static final InetSocketAddress SSDP_ADDRESS = new InetSocketAddress("239.255.255.250", 1900);

    public final Function1<Renderer, Unit> listener;
    private final UpnpDevice device;
    private final Set<String> locations = Collections.synchronizedSet(new HashSet<>());

    public RendererDiscovery(InetSocketAddress target, Function1<Renderer, Unit> listener) throws IOException {
        this.listener = listener;
        this.device = new UpnpDevice(target, this::onAnswer);
    }

    /** Sends the searches; answers come in on the socket's thread. */
    public void search() {
        new UpnpSearchTask(device, 0L).invoke();
    }

    /** Lets the same devices be described again on the next answers. */
    public void forget() {
        locations.clear();
    }

    private Unit onAnswer(Map<String, String> headers) {
        String location = headers.get("LOCATION");
        if (location == null || !locations.add(location)) {
            return Unit.INSTANCE;
        }
        Thread describing = new Thread(() -> {
            try {
                Renderer renderer = describe(location);
                if (renderer != null) {
                    listener.invoke(renderer);
                }
            } catch (Exception e) {
                // An unreadable description is tried again after the next forget().
                Clock.log(e, null);
            }
        }, "upnp-describe");
        describing.setDaemon(true);
        describing.start();
        return Unit.INSTANCE;
    }

    /** The renderer at a description address, or null when the device has no AVTransport service. */
    public static Renderer describe(String location) throws Exception {
        Element root = fetch(location).getDocumentElement();
        String base = text(root, "URLBase");
        URL baseUrl = new URL(base != null && !base.isEmpty() ? base : location);
        Element device = first(root, "device");
        if (device == null) {
            return null;
        }
        UpnpService avTransport = null;
        UpnpService renderingControl = null;
        UpnpService connectionManager = null;
        NodeList services = device.getElementsByTagNameNS("*", "service");
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            String type = text(service, "serviceType");
            String control = text(service, "controlURL");
            if (type == null || control == null) {
                continue;
            }
            if (type.contains(":service:AVTransport:") && avTransport == null) {
                avTransport = service(baseUrl, type, control, text(service, "SCPDURL"));
            } else if (type.contains(":service:RenderingControl:") && renderingControl == null) {
                renderingControl = service(baseUrl, type, control, text(service, "SCPDURL"));
            } else if (type.contains(":service:ConnectionManager:") && connectionManager == null) {
                connectionManager = service(baseUrl, type, control, text(service, "SCPDURL"));
            }
        }
        if (avTransport == null) {
            return null;
        }
        String name = text(device, "friendlyName");
        return new Renderer(text(device, "UDN"), name != null ? name : baseUrl.getHost(), text(device, "modelName"),
                InetAddress.getByName(baseUrl.getHost()), avTransport, renderingControl, connectionManager);
    }

    private static UpnpService service(URL base, String type, String control, String scpd) {
        List<String> actions = new ArrayList<>();
        if (scpd != null) {
            try {
                NodeList list = fetch(new URL(base, scpd).toString()).getDocumentElement().getElementsByTagNameNS("*", "action");
                for (int i = 0; i < list.getLength(); i++) {
                    String name = text((Element) list.item(i), "name");
                    if (name != null) {
                        actions.add(name);
                    }
                }
            } catch (Exception e) {
                // Without its description the service offers no action.
                Clock.log(e, null);
            }
        }
        try {
            return new UpnpService(type, new URL(base, control).toString(), actions);
        } catch (IOException e) {
            return new UpnpService(type, control, actions);
        }
    }

    private static Document fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            byte[] body = ByteStreamsKt.readBytes(in);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            return builder.parse(new ByteArrayInputStream(body));
        } finally {
            connection.disconnect();
        }
    }

    /** The first element of that local name under parent, at any depth. */
    private static Element first(Element parent, String name) {
        NodeList list = parent.getElementsByTagNameNS("*", name);
        return list.getLength() > 0 ? (Element) list.item(0) : null;
    }

    /** The trimmed text of the first direct child element of that local name. */
    private static String text(Element parent, String name) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && name.equals(child.getLocalName())) {
                return child.getTextContent().trim();
            }
        }
        return null;
    }

    @Override
    public void close() {
        device.close();
    }
}
