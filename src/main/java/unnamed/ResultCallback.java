/*
 * One Function1 class serves two callbacks for a ConfigFragment, chosen by kind. Kind 0 takes an
 * EpgState and, when its status is LoadPhase.OK, sets the activity result to RESULT_OK (-1) and
 * finishes the activity. Any other kind takes a string and stores ConfigFragment.newValue of it in
 * the fragment's prefs under ConfigFragment.entryKey.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final ConfigFragment fragment;

    public ResultCallback(ConfigFragment configFragment, int i) {
        this.kind = i;
        this.fragment = configFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                androidx.fragment.app.Fragment cVar = this.fragment;
                if (((EpgState) obj).status == LoadPhase.OK) {
                    Activity activity = cVar.getActivity();
                    // The fragment may have no activity, so each getActivity result is checked for
                    // null on its own.
                    if (activity != null) {
                        activity.setResult(-1);
                    }
                    Activity activity1 = cVar.getActivity();
                    if (activity1 != null) {
                        activity1.finish();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ConfigFragment configFragment = this.fragment;
                String str = (String) obj;
                configFragment.prefs.put(ConfigFragment.entryKey, ConfigFragment.newValue(str));
                return Unit.INSTANCE;
            }
        }
    }
}
