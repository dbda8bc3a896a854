package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.PlayerActivity;
import unnamed.Channel2;
import unnamed.EpgProgram;
import unnamed.PlayerState;

/**
 * The head-up display of the player screen: the channel and the programme on air. It is shown and
 * hidden by the screen's HUD timer, which calls tick while it is up; the listener set with
 * setOnShownChanged hears each change.
 */
public final class PlayerHud extends LinearLayout {
    public PlayerState playerState;
    public PlayerActivity activity;
    public final TextView channelText;
    public final TextView programText;
    public boolean shown;
    public boolean portrait;
    public Function1<Boolean, ?> onShownChanged;
    /** Another HUD (the player panel's) that shows what this one shows while it is set. */
    public PlayerHud mirror;
    /** The HUD inside the player panel, which stays up while the panel shows. */
    public final boolean inPanel;
    /** The HUD's key codes; their content is lost in this copy, the one reader only touches the set. */
    public static final java.util.Set CODES = java.util.Collections.emptySet();
    /** Set when the HUD was asked to hide and the screen has not hidden it yet. */
    public boolean hidePending;
    /** Run after each update that wrote the session's channel and programme into the HUD. */
    public kotlin.jvm.functions.Function0<?> onPrepared;
    /** The HUD's seek bar is being dragged; cleared when the drag ends in a seek. */
    public boolean isSeeking;

    public PlayerHud(Context context, AttributeSet attrs) {
        this(context, attrs, 0, false);
    }

    public PlayerHud(Context context, AttributeSet attrs, int defStyle, boolean inPanel) {
        super(context, attrs, defStyle);
        this.inPanel = inPanel;
        setOrientation(VERTICAL);
        channelText = new TextView(context);
        programText = new TextView(context);
        addView(channelText);
        addView(programText);
        setVisibility(View.GONE);
    }

    public final void bind(PlayerState playerState, PlayerActivity activity) {
        this.playerState = playerState;
        this.activity = activity;
        update();
    }

    public final void applyInsets(Rect insets) {
        if (insets != null) {
            setPadding(insets.left, insets.top, insets.right, insets.bottom);
        }
    }

    public final void setOnShownChanged(Function1<Boolean, ?> onShownChanged) {
        this.onShownChanged = onShownChanged;
    }

    /** The position a seek bar fraction points at, as its bubble shows it (h:mm:ss). */
    public final String formatPosition(float fraction) {
        return android.text.format.DateUtils.formatElapsedTime((long) (playerState.getDuration() * fraction) / 1000L);
    }

    public final void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public final boolean getShown() {
        return shown;
    }

    /** Writes the session's channel and its programme (the archive one, else the one on air) into the HUD. */
    public final void update() {
        PlayerState state = playerState;
        if (state == null || state.channel == null) {
            return;
        }
        Channel2 channel = state.channel;
        channelText.setText(channel.number > 0 ? channel.number + " " + channel.displayName() : channel.displayName());
        EpgProgram program = state.archive != null ? state.archive.info : state.currentProgram(false);
        programText.setText(program != null && program.prefix != null ? program.prefix : "");
        PlayerHud other = mirror;
        if (other != null) {
            other.update();
        }
        kotlin.jvm.functions.Function0<?> prepared = onPrepared;
        if (prepared != null) {
            prepared.invoke();
        }
    }

    public final void setOnPrepared(kotlin.jvm.functions.Function0<?> onPrepared) {
        this.onPrepared = onPrepared;
    }

    /** Shows the HUD at once, as the player panel does with its own. */
    public final void expand() {
        show();
    }

    /** The seek bar of the HUD; this HUD has none (channel and programme lines only), so null. */
    public final View getSeekBar() {
        return null;
    }

    /** The send-to-TV button, when the HUD's layout holds one. */
    public final View getCastButton() {
        return findViewById(studio.daldefen.ottnavigator.R.id.btn_send_chrome_cast);
    }

    public final PlayerHud getMirror() {
        return mirror;
    }

    public final void setMirror(PlayerHud mirror) {
        this.mirror = mirror;
    }

    public final void refresh() {
        update();
    }

    public final void refreshControls() {
        update();
    }

    /** Called on each HUD timer tick while the HUD is up: keeps the programme line current. */
    public final void tick(long tick) {
        update();
    }

    public final void show() {
        update();
        setShown(true);
    }

    public final void hide() {
        setShown(false);
    }

    public final void hideNow() {
        setShown(false);
    }

    private void setShown(boolean shown) {
        setVisibility(shown ? View.VISIBLE : View.GONE);
        if (this.shown != shown) {
            this.shown = shown;
            Function1<Boolean, ?> listener = onShownChanged;
            if (listener != null) {
                listener.invoke(shown);
            }
        }
    }
}
