/*
 * A Runnable that picks one of several deferred actions by an integer opcode, using three untyped
 * slots for its inputs. Opcode 0 builds the player's side panel for the current channel. The other
 * opcodes pass the same three values to AppLovinCaseBridge.call, each with a fixed class and
 * method name. For those opcodes the extra value is cast to the type that path needs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinPostbackListener;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

public final class TaskRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object data;
    public final Object extra;

    /**
     * The constructor takes its arguments in the order target, data, extra, then opcode.
     */
    public TaskRunnable(Object instance, Object object, Object object2, int i) {
        this.opcode = i;
        this.target = instance;
        this.data = object;
        this.extra = object2;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Object note = this.extra;
        Object parent = this.data;
        Object data2 = this.target;
        switch ( opcode ) {
            // This case builds the panel at most once: it is skipped when the activity is
            // finishing or destroyed, or when host.panel is already set.
            case 0 : {
                OrientationController host = (OrientationController) data2;
                FrameLayout viewParent = (FrameLayout) parent;
                View zoomButton = (View) note;
                PlayerActivity activity = host.activity;
                if (!activity.isFinishing() && !activity.isDestroyed() && host.panel == null) {
                    PlayerState playerState = activity.playerState;
                    ArrayList panelItemPositions = null;
                    Channel2 currentChannel = (playerState != null ? playerState : null).channel;
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        // the panel row is only restored when the intent targets the current channel
                        final Intent intent2 = !Equality.areEqual(intent.getStringExtra("channel"), currentChannel.id) ? (Intent) null : intent;
                        if (intent2 != null) {
                            final String str = intent2.getStringExtra("_panel_row");
                            if (str != null) {
                                // Splits the extra on commas and keeps only the parts that parse
                                // as base-10 integers. "3,7" gives [3, 7], and "3,x,7" also gives
                                // [3, 7].
                                Iterable parts = (Iterable) kotlin.text.StringsKt.split(str, new String[]{","}, false, 0);
                                ArrayList arrayList = new ArrayList<>();
                                for (String part : (Iterable<String>) parts) {
                                    Integer intOrNull = kotlin.text.StringsKt.toIntOrNull(part, 10);
                                    if (intOrNull != null) {
                                        arrayList.add(intOrNull);
                                    }
                                }
                                // The row is used only when exactly two integers survive. "1,2,3"
                                // is ignored entirely.
                                if (arrayList.size() == 2) {
                                    panelItemPositions = arrayList;
                                }
                            }
                        }
                    }

                    ActionHandler actionHandler = new ActionHandler(new PlayerController2(playerState));
                    Bread bread = playerState.bread;
                    ChannelGroup scope;
                    // The scope is the group found through the breadcrumb when one resolves,
                    // otherwise the current channel's own group.
                    if (bread == null || (scope = bread.lookup()) == null) {
                        scope = currentChannel.group;
                    }
                    final PlayerPanel playerPanel = new PlayerPanel(host.activity, viewParent, actionHandler, scope, currentChannel, zoomButton);
                    // A valid saved row becomes a pending action on the panel view rather than
                    // being applied at once.
                    if (panelItemPositions != null) {
                        TagToggleAction tagToggleAction = new TagToggleAction(playerPanel, currentChannel, panelItemPositions, 6);
                        playerPanel.panelView.pendingAction = tagToggleAction;
                    }
                    // Storing the panel here is what makes a later run of this case skip the
                    // build.
                    host.panel = playerPanel;
                }
                return;

            }
            // Each bridge case below throws ClassCastException if the extra value is not the type
            // that case expects.
            case 1: {
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.a1", "b", data2, parent,
                        ( Activity ) note);
                return;
            }
            case 2: {
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.network.b", "e", data2,
                        parent, ( AppLovinPostbackListener ) note);
                return;
            }
            case 3: {
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "q", data2, parent,
                        ( Runnable ) note);
                return;
            }
            case 4: {
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.n", "a", data2, parent,
                        ( Context ) note);
                return;
            }
            // Any opcode other than 0 to 4 lands here and passes the extra value uncast.
            default: {
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.y1", "a", data2, parent,
                        note);
                return;
            }
        }
    }
}
