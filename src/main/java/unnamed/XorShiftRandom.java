/*
 * Produces pseudo-random ints from five words of xorshift state plus a Weyl counter that adds
 * 362437 on each step. The constructor seeds from two ints and discards 64 outputs before first
 * use.
 */
package unnamed;

import java.io.Serializable;

public final class XorShiftRandom extends RandomBase implements Serializable {
    public int stateV;
    public int stateX;
    public int stateY;
    public int stateZ;
    public int stateW;
    public int weylCounter;

    public XorShiftRandom(int x, int y) {
        super();
        int round;
        seeding: {
            this.stateV = ~x;
            this.stateX = x;
            this.stateY = y;
            this.stateZ = 0;
            this.stateW = 0;
            this.weylCounter = x << 10 ^ y >>> 4;
            int first = this.stateX;
            if ((first | y | this.stateV) != 0) {
                round = 0;

                // Warm up the generator before first use
                while(true) {
                    if (round >= 64) {
                        break seeding;
                    }

                    this.nextInt();
                    ++round;
                }
            }

            throw new IllegalArgumentException("Initial state must have at least one non-zero element.".toString());
        }
    }

    @Override
    public final int next(int bitCount) {
        // Keeps the top bitCount bits; for 8, it shifts right by 24. The mask -bitCount >> 31 is
        // all ones for 1 to 32, but zero for 0, because >>> 32 shifts by nothing.
        return this.nextInt() >>> 32 - bitCount & -bitCount >> 31;
    }

    @Override
    public final int nextInt() {
        int mixed = this.stateX;
        mixed ^= mixed >>> 2;
        this.stateX = this.stateY;
        this.stateY = this.stateZ;
        this.stateZ = this.stateW;
        int oldV = this.stateV;
        this.stateW = oldV;
        this.stateV = oldV ^ oldV << 4 ^ mixed ^ mixed << 1;
        this.weylCounter += 362437;
        return this.stateV + this.weylCounter;
    }
}
