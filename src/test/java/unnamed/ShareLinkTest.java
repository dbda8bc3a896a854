package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Playlist share links: an address typed into the text entry reaches its callback as the file's
 * own address (pastebin's raw page, Drive's download link), through the apply button's listener
 * that TextInputDialog.show3 sets (the dialog itself stops at the theme's hidden table).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareLinkTest {

    private static String apply(String typed) {
        List<String> got = new ArrayList<>();
        TextInputDialog input = new TextInputDialog("Playlist", false, null, null, 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        input.dialog = new ActiveDialog(activity, 0, null);
        input.entryField = new EditText(activity);
        input.entryField.setText(typed);
        new ClickHandler7(input, (kotlin.jvm.functions.Function1<String, Unit>) text -> {
            got.add(text);
            return Unit.INSTANCE;
        }, 3).onClick(null);
        return got.get(0);
    }

    @Test
    public void shareLinksBecomeTheFilesOwnAddress() {
        assertEquals("https://pastebin.com/raw/abc", apply("https://pastebin.com/abc"));
        assertEquals("https://drive.google.com/uc?export=download&id=XYZ",
                apply("https://drive.google.com/file/d/XYZ/view?usp=sharing"));
        // a name, not an address, is handed on as typed
        assertEquals("My list", apply("My list"));
    }
}
