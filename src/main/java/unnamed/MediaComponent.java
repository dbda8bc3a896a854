package unnamed;

/** What the player's media parts have in common; PlaybackControl adds start, stop and prepare. */
public interface MediaComponent {
}
