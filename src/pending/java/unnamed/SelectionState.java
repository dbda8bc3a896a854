package unnamed;

public final class SelectionState {
    public int chosenIndex;
    public Listener currentFormat;
    public int reason = 1;
}
