/*
 * Holds two untyped values and an integer selector. On invoke it casts the two values to the types
 * the selected case needs and runs that case's action, such as sending a playlist request, reading
 * JSON objects, pruning the channel cache, refreshing selection dialogs, starting playback,
 * searching channels or posting work to the main-thread handler. The constructor's argument order
 * decides which value lands in payload and which in context, and a wrong pairing with taskId fails
 * as a ClassCastException inside invoke. Most cases return Unit, but case 1 returns a
 * PlaylistPairInfo and case 12 returns the reader from openReader.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.JsonReader;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.DelayedSeekTask;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.PlaybackController;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingFiles;
import studio.daldefen.ottnavigator.recording.RecordingServer;
import studio.daldefen.ottnavigator.recording.StartVodPlaybackTask;
import studio.daldefen.ottnavigator.ui.Bread;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

// Runs one of several deferred actions, selected by taskId
public final class BackgroundTask2 implements Function0 {
   /**
    * The meaning of payload and context depends on taskId, and each case casts them to its own
    * types; for example, case 0 takes the string from payload and the callback from context.
    */
   public final Object payload;
   public final Object context;
   /**
    * Cases 0 to 23 each have their own branch, and taskId 24 or any other value falls through to
    * the default chapter-resume branch.
    */
   public final int taskId;

   public BackgroundTask2(Object payload, Object context, int taskId) {
      this.taskId = taskId;
      this.payload = payload;
      this.context = context;
   }

   /**
    * This overload takes the id first and a String payload, but it fills the same three fields as
    * the other constructor.
    */
   public BackgroundTask2(int taskId, String payload, Object context) {
      this.taskId = taskId;
      this.context = context;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      int id = this.taskId;
      switch(id) {
      // The request carries two parameters, the current playlist's id and this string. It is sent
      // only when a current playlist with a non-null id exists; otherwise nothing is sent and Unit
      // is returned all the same.
      case 0: {
         String value = (String)this.payload;
         RequestCallback callback = (RequestCallback)this.context;
         ProviderPlaylist playlist = CurrentPlaylist.playlist;
         if(playlist != null) {
            String playlistId = playlist.id;
            if(playlistId != null) {
               String firstKey = TextDecryptor.decrypt(1);
               Pair3 first = new Pair3(firstKey, playlistId);
               String secondKey = StringPoolA3.decode(2);
               Map params = MapUtils.mapOf(first, new Pair3(secondKey, value));
               String eventName = StringDecoder210.decode(1);
               String eventTarget = RequestStrings.decode(1);
               TransformState event = new TransformState(eventName, eventTarget, params, false);
               // One DispatchLambda receives both outcomes, and the success and error listeners
               // each wrap it together with the event.
               DispatchLambda handler = new DispatchLambda(0, callback);
               MediaSourceHolder.getInstance().sendRequest(event, new RequestSuccessListener(handler, event), new RequestErrorListener(handler, event));
               return Unit.INSTANCE;
            }
         }

         return Unit.INSTANCE;
      }
      // Both holders start at the same decoded default, so a field absent from the JSON object
      // leaves that default in the result instead of null.
      case 1: {
         JsonReader reader = (JsonReader)this.context;
         String key = (String)this.payload;
         StringField first = new StringField();
         first.value = DefaultStrings.decode(0);
         StringField second = new StringField();
         second.value = DefaultStrings.decode(0);
         try {
            // MultiFunction2 gets both holders, the reader and the key, and the holders are read
            // back only after readObject returns. The IOException is rethrown unchecked because
            // invoke declares no checked exceptions.
            JsonParser.readObject(reader, new MultiFunction2(first, reader, second, key));
         } catch (java.io.IOException e) {
            throw sneakyThrow(e);
         }
         String firstValue = (String)first.value;
         String secondValue = (String)second.value;
         return new PlaylistPairInfo(firstValue, secondValue);
      }
      case 2: {
         ActionHandler3 handler = (ActionHandler3)this.payload;
         ProviderType action = (ProviderType)this.context;
         handler.providerCallback.invoke(action);
         return Unit.INSTANCE;
      }
      // This case drops cached channel info for the given channels and for every channel of their
      // groups, then marks the cache stale and runs onDone when one is given.
      case 3: {
         Function0 onDone = (Function0)this.payload;
         Iterable channels = (Iterable)(List)((Logger5)this.context).getValue();
         ArrayList expanded = new ArrayList<>();
         for(Channel2 channel : (Iterable<Channel2>)channels) {
            // A channel with no group list stands for itself, so it is still removed from the
            // cache.
            List group = ChannelGroups.getGroupChannels(channel);
            if(group == null) {
               group = Collections.singletonList(channel);
            }

            CollectionUtils.addAll(expanded, (Iterable)group);
         }

         // Deduplicating first means that a channel reached through two groups contributes its id
         // only once.
         Set unique = CollectionUtils.toSet(expanded);
         ChannelCache cache = AppState2.channelCache;
         List uniqueList = CollectionUtils.toList((Iterable)unique);
         MapCache<String, Channel> store = cache.channelInfo;
         Iterable iterable = (Iterable)uniqueList;
         // The id list is presized from sizeOrDefault, with 10 as the fallback value.
         int capacity = IterableUtils.sizeOrDefault(iterable, 10);
         ArrayList ids = new ArrayList<>(capacity);
         for(Channel2 channel : (Iterable<Channel2>)iterable) {
            ids.add(channel.id);
         }

         store.removeAll(ids);
         // Clearing the snapshot drops the view that was built from the old store. expiresAt is
         // then stamped with the current time plus Clock.offset, which is the same adjusted clock
         // this class uses elsewhere.
         cache.snapshot = null;
         cache.slowThrottle.scheduleIfDue();
         cache.expiresAt = System.currentTimeMillis() + Clock.offset;
         if(onDone != null) {
            onDone.invoke();
         }

         return Unit.INSTANCE;
      }
      case 4: {
         SelectionDialogBuilder builder = (SelectionDialogBuilder)this.payload;
         List items = (List)this.context;
         // Every item in the list is set to checked under the builder's select-all label.
         builder.setAllChecked(builder.selectAllLabel, (Collection)items, true, null);
         return Unit.INSTANCE;
      }
      case 5: {
         DialogConfig config = (DialogConfig)this.payload;
         ActivityHolder holder = (ActivityHolder)this.context;
         config.onSelect.invoke(holder);
         return Unit.INSTANCE;
      }
      case 6: {
         JsonReader reader = (JsonReader)this.payload;
         ArrayList results = (ArrayList)this.context;
         try {
            // LambdaDispatcher2 with branch 6 holds the results list and the reader for each field
            // of the object. The list is passed in by the caller, so this case returns Unit and no
            // list.
            JsonParser.readObject(reader, new LambdaDispatcher2(results, reader, 6));
         } catch (java.io.IOException e) {
            throw sneakyThrow(e);
         }
         return Unit.INSTANCE;
      }
      case 7: {
         ChannelPicker picker = (ChannelPicker)this.payload;
         SelectionDialogBuilder builder = (SelectionDialogBuilder)this.context;
         LinkedHashSet selection = picker.selected;
         // The old selection must be copied before clear(), because the filter below tests
         // membership against this copy.
         HashSet previous = CollectionUtils.toHashSet(selection);
         selection.clear();
         Iterable items = (Iterable)picker.items;
         // keep only the items that were selected before
         FilteredIterable filtered = SequenceOps.filter(new IterableSequence(0, items), new HostWriter(5, previous));
         java.util.Iterator iterator = filtered.iterator();
         while(iterator.hasNext()) {
            selection.add(iterator.next());
         }

         // After the loop, the LinkedHashSet holds the previously selected items in the order of
         // picker.items, and any item no longer in picker.items is gone.
         builder.rebuild(null, null);
         return Unit.INSTANCE;
      }
      case 8: {
         PlaylistProcessor processor = (PlaylistProcessor)this.payload;
         ExoPlayerAdapter player = (ExoPlayerAdapter)this.context;
         Channel info = processor.cache.store.defaults();
         // This toggles the flag: when the player's soundSoft is set, null is written under
         // soundSoft, and otherwise TRUE is written.
         info.put(player.soundSoft ? null : Boolean.TRUE, "soundSoft");
         ChannelCache cache = AppState2.channelCache;
         cache.snapshot = null;
         cache.slowThrottle.scheduleIfDue();
         // After the snapshot is invalidated, a PlaylistProcessorTask with argument 0 is scheduled
         // through Clock with a delay argument of 1.
         Clock.schedule(1L, new PlaylistProcessorTask(processor, 0));
         return Unit.INSTANCE;
      }
      case 9: {
         BooleanHolder lastState = (BooleanHolder)this.payload;
         PlayerPanelMenu menu = (PlayerPanelMenu)this.context;
         boolean previous = lastState.value;
         PlayerState state = menu.owner;
         // The holder was filled by PlayerPanelMenu.show with isArchive: the same test tells a change.
         if(previous != state.isArchive()) {
            Dialog dialog = menu.dialog;
            if(dialog.isShowing()) {
               // The new state is recorded only while the dialog is showing, so a change that
               // happens while it is hidden still differs on a later call and is handled then.
               lastState.value = state.isArchive();
               PlayerHud hud = menu.hud;
               View seekBar = hud.getSeekBar();
               // Seek-bar focus is read before rebuildButtons runs. When the seek bar had focus,
               // no focus step is posted afterwards.
               boolean seekBarFocused = seekBar != null && seekBar.isFocused();
               menu.rebuildButtons();
               if(!seekBarFocused) {
                  UiHelper helper = UiHelper.instance;
                  LinearLayout panelView = menu.row;
                  if(!panelView.hasFocus()) {
                     // RunnableDispatcher 8 is posted to the row only when the seek bar lacked
                     // focus and the row has none, so it runs from the row's message queue after
                     // the rebuild.
                     menu.row.post(new RunnableDispatcher(8, menu));
                  }
               }
            }
         }

         return Unit.INSTANCE;
      }
      case 10: {
         MediaTrack2 track = (MediaTrack2)this.payload;
         StreamSelection.select((Channel2)this.context, track);
         return Unit.INSTANCE;
      }
      case 11: {
         PlayerState state = (PlayerState)this.payload;
         PlayerActivity activity = (PlayerActivity)this.context;
         // This looks up a cached channel and track for the archive. When none is found,
         // ActionHelper.launch handles the request instead.
         Pair3 cached = PlaybackCache.findCached(state.archive);
         if(cached == null) {
            ActionHelper.launch(state, activity);
            return Unit.INSTANCE;
         }

         Channel2 channel = (Channel2)cached.first;
         MediaTrack2 track = (MediaTrack2)cached.second;
         ChannelGroup group = channel.group;
         // The breadcrumb title is the group's name, or null when the channel has no group.
         String groupTitle = null;
         if(group != null) {
            groupTitle = group.name;
         } else if(group != null) {
            groupTitle = group.name;
         }

         String channelId = channel.id;
         PlayerActivity.startStreamWithDefaults(activity, 1, track, channel, new Bread(groupTitle, channelId), 1, 0L, false, 96);
         PlayerActivity.resetOverlayState(activity, true);
         return Unit.INSTANCE;
      }
      case 12:
         // This case returns the opened reader itself instead of Unit, so the caller of this case
         // uses the result.
         return ((PlaylistSource2)this.context).openReader((String)this.payload);
      case 13: {
         ((JsonFieldHandler)this.context).invoke(StringUtils2.convert((String)this.payload));
         return Unit.INSTANCE;
      }
      case 14: {
         ProviderSettingsMenu menu = (ProviderSettingsMenu)this.payload;
         LinkedHashMap values = (LinkedHashMap)this.context;
         // The map is serialized into one string in the provider's extras under a decoded key.
         // Each entry becomes key, separator, value, and the entries are joined with a second
         // separator in insertion order; an empty map stores the join of an empty list.
         MapCache<String, String> extras = menu.provider.extras;
         String key = StringPool8.decodeString(3);
         ArrayList entries = new ArrayList<>(values.size());
         for(Map.Entry entry : (Set<Map.Entry>)values.entrySet()) {
            Object entryKey = entry.getKey();
            Object entryValue = entry.getValue();
            entries.add(entryKey + EntryStrings.decode(3) + entryValue);
         }

         extras.put(key, CollectionUtils.joinToString(entries, ObfuscatedStrings.decode(4), null, null, null, 62));
         return Unit.INSTANCE;
      }
      case 15: {
         Recording recording = (Recording)this.payload;
         Activity activity = (Activity)this.context;
         // The URL is built only for a recording that RecordingFiles reports as recorded;
         // otherwise the task receives a null URL.
         String url = RecordingFiles.isRecorded(recording) ? RecordingServer.INSTANCE.getUrl(recording, false) : null;
         // With a delay of -1, the check below takes the post branch, so the task runs as soon as
         // the main handler reaches it. The same holds in the later cases that use this pattern.
         long delay = Integer.valueOf(-1).longValue();
         WeakReference activityRef = activity != null ? new WeakReference<>(activity) : null;
         StartVodPlaybackTask task = new StartVodPlaybackTask(activityRef, url, activity, recording);
         if(delay <= 0L) {
            ((Handler)Clock.mainHandler.getValue()).post(task);
         } else {
            ((Handler)Clock.mainHandler.getValue()).postDelayed(task, delay);
         }

         return Unit.INSTANCE;
      }
      case 16: {
         Channel2 channel = (Channel2)this.payload;
         ChannelPreview.Listener listener = (ChannelPreview.Listener)this.context;
         // The channel's current program is looked up on the calling thread, and the result
         // reaches the listener through a runnable posted to the main-thread handler.
         MediaTrack2 track = ChannelRepository.getCurrentProgram(AppState2.repository, channel, false, 0L, 6);
         long delay = Integer.valueOf(-1).longValue();
         TrackReadyRunnable task = new TrackReadyRunnable(listener, channel, track);
         if(delay <= 0L) {
            ((Handler)Clock.mainHandler.getValue()).post(task);
         } else {
            ((Handler)Clock.mainHandler.getValue()).postDelayed(task, delay);
         }

         return Unit.INSTANCE;
      }
      case 17: {
         // This case scans every group for channels whose names match the query and reports each
         // match to the listener as soon as it is found. A false return from the listener ends the
         // search at once, before the extended pass and before the pending channels are processed.
         List query = (List)this.payload;
         Function1 listener = (Function1)this.context;
         AtomicInteger generation = Analytics3.searchGeneration;
         // a newer search bumps the counter and stops this one
         int current = generation.incrementAndGet();
         ChannelComparator comparator = ChannelSorting.comparator(null);
         // The sorted set uses the channel comparator both for ordering and for the contains
         // checks that stop a channel from being reported twice across groups and passes.
         ConcurrentSkipListSet found = new ConcurrentSkipListSet<>(comparator);
         List groups = ChannelRepository.getAllGroups(AppState2.repository, 3);
         AbstractCollection pending = new LinkedHashSet<>();
         for(ChannelGroup group : (List<ChannelGroup>)groups) {
            if(current != generation.get()) {
               break;
            }

            for(Channel2 channel : (List<Channel2>)ChannelRepository.collectChannels(AppState2.repository, group, false, false, false, false, 62)) {
               if(!found.contains(channel)) {
                  if(current != generation.get()) {
                     // This break leaves only the inner loop; the outer generation check then
                     // stops the search at the next group.
                     break;
                  }

                  if(Analytics3.matches(channel.name, query)) {
                     found.add(channel);
                     if(!(Boolean)listener.invoke(channel)) {
                        return Unit.INSTANCE;
                     }
                  } else {
                     // Channels whose names do not match are kept in insertion order. They are
                     // later given to processChannels along with the generation, the found set,
                     // the query and the listener.
                     pending.add(channel);
                  }
               }
            }
         }

         // Extended search rescans every visible channel and skips hidden ones and those already
         // found.
         if(Settings2.extendedSearch.get(true)) {
            for(Channel2 channel : (List<Channel2>) AppState2.repository.getVisibleChannels()) {
               if(current != generation.get()) {
                  break;
               }

               if(!found.contains(channel) && !channel.hidden && Analytics3.matches(channel.name, query)) {
                  found.add(channel);
                  if(!(Boolean)listener.invoke(channel)) {
                     return Unit.INSTANCE;
                  }
               }
            }
         }

         List pendingList = CollectionUtils.toList(pending);
         UpdateCheckCallback callback = new UpdateCheckCallback(current, 1, found, query, listener);
         AppState2.processChannels(pendingList, callback);
         return Unit.INSTANCE;
      }
      case 18: {
         PlaybackController controller = (PlaybackController)this.payload;
         // this.context is the send-to-TV dialog, which closes with the chosen item.
         CastManager.selecting = true;
         controller.stop();
         CastManager.reset();
         return Unit.INSTANCE;
      }
      case 19: {
         StudioActivity activity = (StudioActivity)this.payload;
         StudioVideoView video = (StudioVideoView)this.context;
         activity.removeView2(video, false);
         return Unit.INSTANCE;
      }
      case 20: {
         TextInputDialog dialog = (TextInputDialog)this.payload;
         View view = (View)this.context;
         // This case reads the recent-URL list from the cached history record. A missing record, a
         // missing list parameter or an empty split result leaves the dialog unchanged.
         CacheRecord record = AppCache.urlHistory.get();
         if(record != null) {
            String joined = record.params.get("list");
            if(joined != null) {
               // The entries are joined with ^, so a stored value of a^b gives the two suggestions
               // a and b.
               List parts = StringUtils.split(joined, new String[]{"^"}, 0, 6);
               List suggestions = null;
               if(!parts.isEmpty()) {
                  suggestions = parts;
               }

               if(suggestions != null) {
                  dialog.recentItems = suggestions;
                  long delay = Integer.valueOf(-1).longValue();
                  TextInputDialog.ShowViewRunnable task = new TextInputDialog.ShowViewRunnable(view);
                  if(delay <= 0L) {
                     ((Handler)Clock.mainHandler.getValue()).post(task);
                  } else {
                     ((Handler)Clock.mainHandler.getValue()).postDelayed(task, delay);
                  }
               }
            }
         }

         return Unit.INSTANCE;
      }
      case 21: {
         HudUpdater updater = (HudUpdater)this.payload;
         MediaTrack2 track = (MediaTrack2)this.context;
         PlayerActivity activity = updater.activity;
         PlayerState state = updater.session;
         // Playback restarts on the session's current channel and breadcrumb with the chosen
         // track, using the same fixed arguments as case 11.
         PlayerActivity.startStreamWithDefaults(activity, 1, track, state.channel, state.bread, 1, 0L, false, 96);
         return Unit.INSTANCE;
      }
      case 22: {
         Holder2 holder = (Holder2)this.payload;
         Object item = this.context;
         ListWDesc listView = holder.list;
         long delay = Integer.valueOf(-1).longValue();
         // listRef is null when the holder has no list. The Updater receives it together with the
         // holder and the item.
         WeakReference listRef = listView != null ? new WeakReference<>(listView) : null;
         Holder2.Updater task = new Holder2.Updater(listRef, holder, item);
         if(delay <= 0L) {
            ((Handler)Clock.mainHandler.getValue()).post(task);
         } else {
            ((Handler)Clock.mainHandler.getValue()).postDelayed(task, delay);
         }

         return Unit.INSTANCE;
      }
      case 23:
         ((TreeIndex)this.payload).attach((ChapterNode)this.context, 0, 0, false, 0, 1);
         return Unit.INSTANCE;
      // This branch resumes a VOD chapter only when CacheManager holds a count above 30 for the
      // node; a count of 30 or less does nothing.
      default: {
         ChapterNode node = (ChapterNode)this.payload;
         VodPlayPresenter presenter = (VodPlayPresenter)this.context;
         int resumeSeconds = CacheManager.INSTANCE.getCount(node);
         if(resumeSeconds > 30) {
            presenter.lastSeekTime = System.currentTimeMillis() + Clock.offset;
            // The position is set one second before the stored count and expressed in
            // milliseconds, so a count of 95 gives 94000.
            presenter.lastKnownPosition = (resumeSeconds - 1) * 1000L;
            long delay = Integer.valueOf(-1).longValue();
            DelayedSeekTask task = new DelayedSeekTask(presenter, resumeSeconds);
            if(delay <= 0L) {
               ((Handler)Clock.mainHandler.getValue()).post(task);
            } else {
               ((Handler)Clock.mainHandler.getValue()).postDelayed(task, delay);
            }
         }

         return Unit.INSTANCE;
      }
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site, so the checked exception leaves
      // without a throws clause. Callers write throw sneakyThrow(e) only so the compiler sees the
      // branch end, because this method never returns normally.
      throw (T) thrown;
   }
}
