package unnamed;

import java.util.Arrays;

/**
 * Lazy values by kind. Kind 29: the rank of the quality suffixes when the provider update merges channels
 * whose names differ only by one (ProviderUpdateTask.suffixPriority; the later, the better): the tags of
 * IndexedValueFactory kind 9 with the same leading space, in the order that kind declares them. Other kinds
 * throw.
 */
public final class ViewFactoryHolder implements Function0 {
    public final int kind;

    public ViewFactoryHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 29:
                return Arrays.asList(" sd", " hd", " hd 50fps", " fhd", " 50fps", " uhd", " 4k", " orig");
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
