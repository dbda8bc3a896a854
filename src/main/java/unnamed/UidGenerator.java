package unnamed;

import java.util.UUID;

/**
 * Makes the install uid that AppUtils.getCachedUid keeps in the settings. How the copy built it
 * (the length and flags its call passes as defaults) is lost; a random UUID stands for it.
 */
public final class UidGenerator {
    private UidGenerator() {
    }

    public static String generate(int length, int defaultsMask) {
        return UUID.randomUUID().toString();
    }
}
