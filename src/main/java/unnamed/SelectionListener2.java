package unnamed;

// Told by FocusTracker3 when a child of the selected holder takes the focus.
public interface SelectionListener2 {
    void onChildFocused();
}
