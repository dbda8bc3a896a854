package unnamed;

// A list holder that FocusTracker3 tells when it gains, loses or keeps the selection.
public interface SelectableViewHolder {
    void onSelected();

    void onDeselected();

    void onSelectionRefreshed();
}
