/*
 * Turns raw event packets into lists of property name and value pairs. handleEvent parses the
 * first i bytes of buf as a message with headers and drops it unless several headers are present
 * and valid. It then walks a propertyset XML body, turning the child elements of each property
 * element into pairs.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class UpnpEventListener implements Runnable {

    public MulticastSocket socket;

    public final void bindSocket(MulticastSocket multicastSocket) throws IOException {
        throw null;
    }

    @Override
    public final void run() {
        throw null;
    }

    public final void handleEvent(int i, byte[] buf) {
        try {
            MessageHeaders headers = new MessageHeaders(0);
            MessageParser inStream = new MessageParser(headers, null);
            HttpMessage packet = new HttpMessage(headers, inStream);
            inStream.parse(new ByteArrayInputStream(buf, 0, i));

            // Each failed header check returns without error, so malformed packets are ignored.
            if (!ObjectUtils.areEqual(packet.header(""), "")) return;
            if (!ObjectUtils.areEqual(packet.header(""), "upnp:propchange")) return;

            String seq = packet.header("");
            if (seq == null || seq.length() == 0) return;

            seq = packet.header("SEQ");
            // SEQ must parse as a long, not merely be present.
            if (seq == null || NumberParser.parseLongOrNull(seq) == null) return;

            seq = packet.header("SVCID");
            if (seq == null || seq.length() == 0) return;

            // The first value of the pair from FieldArithmetic.toPair must also be a non-empty
            // string.
            if (((String) FieldArithmetic.toPair(packet).first).length() == 0) return;

            String bodyStr = inStream.body();
            // props stays the shared empty list unless the whole XML walk finishes, because it is
            // assigned only at the end; a parse failure is swallowed and leaves it empty.
            List props = EmptyList.INSTANCE;
            if (bodyStr != null && bodyStr.length() != 0) {
                try {
                    Element docElement = ChannelRequest.parseXml(bodyStr).getDocumentElement();
                    if (ObjectUtils.areEqual(docElement.getLocalName(), "propertyset")) {
                        List list = new ArrayList<>();
                        Node node = docElement.getFirstChild();
                        if (node != null) {
                            List elementsPairArrayElements = new ArrayList();
                            XmlElementIterator iterator = new XmlElementIterator();
                            iterator.node = node;
                            while (iterator.hasNext()) {
                                Object element = iterator.next();
                                // Only child elements named property are kept.
                                if (ObjectUtils.areEqual(((Element) element).getLocalName(), "property")) elementsPairArrayElements.add(element);
                            }

                            List arrayElements = new ArrayList();
                            if (!elementsPairArrayElements.isEmpty()) {
                                for (Object element : elementsPairArrayElements) {
                                    Node propNode = ((Element) element).getFirstChild();
                                    // A property with no children adds the still-empty props list,
                                    // which contributes nothing.
                                    CollectionUtils.addAll(arrayElements, propNode != null ? new ChildElements(propNode) : props);
                                }
                            }

                            if (!arrayElements.isEmpty()) {
                                for (Object arrayElement : arrayElements) {
                                    String name = ((Element) arrayElement).getLocalName();
                                    // Elements with a null or empty local name are dropped; each
                                    // kept element becomes a Pair3 of its name and text content.
                                    if (name != null && name.length() != 0) {
                                        String value = ((Element) arrayElement).getTextContent();
                                        list.add(new Pair3(name, value));
                                    }
                                }
                            }
                        }
                        props = list;
                    }
                } catch (Exception ignored) {
                }
            }

            if (!props.isEmpty()) {
                throw null;
            }
        } catch (Throwable throwable) {
            // Every Throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure the cast to T is unchecked, so checked exceptions escape without a throws
        // clause; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
