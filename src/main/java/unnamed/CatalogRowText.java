package unnamed;

/**
 * Settings-row callbacks of the MenuCatalog tree told apart by kind (texts of its rows and
 * groups). Their bodies are lost in this copy, so every kind throws.
 */
public final class CatalogRowText implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public CatalogRowText(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
