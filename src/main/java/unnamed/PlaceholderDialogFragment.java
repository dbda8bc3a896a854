/*
 * An androidx DialogFragment subclass that adds no members of its own.
 */
package unnamed;

public final class PlaceholderDialogFragment extends androidx.fragment.app.DialogFragment {}
