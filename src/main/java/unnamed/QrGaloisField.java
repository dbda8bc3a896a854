package unnamed;

/**
 * The field GF(256) of QR code error correction (reducing polynomial x^8 + x^4 + x^3 + x^2 + 1):
 * exponent and logarithm tables of the generator 2.
 */
public final class QrGaloisField {
    public static final int[] expTable = new int[256];
    public static final int[] logTable = new int[256];

    static {
        for (int i = 0; i < 8; i++) {
            expTable[i] = 1 << i;
        }
        for (int i = 8; i < 256; i++) {
            expTable[i] = expTable[i - 4] ^ expTable[i - 5] ^ expTable[i - 6] ^ expTable[i - 8];
        }
        for (int i = 0; i < 255; i++) {
            logTable[expTable[i]] = i;
        }
    }

    private QrGaloisField() {
    }

    /** 2 raised to the given power; the power is taken modulo 255. */
    public static int exp(int power) {
        while (power < 0) {
            power += 255;
        }
        while (power >= 256) {
            power -= 255;
        }
        return expTable[power];
    }
}
