/*
 * Bundles a case number and up to four objects into one no-argument callback whose invoke casts
 * the objects back and runs the action for that case. The cases are a favourites channel picker,
 * appending one channel read from JSON, a dialog button press, a network file system connection
 * check, starting a channel in the player, opening a session, unhiding a stream, applying a search
 * query, and, for any other number, a stream option dialog. Results that must reach the UI thread
 * are posted through the Clock handler.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.Bread;

// Runs one of several deferred UI actions, chosen by caseIndex.
public final class ActionTask6 implements Function0 {
   /**
    * Selects the branch in invoke: 0 to 7 have their own cases, and any other value runs the
    * default options-dialog branch.
    */
   public final int caseIndex;
   /**
    * Untyped slots that each case casts to its own types, so a constructor must fill them in the
    * layout its case reads.
    */
   public final Object arg1, arg2, arg3, arg4;

   /**
    * Fixed to case 6, which reads arg3 as the activity and arg4 as the message title.
    */
   public ActionTask6(ChapterNode streamNode, UiCallback target, Activity activity, String title) {
      this.caseIndex = 6;
      this.arg1 = streamNode;
      this.arg2 = target;
      this.arg3 = activity;
      this.arg4 = title;
   }

   /**
    * Argument order differs from slot order: first goes to arg3, second to arg1, third to arg2 and
    * fourth to arg4, so each case's obj is this constructor's first argument.
    */
   public ActionTask6(Object first, Object second, Object third, Object fourth, int i) {
      this.caseIndex = i;
      this.arg3 = first;
      this.arg1 = second;
      this.arg2 = third;
      this.arg4 = fourth;
   }

   /**
    * Fixed to case 3, which reads arg1 as the server address, arg3 as the activity, arg2 as the
    * loader and arg4 as the error target.
    */
   public ActionTask6(UrlComponents netFsController, Activity activity, CachedContentLoader callback, ErrorHandler2 target) {
      this.caseIndex = 3;
      this.arg1 = netFsController;
      this.arg3 = activity;
      this.arg2 = callback;
      this.arg4 = target;
   }

   /**
    * Every case that returns normally falls through to the single Unit.INSTANCE result; casts fail
    * with ClassCastException if the slots hold the wrong types for the chosen case.
    */
   @Override
   public final Object invoke() {
      WeakReference reference = null;
      App missingApp = null;
      int callback5 = this.caseIndex;
      Object obj3 = this.arg4;
      Object obj2 = this.arg2;
      Object obj1 = this.arg1;
      Object obj = this.arg3;
      switch (callback5) {
         case 0 -> {
            Activity activity = (Activity) obj;
            Reporter host = (Reporter) obj1;
            Logger5 channels = (Logger5) obj2;
            Function0 callback52 = (Function0) obj3;
            List value = (List) channels.getValue();
            App app = App.instance;
            String string = (app != null ? app : missingApp).getString(R.string.category_fav_channels);
            // The menu is built over the full channel list; the favourite channels come checked.
            ChannelPicker menu = new ChannelPicker(activity, value, string, host, new ItemFormatter(5));
            // Only channels that ChannelCache.anyFavorite accepts go in as the preselected set,
            // and the picker's result goes to a MenuResultTask that wraps callback52.
            Iterable allChannels = (Iterable) (List) channels.getValue();
            ArrayList filtered = new ArrayList();
            for (Object item : allChannels) {
               Channel2 channel = (Channel2) item;
               if (ChannelCache.anyFavorite(channel)) {
                  filtered.add(item);
               }
            }
            menu.show(filtered, new MenuResultTask(1, callback52));
         }
         case 1 -> {
            JsonReader jsonReader = (JsonReader) obj;
            ArrayList list = (ArrayList) obj1;
            StreamCollector collector = (StreamCollector) obj2;
            HashMap map = (HashMap) obj3;
            Channel2 channel = new Channel2();
            BooleanHolder flagged = new BooleanHolder();
            Logger5 holder = JsonParser.INSTANCE;
            try {
               // ChannelEditor fills the new channel from the current JSON object and may set
               // flagged; reader errors propagate unchanged through sneakyThrow.
               JsonParser.readObject(jsonReader, new ChannelEditor(jsonReader, flagged, collector, channel, map, 0));
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
            // A flagged channel is dropped only while AppConfig.dropFlagged is on; a kept channel
            // gets sort_order equal to its one-based position, so the first append gets 1 and the
            // third gets 3.
            if (!flagged.value || !AppConfig.dropFlagged.get(true)) {
               channel.sort_order = list.size() + 1;
               list.add(channel);
            }
         }
         case 2 -> {
            ActionButton actionButton = (ActionButton) obj;
            DialogConfig dialogConfig = (DialogConfig) obj1;
            ActionButton targetButton = (ActionButton) obj2;
            ActionButton sourceButton = (ActionButton) obj3;
            Function1<DialogConfig, Unit> mainAction = actionButton.mainAction;
            // With a mainAction, a ButtonTask is stored as the config's pendingAction before the
            // action runs; otherwise the key input adapter runs and ButtonActions.open is reached
            // only when handle returns false.
            if (mainAction != null) {
               dialogConfig.pendingAction = new ButtonTask(dialogConfig, targetButton, sourceButton, 1);
               mainAction.invoke(dialogConfig);
            } else {
               Function1<DialogConfig, Unit> keyInputAdapter = actionButton.keyInputAdapter;
               if (keyInputAdapter != null) {
                  keyInputAdapter.invoke(dialogConfig);
               }
               if (!ButtonActions.handle(dialogConfig, targetButton, null)) {
                  ButtonActions.open(dialogConfig, targetButton, actionButton, null, 16);
               }
            }
         }
         case 3 -> {
            UrlComponents netFsController = (UrlComponents) obj1;
            Activity activity = (Activity) obj;
            CachedContentLoader callback = (CachedContentLoader) obj2;
            ErrorHandler2 target = (ErrorHandler2) obj3;
            ActivityRequest failure;
            try {
               MapCache<String, RemoteStorage> servers = NetFsServers.cache;
               // Runs on the calling thread; any Exception becomes an ActivityRequest carrying the
               // recording_net_failed string, and a null failure means the connection check
               // passed.
               NetFsServers.getFileSystem(netFsController).verifyConnection();
               failure = null;
            } catch (Exception e3) {
               Logger5 handler = Clock.handler;
               failure = new ActivityRequest(R.string.recording_net_failed, e3);
            }
            Logger5 handler = Clock.handler;
            // The delay is -1, so the check below always takes the immediate post branch.
            long delay = Integer.valueOf(-1).longValue();
            // The activity is held weakly when present; with a null activity the reference stays
            // null.
            WeakReference activityRef = activity != null ? new WeakReference(activity) : reference;
            DelayedActivityAction action = new DelayedActivityAction(activityRef, failure, callback, activity, target);
            if (delay <= 0L) {
               ((Handler) Clock.handler.getValue()).post(action);
            } else {
               ((Handler) Clock.handler.getValue()).postDelayed(action, delay);
            }
         }
         case 4 -> {
            PlayerActivity playerActivity = (PlayerActivity) obj;
            Channel2 channel = (Channel2) obj1;
            TrackedEntry option = (TrackedEntry) obj2;
            Bread bread = (Bread) obj3;
            Logger5 handler = Clock.handler;
            EpgProgram stream = option.item;
            // The player gets the entry's program wrapped as a MediaTrack2 and the entry's
            // timeout, and the overlay is reset only after the channel start call returns.
            PlayerActivity.startChannelWithDefaults(playerActivity, channel, new MediaTrack2(stream, false), bread, option.timeoutMs, 32);
            PlayerActivity.resetOverlayState(playerActivity, true);
         }
         case 5 -> {
            SessionManager.Session session = (SessionManager.Session) obj;
            String str = (String) obj1;
            ScreenContext screen = (ScreenContext) obj2;
            ResultCallback resultCallback = (ResultCallback) obj3;
            SessionClient client = session.client;
            // On success SessionReadyTask is posted at once, since the delay is again -1; on
            // failure the session is restarted and an error message is shown on the screen's
            // activity.
            if ((client == null ? null : client).open(str)) {
               Logger5 handler = Clock.handler;
               long delay = Integer.valueOf(-1).longValue();
               SessionReadyTask task = new SessionReadyTask(resultCallback, session);
               if (delay <= 0L) {
                  ((Handler) Clock.handler.getValue()).post(task);
               } else {
                  ((Handler) Clock.handler.getValue()).postDelayed(task, delay);
               }
            } else {
               SessionManager manager = SessionManager.INSTANCE;
               manager.restart(session, (AppConfig) App.instance);
               Activity activity = screen.activity;
               App app = App.instance;
               UiHelper.showMessageNoDuration(UiHelper.instance, activity, (app != null ? app : missingApp).getString(R.string.error_occurred));
            }
         }
         case 6 -> {
            ChapterNode streamNode = (ChapterNode) obj1;
            UiCallback target = (UiCallback) obj2;
            Activity activity2 = (Activity) obj;
            String str2 = (String) obj3;
            Settings.INSTANCE.getClass();
            // Clears the hidden flag before the message is shown, then runs the target's
            // primaryAction only if one is set.
            AppState2.hiddenState.setHidden(streamNode, false);
            ChannelUiUtil.showActionMessage(activity2, target, str2, R.string.vod_menu_done_unhidden);
            kotlin.jvm.functions.Function0<Unit> onDone = target.primaryAction;
            if (onDone != null) {
               onDone.invoke();
            }
         }
         case 7 -> {
            SearchHost searchHost = (SearchHost) obj;
            String str3 = (String) obj1;
            DialogBuilder menuBuilder = (DialogBuilder) obj2;
            kotlin.jvm.functions.Function0 itemsSource = (kotlin.jvm.functions.Function0) obj3;
            // The query is stored as the last query and copied into the panel before refresh, and
            // itemsSource is invoked only after that refresh call returns.
            UserPrefs.lastQuery.set(str3);
            SearchPanel panel = searchHost.panel;
            panel.query = str3;
            panel.controller.refresh(true);
            menuBuilder.setItems((List) itemsSource.invoke());
         }
         default -> {
            Map map = (Map) obj;
            String selected = (String) obj1;
            OptionsDialog dialog = (OptionsDialog) obj2;
            OptionListener listener = (OptionListener) obj3;
            App app = App.instance;
            // Each map entry becomes one item labelled by its value; the item whose key equals
            // selected is marked, and picking an item runs an OptionPickTask holding that key.
            String string = (app != null ? app : missingApp).getString(R.string.cfg_stream_tech);
            OptionsDialogTask dialogTask = new OptionsDialogTask(dialog, 2);
            DialogBuilder menuBuilder = new DialogBuilder(12, dialogTask, string, false);
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
               String key = (String) entry.getKey();
               DialogBuilder.addItem(menuBuilder, (String) entry.getValue(), null, null, false, false, null, null, null, null, null,
                     selected.equals(key), false, null, null, false, null, null, null, new OptionPickTask(key, selected, listener, dialog, 9),
                     523262);
            }
            menuBuilder.show(dialog.anchor);
         }
      }
      return Unit.INSTANCE;
   }

   // Rethrows the reader's I/O exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the Throwable leaves unchanged whether checked or
      // not; the RuntimeException return type only lets callers write throw in front of the call.
      throw (T) thrown;
   }
}
