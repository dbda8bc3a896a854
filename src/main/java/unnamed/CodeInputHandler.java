/*
 * Takes entered text and keeps it as the target profile's PIN only if, once cleaned, it is a valid
 * four-character code, clearing the PIN otherwise; it then saves the profile and shows the profile
 * options with the stored callback and activity.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CodeInputHandler implements Function1 {
    public final ReadyListener target;
    public final Activity activity;
    public final Function0<Unit> callback;

    public CodeInputHandler(Function0 callback, ReadyListener target, Activity activity) {
        super();
        this.target = target;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object input) {
        // Example: input that cleans to null, to three or five characters, or to a code
        // CodeValidator rejects sets pin to null, removing any earlier PIN.
        String value = StringUtils2.clean((String) input);
        
        // Only a valid four-character code is kept
        if (value != null && value.length() == 4 && CodeValidator.isValid(value)) {
            this.target.pin = value;
        } else {
            this.target.pin = null;
        }

        CopyOnWriteArrayList<ReadyListener> profiles = ProfileManager.profiles;
        // The profile is saved with its new PIN before the options are shown for that same target.
        ProfileManager.saveProfile(this.target);
        
        Activity activity = this.activity;
        Function0<Unit> callback = this.callback;
        ProfileManager.showProfileOptions(callback, this.target, activity);

        return Unit.INSTANCE;
    }
}
