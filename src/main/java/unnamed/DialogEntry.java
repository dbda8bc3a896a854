package unnamed;

/** An entry a dialog is shown for (SwitchFunctionAlt kind 13); nothing in this copy makes one. */
public final class DialogEntry {
}
