/*
 * Holds only a label; the base Mp4Boxes receives an empty type and name.
 */
package studio.daldefen.ottnavigator.integration.cast;

public final class UrlSource extends Mp4Boxes {

    // region section: class properties
    public final String label;
    // endregion

    public UrlSource(String label) {
        super("", "");
        this.label = label;
    }

}
