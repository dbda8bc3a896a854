package unnamed;

/** Told when the user closes the item it is set on (for example by clicking its icon). */
public interface OnCloseListener {
    void onClose();
}
