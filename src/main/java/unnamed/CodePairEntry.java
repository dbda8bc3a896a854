package unnamed;

import java.util.List;

/**
 * An entry known under two codes; LazyTask kind 14 indexes all entries by either code. The
 * entry table is lost in this copy.
 */
public final class CodePairEntry {
    public final String primaryCode;
    public final String secondaryCode;

    public CodePairEntry(String primaryCode, String secondaryCode) {
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
    }

    public static List<CodePairEntry> entries() {
        throw new IllegalStateException("the code pair table is lost in this copy");
    }
}
