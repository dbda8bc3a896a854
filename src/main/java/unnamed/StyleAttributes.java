package unnamed;

/**
 * The style in force while an SVG element is drawn; a copy is taken for each nested state.
 */
public class StyleAttributes implements Cloneable {
    public static StyleAttributes createDefault() {
        return new StyleAttributes();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
