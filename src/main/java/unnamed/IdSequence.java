/*
 * Produces ids base, base+step, base+2*step and so on, each optionally preceded by a prefix made
 * from prefixId. Integer.MIN_VALUE means both "no prefix" for prefixId and "no id yet" for
 * currentId. generateNewId2 must therefore run before ids are used, and checkIdGenerated fails
 * otherwise.
 */
package unnamed;

public final class IdSequence {
    public final String prefix;
    public final int base;
    public final int step;
    public int currentId;
    public String currentIdString;

    public IdSequence(int firstId, int increment) {
        this(Integer.MIN_VALUE, firstId, increment);
    }

    public IdSequence(int prefixId, int firstId, int increment) {
        // Without a prefix the prefix is "", so IdSequence(1, 2) yields "1", then "3", then "5"
        // from successive generateNewId2 calls.
        this.prefix = prefixId != Integer.MIN_VALUE ? Strings2.concatIntString(prefixId, "/") : "";
        this.base = firstId;
        this.step = increment;
        this.currentId = Integer.MIN_VALUE;
        this.currentIdString = "";
    }

    public final void generateNewId2() {
        int i = this.currentId;
        // The first call starts at base, and later calls add step. A generated id that itself
        // equals Integer.MIN_VALUE would be treated as no id yet.
        if (i == Integer.MIN_VALUE) {
            i = this.base;
        } else {
            i += this.step;
        }
        this.currentId = i;
        this.currentIdString = this.prefix + this.currentId;
    }

    public final void checkIdGenerated() {
        if (this.currentId == Integer.MIN_VALUE) {
            Errors.fail("generateNewId() must be called before retrieving ids.");
        }
    }
}
