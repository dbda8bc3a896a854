package unnamed;

import android.util.JsonToken;

/**
 * The token kinds the config readers switch on, by JsonToken ordinal: 1 for an object, 2 for a
 * string, 0 for every other token.
 */
public final class JsonTokenMappings {
    public static final int[] $SwitchMap$android$util$JsonToken = new int[JsonToken.values().length];

    static {
        $SwitchMap$android$util$JsonToken[JsonToken.BEGIN_OBJECT.ordinal()] = 1;
        $SwitchMap$android$util$JsonToken[JsonToken.STRING.ordinal()] = 2;
    }

    private JsonTokenMappings() {
    }
}
