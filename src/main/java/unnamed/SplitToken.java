/*
 * Pairs a piece of text with its start and end positions.
 */
package unnamed;

public final class SplitToken {
    public final String text;
    public final int start;

    public final int end;
    public SplitToken(String t, int start, int end) {

        this.text = t;
        this.start = start;
        this.end = end;
    }

}
