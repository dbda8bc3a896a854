/*
 * Mutable pair of strings; toString joins the two with a comma.
 */
package unnamed;

public final class StringPair {
    public String first;
    public String second;

    @Override
    public final String toString() {
        return StringConcatKt.concat(this.first, ",", this.second);
    }
}
