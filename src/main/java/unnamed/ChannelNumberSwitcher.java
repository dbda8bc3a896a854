package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * The channel number typed with the digit keys in the player (PlayerKeyHandler): a small window
 * shows the number and the channel it names in the group (ChannelCache.findChannelByNumber); the
 * keys go to ChannelNumberKeyListener (more digits, delete, confirm, back). With no key for 3 s the
 * number is confirmed as by the confirm key: the channel goes to onSelected.
 * The original window's layout is not in this copy; this one is built in code.
 */
public final class ChannelNumberSwitcher {
    /** How long the window waits for the next key before the number is taken. */
    public static final long DISMISS_DELAY_MS = 3000L;

    public final Activity activity;
    public final ChannelGroup group;
    public final Function1 onSelected;
    public final Dialog dialog;
    public final TextView numberView;
    public final TextView nameView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            confirm();
        }
    };
    /** The number typed so far. */
    public int number;
    /** Bumped each time a number is taken, so a lookup still running can tell it is old. */
    public int switchSeq;
    /** The last number looked up and its channel (null when none has it). */
    public Pair3 lastSwitch;

    public ChannelNumberSwitcher(Activity activity, ChannelGroup group, int digit, Function1 onSelected) {
        this.activity = activity;
        this.group = group;
        this.onSelected = onSelected;
        this.number = digit;
        Dialog window = new Dialog(activity);
        window.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = UiHelper.dpToPx(16);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xCC000000);
        this.numberView = new TextView(activity);
        this.numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        this.numberView.setTextColor(0xFFFFFFFF);
        this.numberView.setGravity(Gravity.END);
        this.nameView = new TextView(activity);
        this.nameView.setTextColor(0xFFFFFFFF);
        this.nameView.setGravity(Gravity.END);
        content.addView(this.numberView);
        content.addView(this.nameView);
        window.setContentView(content);
        Window w = window.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(0));
            w.setGravity(Gravity.TOP | Gravity.END);
            w.clearFlags(2);
        }
        window.setOnKeyListener(new ChannelNumberKeyListener(this));
        this.dialog = window;
        showNumber();
        window.show();
    }

    /** Shows the number typed and the channel it names, and waits for the next key again. */
    public final void showNumber() {
        this.numberView.setText(String.valueOf(this.number));
        Channel2 channel = ChannelCache.findChannelByNumber(this.number, true, this.group);
        this.lastSwitch = new Pair3(this.number, channel);
        this.nameView.setText(channel != null ? channel.displayName() : "");
        cancelPendingDismiss();
        this.handler.postDelayed(this.dismissTask, DISMISS_DELAY_MS);
    }

    /** Stops the wait that would take the number. */
    public final void cancelPendingDismiss() {
        this.handler.removeCallbacks(this.dismissTask);
    }

    /** Takes the number typed, as the confirm key does. */
    public final void confirm() {
        cancelPendingDismiss();
        this.switchSeq++;
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        Pair3 last = this.lastSwitch;
        if (last != null && ((Number) last.first).intValue() == this.number) {
            if (last.second != null) {
                this.onSelected.invoke(last.second);
            }
            return;
        }
        Clock.post(new ChannelNumberLookup(this.number, 0, this));
    }
}
