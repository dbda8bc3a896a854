/*
 * Click listener whose type code, fixed at construction, picks one of four actions and decides how
 * its two untyped arguments are cast. Type 0 dismisses a DialogBuilder and queues a follow-up
 * action on the main handler. Type 1 closes a providers screen, and type 2 opens a search
 * text-input dialog. Any other type submits a TextInputDialog's entry: it rewrites some share
 * links into direct-download form, records the text in the URL history cache, and then hands it to
 * a callback. Each argument's runtime class must match its case, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ClickHandler7 implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public ClickHandler7(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DialogBuilder dialogBuilder = (DialogBuilder) first;
                Function0 function0 = (Function0) second;
                dialogBuilder.dismiss();
                // The delay is the literal -1, so the first branch runs and the action is posted
                // with no delay. The dialog is dismissed before the action is queued, so the
                // action runs after dismiss has returned.
                long delay = Integer.valueOf(-1).longValue();
                SheetActionRunnable action = new SheetActionRunnable(dialogBuilder, function0);
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(action);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(action, delay);
                }
                return;
            case 1:
                ProvidersDialog.closeScreen((ProvidersDialog) first, (Activity) second);
                return;
            case 2:
                SearchController commandController = (SearchController) first;
                SearchPanel searchPanel = (SearchPanel) second;
                Context context = App.appContext;
                // The hint is read from the app-wide context, not from the activity, so
                // App.appContext must already be set when the click arrives.
                String hint = (context == null ? null : context).getString(R.string.search_bar);
                new TextInputDialog(hint, false, null, new TaskRunner6(searchPanel, commandController, 5), 6).show(commandController.activity, null, new LambdaTask(searchPanel, commandController, 9));
                return;
            default:
                TextInputDialog textInputDialog = (TextInputDialog) first;
                kotlin.jvm.functions.Function1 callback2 = (kotlin.jvm.functions.Function1) second;
                EditText editText = textInputDialog.entryField;
                // The entry field must exist; if it is null, getText throws.
                CharSequence text = (editText == null ? null : editText).getText();
                String text2 = text.toString();
                // Link rewriting is tried only when the text contains a slash. The domain is the
                // part after "://", or the whole text when there is no scheme.
                if (StringUtils.contains(text2, "/", false)) {
                    // A scheme is assumed when missing, so for
                    // "drive.google.com/file/d/ABC/view?usp=sharing" the scheme becomes "https".
                    String url4 = StringUtils.contains(text2, "://", false) ? text2 : StringConcatKt.concat("https://", text2);
                    String scheme = StringUtils.substringBefore(url4, "://");
                    String domain = StringUtils.substringAfter(text2, "://", text2);
                    if (StringUtils.contains(domain, "pastebin.com/", false) && !StringUtils.contains(domain, "/raw", false)) {
                        text2 = StringExt.replace(text2, "pastebin.com/", "pastebin.com/raw/", false);
                    } else if (StringUtils.contains(domain, "dropbox.com/", false)) {
                        text2 = StringExt.replace(StringExt.replace(text2, "", "", false), "", "", false);
                    } else if (StringExt.startsWith(domain, "drive.google.com/file/d/", false) && StringExt.endsWith(text2, "/view?usp=sharing", false)) {
                        text2 = StringConcatKt.concat(scheme, "://drive.google.com/uc?export=download&id=", StringUtils.substringBefore(StringUtils.substringAfter(text2, "drive.google.com/file/d/", text2), "/view?usp=sharing"));
                    } else if (StringExt.startsWith(domain, "", false)) {
                        text2 = "http://getfile.dokpub.com/yandex/get/".concat(domain);
                    }
                }
                // History is written only for non-blank text, and only when the dialog's autoFocus
                // flag is set.
                if (!StringUtils.isBlank(text2) && textInputDialog.autoFocus) {
                    AppCache appCache = AppCache.urlHistory;
                    Collection collection = Collections.singletonList(text2);
                    Iterable<String> sourceChunk = (Iterable) textInputDialog.recentItems;
                    // Earlier copies of the submitted text are dropped so that it appears once, at
                    // the front.
                    ArrayList list = new ArrayList<>();
                    for (String item : sourceChunk) {
                        if (!Comparisons.areEqual(item, text2)) {
                            list.add(item);
                        }
                    }
                    // With recent items [a, x, b] and text x, the stored value is "x^a^b". At most
                    // 20 entries are kept, joined by "^" under the key "list".
                    Map map = Collections.singletonMap("list",
                            CollectionUtils.joinToString((Iterable) CollectionUtils.take(CollectionUtils.plus(collection, list), 20), "^", null, null, null, 62));
                    appCache.put(new CacheRecord(null, map, null, 11));
                }
                // The callback gets the rewritten text, and it runs before the dialog is
                // dismissed.
                callback2.invoke(text2);
                textInputDialog.dismiss();
                return;
        }
    }
}
