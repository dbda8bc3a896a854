package unnamed;

/** The 32-bit sum of four words, as the SM3 compression rounds use it. */
public final class IntAdd {
    private IntAdd() {
    }

    public static int add4(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
