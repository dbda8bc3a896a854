/*
 * Builds a fixed registry of 36 profiles, each pairing an integer id with a LengthKey that reports
 * a key length of 16, 24 or 32. The constants are created in declaration order when the class
 * initializes. The static block then adds each one to profilesById under its boxed id, so a lookup
 * by Integer value finds it once the class is loaded. The ids fall into six runs of six
 * consecutive values, and within each run the lengths go 16, 16, 24, 24, 32, 32. The first two
 * runs use LengthKeyA, the next two LengthKeyB and the last two LengthKeyC.
 */
package unnamed;

import java.util.HashMap;

public final class CipherProfile {
    /**
     * Raw HashMap from Integer id to CipherProfile. It is declared above the static block that
     * fills it, because static initializers run in textual order; moved below that block, it would
     * still be null when the block calls put.
     */
    public static final HashMap profilesById = new HashMap();
    /**
     * Each constant boxes its int id into the Integer field and gets its own LengthKey instance,
     * even where two profiles share a length.
     */
    public static final CipherProfile PROFILE_65793 = new CipherProfile(65793, new LengthKeyA(16));
    public static final CipherProfile PROFILE_65794 = new CipherProfile(65794, new LengthKeyA(16));
    public static final CipherProfile PROFILE_65795 = new CipherProfile(65795, new LengthKeyA(24));
    public static final CipherProfile PROFILE_65796 = new CipherProfile(65796, new LengthKeyA(24));
    public static final CipherProfile PROFILE_65797 = new CipherProfile(65797, new LengthKeyA(32));
    public static final CipherProfile PROFILE_65798 = new CipherProfile(65798, new LengthKeyA(32));
    public static final CipherProfile PROFILE_66049 = new CipherProfile(66049, new LengthKeyA(16));
    public static final CipherProfile PROFILE_66050 = new CipherProfile(66050, new LengthKeyA(16));
    public static final CipherProfile PROFILE_66051 = new CipherProfile(66051, new LengthKeyA(24));
    public static final CipherProfile PROFILE_66052 = new CipherProfile(66052, new LengthKeyA(24));
    public static final CipherProfile PROFILE_66053 = new CipherProfile(66053, new LengthKeyA(32));
    public static final CipherProfile PROFILE_66054 = new CipherProfile(66054, new LengthKeyA(32));
    public static final CipherProfile PROFILE_131329 = new CipherProfile(131329, new LengthKeyB(16));
    public static final CipherProfile PROFILE_131330 = new CipherProfile(131330, new LengthKeyB(16));
    public static final CipherProfile PROFILE_131331 = new CipherProfile(131331, new LengthKeyB(24));
    public static final CipherProfile PROFILE_131332 = new CipherProfile(131332, new LengthKeyB(24));
    public static final CipherProfile PROFILE_131333 = new CipherProfile(131333, new LengthKeyB(32));
    public static final CipherProfile PROFILE_131334 = new CipherProfile(131334, new LengthKeyB(32));
    public static final CipherProfile PROFILE_131585 = new CipherProfile(131585, new LengthKeyB(16));
    public static final CipherProfile PROFILE_131586 = new CipherProfile(131586, new LengthKeyB(16));
    public static final CipherProfile PROFILE_131587 = new CipherProfile(131587, new LengthKeyB(24));
    public static final CipherProfile PROFILE_131588 = new CipherProfile(131588, new LengthKeyB(24));
    public static final CipherProfile PROFILE_131589 = new CipherProfile(131589, new LengthKeyB(32));
    public static final CipherProfile PROFILE_131590 = new CipherProfile(131590, new LengthKeyB(32));
    public static final CipherProfile PROFILE_196865 = new CipherProfile(196865, new LengthKeyC(16));
    public static final CipherProfile PROFILE_196866 = new CipherProfile(196866, new LengthKeyC(16));
    public static final CipherProfile PROFILE_196867 = new CipherProfile(196867, new LengthKeyC(24));
    public static final CipherProfile PROFILE_196868 = new CipherProfile(196868, new LengthKeyC(24));
    public static final CipherProfile PROFILE_196869 = new CipherProfile(196869, new LengthKeyC(32));
    public static final CipherProfile PROFILE_196870 = new CipherProfile(196870, new LengthKeyC(32));
    public static final CipherProfile PROFILE_197121 = new CipherProfile(197121, new LengthKeyC(16));
    public static final CipherProfile PROFILE_197122 = new CipherProfile(197122, new LengthKeyC(16));
    public static final CipherProfile PROFILE_197123 = new CipherProfile(197123, new LengthKeyC(24));
    public static final CipherProfile PROFILE_197124 = new CipherProfile(197124, new LengthKeyC(24));
    public static final CipherProfile PROFILE_197125 = new CipherProfile(197125, new LengthKeyC(32));
    public static final CipherProfile PROFILE_197126 = new CipherProfile(197126, new LengthKeyC(32));
    /**
     * Map key used at registration; Integer keys compare by value, so any Integer equal to the id
     * finds the profile. Two profiles with equal ids would leave only the later one in the map.
     */
    public final Integer profileId;
    /**
     * Reports the key length this profile was built with; the three implementations differ only in
     * class, not in behaviour.
     */
    public final LengthKey sizeSpec;

    /**
     * The constructor does not register anything, so only the constants listed in the static block
     * can be found through profilesById.
     */
    public CipherProfile(Integer num, LengthKey lengthKey) {
        this.profileId = num;
        this.sizeSpec = lengthKey;
    }

    static {
        // The array must name every constant: one left out here is still usable as a field but is
        // not found by id.
        CipherProfile[] cipherProfileArr = {PROFILE_65793, PROFILE_65794, PROFILE_65795, PROFILE_65796, PROFILE_65797, PROFILE_65798, PROFILE_66049, PROFILE_66050, PROFILE_66051, PROFILE_66052, PROFILE_66053, PROFILE_66054, PROFILE_131329, PROFILE_131330, PROFILE_131331, PROFILE_131332, PROFILE_131333, PROFILE_131334, PROFILE_131585, PROFILE_131586, PROFILE_131587, PROFILE_131588, PROFILE_131589, PROFILE_131590, PROFILE_196865, PROFILE_196866, PROFILE_196867, PROFILE_196868, PROFILE_196869, PROFILE_196870, PROFILE_197121, PROFILE_197122, PROFILE_197123, PROFILE_197124, PROFILE_197125, PROFILE_197126};

        // Array order decides which profile wins if ids repeat; the 36 listed ids are all
        // distinct.
        for (CipherProfile cipherProfile : cipherProfileArr) {
            profilesById.put(cipherProfile.profileId, cipherProfile);
        }
    }

    /**
     * Returns exactly the length passed to its constructor, with no check on the value; LengthKeyB
     * and LengthKeyC do the same.
     */
    private static final class LengthKeyA implements LengthKey {
        public final int length;

        public LengthKeyA(int length) {
            this.length = length;
        }

        @Override
        public final int getKeyLength() {
            return length;
        }
    }

    private static final class LengthKeyB implements LengthKey {
        public final int length;

        public LengthKeyB(int length) {
            this.length = length;
        }

        @Override
        public final int getKeyLength() {
            return length;
        }
    }

    private static final class LengthKeyC implements LengthKey {
        public final int length;

        public LengthKeyC(int length) {
            this.length = length;
        }

        @Override
        public final int getKeyLength() {
            return length;
        }
    }
}
