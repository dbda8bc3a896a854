package unnamed;

import androidx.fragment.app.DialogFragment;

/** A dialog fragment of the app; DispatchingAction2 asks whether it is added and has a view. */
public class AppDialogFragment extends DialogFragment {
}
