/*
 * Chains two text prompts for kind 2. The entered address arrives as the argument and a login
 * dialog follows. Its result opens a password dialog, whose result goes to RecordingCheckAction
 * along with the config copied from the stored location. The four constructor slots are untyped
 * and cast by position, so callers must pass a RecordingLocation, an Activity, a String and a
 * Function0 in that order.
 */
package unnamed;

import android.app.Activity;
import android.text.InputType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Kind 2 (the network recording place, after its address was entered): asks for the login, then
 * the password, and checks the server with them (RecordingCheckAction). Other kinds are lost.
 */
public final class LocationCheck implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public LocationCheck(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 2: {
                RecordingLocation location = (RecordingLocation) this.first;
                final RecordingConfig request = new RecordingConfig(location.id, location.name, location.url, location.login,
                        location.password, location.scheme);
                final Activity activity = (Activity) this.second;
                final String preset = (String) this.third;
                final Function0 action = (Function0) this.fourth;
                // The address just entered, passed on in place of the stored location's url.
                final String address = (String) arg;
                TextInputDialog loginDialog = new TextInputDialog(App.appContext.getString(R.string.recording_net_login), false, null, null, 14);
                // The stored login is offered as default text only when one exists; otherwise the
                // field is left unset.
                if (request.user != null) {
                    TextInputDialog.setDefaultText(loginDialog, request.user, 2);
                }
                loginDialog.show3(activity, null, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String login) {
                        // The text-class password variation masks what is typed.
                        TextInputDialog passwordDialog = new TextInputDialog(App.appContext.getString(R.string.password), false,
                                Integer.valueOf(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD), null, 10);
                        passwordDialog.show3(activity, null, new RecordingCheckAction(request, address, login, activity, preset, action));
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
            default:
                // Any other kind fails at once.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
