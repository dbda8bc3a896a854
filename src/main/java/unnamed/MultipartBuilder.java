/*
 * Collects multipart parts in insertion order and turns them into a MultipartBody2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class MultipartBuilder {
    public final ArrayList<MultipartPart> parts = new ArrayList<>();

    public final void addFile(String name, String filename, WritableContent data) {
        ArrayList<MultipartPart> list = this.parts;
        // File parts take their content type from the supplied content itself.
        list.add(new MultipartPart(name, filename, data.getContentType(), data));
    }

    public final void addText(String name, String value) {
        // Text is encoded with CharsetHolder.charset and sent as a text/plain part with no
        // filename or explicit type.
        byte[] bytes = value.getBytes(CharsetHolder.charset);
        this.parts.add(new MultipartPart(name, null, null, new ByteArrayBody("text/plain", bytes)));
    }

    public final MultipartBody2 build() {
        RandomBase.DEFAULT.getClass();
        // String.format receives a fresh long from RandomBase.defaultRandom, and the part list is
        // passed through CollectionUtils.g1.
        return new MultipartBody2(String.format("", Arrays.copyOf(new Object[]{Long.valueOf(RandomBase.defaultRandom.nextLong())}, 1)), CollectionUtils.g1(this.parts));
    }
}
