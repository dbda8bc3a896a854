/*
 * Singleton one-argument function that casts its input to KeyEntry and returns Base64Codec.encode
 * of the entry's name. Any other input type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyExtractFunction extends Lambda implements Function1 {
    public static final KeyExtractFunction INSTANCE = new KeyExtractFunction(1);

    public KeyExtractFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        KeyEntry entry = (KeyEntry) o;
        Uri rootPath = KeyStorage.rootPath;
        return Base64Codec.encode(entry.name);
    }

}
