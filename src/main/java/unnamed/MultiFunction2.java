/*
 * One Function1 whose behaviour is chosen by kind, with three untyped slots cast differently in
 * each case. Kinds 0 and 3 read JSON fields, and kinds 1 and 2 fill and apply settings dialog
 * entries. Kind 4 inserts a channel or group and renumbers orders, kind 5 focuses a catalog item,
 * and any other kind tests whether an item matches a genre and returns a Boolean. Apart from the
 * default, cases return Unit.INSTANCE, except that kind 4 returns null when a channel group is
 * empty. Any Throwable is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.os.Handler;
import android.util.JsonReader;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class MultiFunction2 implements Function1 {
   /**
    * Decides both which branch runs and how the slots are cast, so slots that don't match the kind
    * fail with ClassCastException inside invoke.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Sets up kind 3: reader in third, key set in first, result map in second.
    */
   public MultiFunction2(JsonReader reader, Set keys, HashMap values) {
      this.kind = 3;
      this.third = reader;
      this.first = keys;
      this.second = values;
   }

   /**
    * Callers must fill the slots in the order the chosen case casts them.
    */
   public MultiFunction2(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Sets up kind 0: the two holders receive the strings read for the two recognised keys.
    */
   public MultiFunction2(StringField firstRef, JsonReader reader, StringField secondRef, String tag) {
      this.kind = 0;
      this.first = firstRef;
      this.third = reader;
      this.second = secondRef;
   }

   @Override
   public final Object invoke(Object o) {
      try {
         switch (this.kind) {
            case 0: {
               StringField firstRef = (StringField) this.first;
               JsonReader reader = (JsonReader) this.third;
               StringField secondRef = (StringField) this.second;
               String key = (String) o;
               // A key matching one of the two looked-up names has its string read into the
               // matching holder. Unknown keys have their value skipped so the reader stays in
               // step with the object.
               if (kotlin.jvm.internal.Intrinsics.areEqual(key, StringSource.get(3))) {
                  firstRef.value = reader.nextString();
               } else if (kotlin.jvm.internal.Intrinsics.areEqual(key, TextSource.get(0))) {
                  secondRef.value = reader.nextString();
               } else {
                  Logger5 handler = Clock.handler;
                  LabelSource.get(4);
                  reader.skipValue();
               }
               return Unit.INSTANCE;
            }
            case 1: {
               DialogConfig config = (DialogConfig) this.first;
               ActionContext context = (ActionContext) this.second;
               Function1 callback = (Function1) this.third;
               SheetItem content = (SheetItem) o;
               Function1<ActionContext, String> titleProvider = config.title;
               String title;
               // A missing provider or a null result gives a null title; an empty string is kept
               // as is.
               if (titleProvider != null && (title = (String) titleProvider.invoke(context)) != null) {
                  if (title.length() > 0) {
                     // Title-cases the first character when it is lower case
                     StringBuilder builder = new StringBuilder();
                     // For example, "volume" becomes "Volume". A first character that is not lower
                     // case is kept, and appendTail adds the rest from index 1.
                     char initial = title.charAt(0);
                     title = StringBuilders.appendTail(builder,
                           Character.isLowerCase(initial) ? CharUtils.titlecase(initial, Locale.getDefault())
                                 : String.valueOf(initial), title, 1);
                  }
               } else {
                  title = null;
               }
               content.title = title;
               Settings2 setting = config.layoutParams;
               content.description = setting.getText(true);
               Function1<ActionContext, CharSequence> subtitleProvider = config.subtitle;
               CharSequence subtitle = null;
               if (subtitleProvider != null) {
                  subtitle = (CharSequence) subtitleProvider.invoke(context);
               }
               content.subtitle = subtitle;
               // The callback runs only after title, description and subtitle are filled.
               callback.invoke(config);
               return Unit.INSTANCE;
            }
            case 2: {
               DialogConfig config = (DialogConfig) this.first;
               ActionContext context = (ActionContext) this.second;
               DialogConfig parent = (DialogConfig) this.third;
               String text = TextUtil.normalize((String) o);
               AppSettings.Companion companion = AppSettings.Companion;
               Settings2 setting = config.layoutParams;
               // The value is applied before the listeners are dispatched so they see it. onShow
               // runs next, and the dialog is dismissed last.
               AppSettings.Companion.applyValue(companion, setting, text);
               ChangeNotifier.dispatch(setting.listeners);
               Function1<ActionContext, Unit> onChange = config.onShow;
               if (onChange != null) {
                  onChange.invoke(context);
               }
               DialogRenderer.dismiss(context, parent, config);
               return Unit.INSTANCE;
            }
            case 3: {
               JsonReader reader = (JsonReader) this.third;
               Set keys = (Set) this.first;
               HashMap values = (HashMap) this.second;
               String key = (String) o;
               String value = TextUtil.normalize(JsonParser.readValue(reader, key, keys));
               // Null values are not stored, so an absent key stays missing rather than being
               // mapped to null.
               if (value != null) {
                  values.put(key, value);
               }
               return Unit.INSTANCE;
            }
            case 4: {
               ArrayList items = (ArrayList) this.first;
               Object item = this.second;
               ChannelCache cache = (ChannelCache) this.third;
               int position = (Integer) o;
               Logger5 handler = Clock.handler;
               // Positions at or past the end append.
               if (position >= items.size()) {
                  items.add(item);
               } else {
                  items.add(position, item);
               }
               if (item instanceof Channel2) {
                  Channel2 added = (Channel2) item;
                  int size = items.size();
                  boolean passed = false;
                  for (int i = 0; i < size; i++) {
                     // Every element is cast to Channel2, so inserting a channel requires a list
                     // that holds only channels.
                     Channel2 channel = (Channel2) items.get(i);
                     List list = ChannelGroups.getGroupChannels(channel);
                     // An ungrouped channel is treated as a one-member group.
                     if (list == null) {
                        list = Collections.singletonList(channel);
                     }
                     Iterable iterable = (Iterable) list;
                     Iterator iterator = iterable.iterator();
                     // An empty group stops the pass with Errors.noSuchElement and a null return.
                     if (!iterator.hasNext()) {
                        Errors.noSuchElement();
                        return null;
                     }
                     // Lowest position among the linked channels; unset positions count as last
                     Integer firstPosition = ((Channel2) iterator.next()).getEpgProgram().getOrder();
                     int lowest;
                     if (firstPosition != null) {
                        lowest = firstPosition;
                     } else {
                        // A null order counts as Integer.MAX_VALUE, so it is never below i + 1 and
                        // is never shifted in the later pass.
                        lowest = Integer.MAX_VALUE;
                     }
                     while (iterator.hasNext()) {
                        Integer nextPosition = ((Channel2) iterator.next()).getEpgProgram().getOrder();
                        int candidate;
                        if (nextPosition != null) {
                           candidate = nextPosition;
                        } else {
                           candidate = Integer.MAX_VALUE;
                        }
                        if (lowest > candidate) {
                           lowest = candidate;
                        }
                     }
                     // Up to and including the added channel, each group gets the 1-based position
                     // i + 1. After it, only groups whose lowest order is below i + 1 move to
                     // lowest + 1. Inserting X at 1 into [A(1), B(2)] keeps A at 1, sets X to 2
                     // and moves B to 3.
                     if (!passed) {
                        int target = i + 1;
                        if (lowest != target) {
                           for (Channel2 linked : (Iterable<Channel2>) iterable) {
                              Channel info = linked.getEpgProgram();
                              info.setOrder(target);
                              ChannelCache index = AppState2.channelCache;
                              Logger5 indexHandler = Clock.handler;
                              // Each order change clears the cache snapshot and schedules a
                              // throttled update.
                              index.snapshot = null;
                              index.slowThrottle.scheduleIfDue();
                           }
                        }
                        if (kotlin.jvm.internal.Intrinsics.areEqual(channel, added)) {
                           passed = true;
                        }
                     } else if (lowest < i + 1) {
                        for (Channel2 linked : (Iterable<Channel2>) iterable) {
                           Channel info = linked.getEpgProgram();
                           info.setOrder(lowest + 1);
                           ChannelCache index = AppState2.channelCache;
                           Logger5 indexHandler = Clock.handler;
                           index.snapshot = null;
                           index.slowThrottle.scheduleIfDue();
                        }
                     }
                  }
               } else if (item instanceof ChannelGroup) {
                  ChannelGroup added = (ChannelGroup) item;
                  int size = items.size();
                  boolean passed = false;
                  for (int i = 0; i < size; i++) {
                     // Groups follow the same scheme using their settings order; after the
                     // insertion point a null order is left alone.
                     ChannelGroup group = (ChannelGroup) items.get(i);
                     if (!passed) {
                        GroupSettings info = group.getSettings();
                        info.order = i + 1;
                        AppState2.channelCache.flushFast();
                        if (group.equals(added)) {
                           passed = true;
                        }
                     } else {
                        GroupSettings info = group.getSettings();
                        Integer current = info.order;
                        if (current != null && current.intValue() < i + 1) {
                           info.order = current.intValue() + 1;
                           AppState2.channelCache.flushFast();
                        }
                     }
                  }
               }
               Pair3 selection = cache.selection;
               // Reselects using the current selection plus the inserted item.
               ChannelCache.select(cache, (ChannelGroup) selection.first, (Channel2) selection.second, item, null, 24);
               return Unit.INSTANCE;
            }
            case 5: {
               SortableCatalogScreen panel = (SortableCatalogScreen) this.first;
               int[] ids = (int[]) this.second;
               CatalogSource table = (CatalogSource) this.third;
               int index = (Integer) o;
               SortableCatalogScreen.CatalogViews holder = panel.views;
               Unit result;
               if (holder == null) {
                  result = Unit.INSTANCE;
               } else {
                  View root = holder.rootView;
                  boolean gridMode = holder.isPlainTheme;
                  DpadListController adapter = holder.tileList;
                  // The array is compared by identity: if the panel's list was replaced after this
                  // callback was built, the index is stale and nothing happens.
                  if (panel.itemIds == ids && index >= 0 && index < ids.length) {
                     long key = table.keyOf(ids[index]);
                     panel.focusedItemId = key;
                     SortableCatalogScreen owner = panel;
                     if (index >= 0 && index < owner.itemIds.length) {
                        adapter.selectPosition(index);
                        if (gridMode) {
                           // In grid mode the view scrolls to the first index of the row, so index
                           // 7 with span 3 gives 6. Math.max keeps a zero span from dividing by
                           // zero.
                           holder.scrollTo(index - index % Math.max(1, adapter.spanCount), -1);
                           PanelHost host = HostLookup.find(owner);
                           if (host != null) {
                              host.update();
                           }
                        }
                     }
                     adapter.refresh();
                     panel.focusPending = false;
                     // Outside touch mode focus moves at once. In touch list mode it waits through
                     // CatalogFocusWaiter while a layout is pending, and in touch grid mode focus
                     // is not moved.
                     if (!root.isInTouchMode()) {
                        adapter.focusSelected();
                     } else if (!gridMode) {
                        RecyclerView list = holder.tileRecycler;
                        if (!list.isLayoutRequested()) {
                           adapter.focusSelected();
                        } else {
                           list.addOnLayoutChangeListener(new CatalogFocusWaiter(list, panel, holder, key));
                        }
                     }
                     Logger5 handler = Clock.handler;
                     // CatalogMarkClearTask is posted after 6000 ms. It holds root through a
                     // WeakReference, so the pending task does not keep the view reachable.
                     long delay = Integer.valueOf(6000).longValue();
                     WeakReference reference = new WeakReference<>(root);
                     CatalogMarkClearTask action = new CatalogMarkClearTask(reference, panel, key);
                     if (delay <= 0L) {
                        ((Handler) Clock.handler.getValue()).post(action);
                     } else {
                        ((Handler) Clock.handler.getValue()).postDelayed(action, delay);
                     }
                     result = Unit.INSTANCE;
                  } else {
                     result = Unit.INSTANCE;
                  }
               }
               return result;
            }
            default: {
               CatalogSource table = (CatalogSource) this.first;
               String name = (String) this.second;
               long[] masks = (long[]) this.third;
               int index = (Integer) o;
               // A negative block means the index falls among the extra items, which are matched
               // by genre text rather than by bitmask.
               int group = table.blockOf(index);
               if (group < 0) {
                  List<String> list = table.extraItems.get(index - table.extrasStart).metadata.genres;
                  if (list != null) {
                     Iterable<String> iterable = (Iterable) list;
                     // A null or empty genre list gives false; otherwise the first trimmed genre
                     // that TextMatch.same matches to name gives true.
                     if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator<String> iterator = iterable.iterator();
                        do {
                           if (!iterator.hasNext()) {
                              return false;
                           }
                        } while (!TextMatch.same(TextTrim.trim((String) iterator.next()).toString(), name));
                        return true;
                     }
                  }
               } else if (masks[group] != 0L && (table.blocks.get(group).columns.genreMasks[table.indexInBlock(index, group)] & masks[group]) != 0L) {
                  return true;
               }
               return false;
            }
         }
      } catch (Throwable thrown) {
         // The throw is there only so the expression type-checks, because sneakyThrow always
         // throws itself.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as those from JsonReader) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
