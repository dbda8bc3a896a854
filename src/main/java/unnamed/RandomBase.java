package unnamed;

import java.util.Random;

/** A source of random numbers (as kotlin.random.Random); the fields hand out the shared default one. */
public class RandomBase extends Random {
    /** The default random source, the one the static fields hand out. */
    public static class Key2 extends RandomSource {
    }

    public static final Key2 DEFAULT = new Key2();
    public static final Key2 Companion = DEFAULT;
    public static final Key2 instance = DEFAULT;
    public static final Key2 random = DEFAULT;
    public static final Key2 kind = DEFAULT;
    public static final Key2 defaultRandom = DEFAULT;
    public static final Key2 source = DEFAULT;
    public static final Key2 seedKey = DEFAULT;
    public static final Key2 keys = DEFAULT;
}
