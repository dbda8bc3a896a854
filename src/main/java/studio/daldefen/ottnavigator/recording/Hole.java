/*
 * Immutable value of four longs, a byte offset plus three millisecond times, whose equality,
 * hashing and text form are all built from every field, so two holes with the same four numbers
 * are interchangeable as map keys or set members.
 */
package studio.daldefen.ottnavigator.recording;

import unnamed.StringBuilders;

public final class Hole {
    public final long atByte;
    public final long fromMs;
    public final long toMs;
    public final long atMediaMs;
    public Hole(long atByte, long fromMs, long toMs, long atMediaMs) { this.atByte = atByte; this.fromMs = fromMs; this.toMs = toMs; this.atMediaMs = atMediaMs; }

    @Override public final boolean equals(Object o) { if (this == o) return true; if (!(o instanceof Hole)) return false; Hole b = (Hole) o; if (atByte != b.atByte) return false; if (fromMs != b.fromMs) return false; if (toMs != b.toMs) return false; return atMediaMs == b.atMediaMs; }
    /**
     * Each long is folded to an int by XORing its high and low 32-bit halves, and the four results
     * are combined with the usual multiply-by-31 chain.
     */
    @Override public final int hashCode() { long a = atByte; long b = fromMs; long c = toMs; long d = atMediaMs; return (((int)(a ^ a >>> 32) * 31 + (int)(b ^ b >>> 32)) * 31 + (int)(c ^ c >>> 32)) * 31 + (int)(d ^ d >>> 32); }
    @Override public final String toString() { StringBuilder sb = StringBuilders.start(atByte, "Hole(atByte=", ", fromMs="); sb.append(fromMs); sb.append(", toMs=").append(toMs).append(", atMediaMs="); return sb.append(atMediaMs).append(")").toString(); }
}
