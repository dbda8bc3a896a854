package unnamed;

/** What the radio bar's owner does for it; RadioBarController keeps the one it is given. */
public interface RadioCallbacks {
}
