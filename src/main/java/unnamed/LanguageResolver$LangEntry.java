/*
 * Per-language text holder: text starts empty, while title and summary start null; the int
 * constructor ignores its argument.
 */
package unnamed;

public final class LanguageResolver$LangEntry {
    public String text = "";

    public String title = null;

    public String summary = null;

    public LanguageResolver$LangEntry() {
        this(0);
    }

    public LanguageResolver$LangEntry(int i) {
    }
}
