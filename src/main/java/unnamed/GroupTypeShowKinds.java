package unnamed;

/**
 * The case a channel group's type selects in MediaTrack2's show-kind switch, by GroupType ordinal
 * (0: no case). The copy's table is lost; it is read back from the cases: case 2 tells a series
 * episode from a film (Movies) and case 4 titles each edition by its date and time (News). Cases 1
 * and 3 (show kinds 4 and 5) are guessed as Sports and Children. The type of case 5 (show kind 7)
 * is not known, so no type selects it.
 */
public final class GroupTypeShowKinds {
    public static final int[] INDEX = new int[GroupType.values().length];

    static {
        INDEX[GroupType.Sports.ordinal()] = 1;
        INDEX[GroupType.Movies.ordinal()] = 2;
        INDEX[GroupType.Children.ordinal()] = 3;
        INDEX[GroupType.News.ordinal()] = 4;
    }

    private GroupTypeShowKinds() {
    }
}
