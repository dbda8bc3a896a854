package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The jump seek of the player (PlayerKeyHandler action 22): a small window with an amount of
 * seconds. Up and down change it by a minute, left and right by ten seconds (KeyEventHandler2
 * kind 0); a click hands a non-zero amount to the callback, which seeks by it, and closes the
 * window (DialogClickListener); a long press, or holding the select key, lets the amount be typed.
 */
public final class ActivityOpener {
    /** The amount being set, in seconds; negative seeks back. */
    public int taskId;
    public int verticalStep = 60;
    public int horizontalStep = 10;
    /** The amount shown and handed over by a click; 0 hands nothing. */
    public int selectedId;
    public TextView label;

    /** Opens the window over the activity; callback gets the chosen amount in seconds. */
    public final void open(Activity activity, Function1 callback) {
        PopupDialog dialog = new PopupDialog(activity, 0);
        TextView view = new TextView(activity);
        int padding = UiHelper.dpToPx(24);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(28.0f);
        view.setFocusable(true);
        view.setOnKeyListener(new KeyEventHandler2(this, activity, 0));
        view.setOnClickListener(new DialogClickListener(this, callback, dialog));
        view.setOnLongClickListener(new LongClickHandler3(this, activity, 0));
        this.label = view;
        apply();
        dialog.setContentView(view);
        dialog.show();
        view.requestFocus();
    }

    /** Shows the amount set and makes it the one a click hands over. */
    public final void apply() {
        this.selectedId = this.taskId;
        int seconds = Math.abs(this.taskId);
        String text = (this.taskId < 0 ? "-" : "+") + (seconds / 60) + ":" + String.format(java.util.Locale.ROOT, "%02d", seconds % 60);
        if (this.label != null) {
            this.label.setText(text);
        }
    }

    /** Asks for the amount as a number of seconds. */
    public final void open(Activity activity) {
        TextInputDialog input = new TextInputDialog(App.appContext.getString(R.string.use_jump_seek), true, null, null, 28);
        TextInputDialog.setInitialText(input, String.valueOf(this.taskId), 2);
        input.show3(activity, () -> Unit.INSTANCE, text -> {
            try {
                this.taskId = Integer.parseInt(text.trim());
                apply();
            } catch (NumberFormatException e) {
                // Not a number: the amount stays.
            }
            return Unit.INSTANCE;
        });
    }
}
