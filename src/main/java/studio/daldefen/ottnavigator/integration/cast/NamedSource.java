/*
 * Adds nothing to Mp4Boxes beyond passing the type and name through.
 */
package studio.daldefen.ottnavigator.integration.cast;

public final class NamedSource extends Mp4Boxes {

    public NamedSource(String type, String name) {
        super(type, name);
    }

}
