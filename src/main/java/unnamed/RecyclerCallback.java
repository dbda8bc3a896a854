package unnamed;

/** A listener of a D-pad list (its focus-lost listeners), told when the list lets focus go. */
public interface RecyclerCallback {
    void onEvent();
}
