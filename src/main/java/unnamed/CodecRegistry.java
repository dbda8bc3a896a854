package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The codecs offered by name, keyed by their registry key (SwitchInvoker kind 13); none is registered in this copy. */
public final class CodecRegistry {
    public static final Map<String, Codec> codecs = new LinkedHashMap<>();

    private CodecRegistry() {
    }

    /** A registered codec and the name it is offered under. */
    public static final class Codec {
        public final String name;

        public Codec(String name) {
            this.name = name;
        }
    }
}
