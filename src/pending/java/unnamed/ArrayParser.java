package unnamed;

import android.app.Activity;
import android.text.InputType;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Kind 0 (ChannelAttributeParser, a channel's "headers" object): each field of the object read
 * goes into the map as text; values that are no text or number are skipped. Kind 2 (the network
 * recording folder, after its address was entered): asks for the login, then the password, and
 * checks the server with them (RecordingCheckAction). Other kinds (SwitchTask kind 2's hand-on of
 * a settings row) are lost.
 */
public final class ArrayParser implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ArrayParser(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) this.first;
                JsonReader reader = (JsonReader) this.second;
                String name = (String) arg;
                try {
                    JsonToken token = reader.peek();
                    if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                        map.put(name, reader.nextString());
                    } else {
                        reader.skipValue();
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final RecordingConfig request = (RecordingConfig) this.first;
                final Activity activity = (Activity) this.second;
                final String preset = (String) this.third;
                final Function0 action = (Function0) this.fourth;
                final String address = (String) arg;
                TextInputDialog loginDialog = new TextInputDialog(App.appContext.getString(R.string.recording_net_login), false, null, null, 14);
                if (request.user != null) {
                    TextInputDialog.setDefaultText(loginDialog, request.user, 2);
                }
                loginDialog.show3(activity, null, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String login) {
                        TextInputDialog passwordDialog = new TextInputDialog(App.appContext.getString(R.string.password), false,
                                Integer.valueOf(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD), null, 10);
                        passwordDialog.show3(activity, null, new RecordingCheckAction(request, address, login, activity, preset, action));
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
