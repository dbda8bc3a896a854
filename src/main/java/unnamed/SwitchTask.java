/*
 * Acts as a one-argument callback whose kind selects one of seven behaviours over three captured
 * objects plus the call argument. The behaviours are: opening a credentials dialog, writing a
 * settings export into a MessagePacker, filling a sheet item from a dialog config, reading one
 * JSON field into a channel, checking a PIN, and reading one JSON field into two kinds of detail
 * objects. The captured objects are cast per kind, so the kind given to the constructor must match
 * what was passed as first, second and third. Any throwable, checked ones included, leaves invoke
 * unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SwitchTask implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public SwitchTask(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         switch (this.kind) {
            // Kind 0 passes the two captured strings and arg to the credentials dialog and returns
            // Unit.
            case 0:
               ((AccountLoginDialog) this.first).showCredentialsDialog((String) this.second, (String) this.third, (String) arg, true);
               return Unit.INSTANCE;
            case 1: {
               KeyOptions options = (KeyOptions) this.first;
               ArrayList profileIds = (ArrayList) this.second;
               ConfigSync sync = (ConfigSync) this.third;
               // Kind 1 packs five values in this order: the changed-settings map, the
               // stored-settings map, the accounts text, the favorites text and a JSON object of
               // cached values. The order of the pack calls is the layout of the output.
               MessagePacker packer = (MessagePacker) arg;
               // Stays the shared empty map unless the lookup below finds entries. When
               // the settings flag (visible) is off, changedSettings uses it too, so both packed maps are empty.
               Map storedSettings = EmptyMaps.EMPTY;
               Map changedSettings;
               if (options.visible) {
                  Settings2[] allSettings = (Settings2[]) Settings2.lazyAll.getValue();
                  ArrayList changed = new ArrayList<>();
                  for (Settings2 setting : allSettings) {
                     // A setting is included only when it is enabled, has a non-null value and
                     // that value differs from its default. A setting set back to its default is
                     // left out.
                     if (setting.enabled && setting.getValue() != null && !Comparisons.equal(setting.getValue(), setting.getDefaultValue())) {
                        changed.add(setting);
                     }
                  }

                  int capacity = MapCapacity.capacityFor(IterableUtils.sizeOf(changed, 10));
                  // The initial capacity is taken from the changed count but never drops below 16,
                  // even for a single changed setting.
                  int initialCapacity = capacity < 16 ? 16 : capacity;
                  changedSettings = new LinkedHashMap<>(initialCapacity);
                  int size = changed.size();
                  int index = 0;
                  while (index < size) {
                     Object item = changed.get(index);
                     index++;
                     Settings2 setting = (Settings2) item;
                     changedSettings.put(setting.key, setting.getValue());
                  }
               } else {
                  changedSettings = storedSettings;
               }

               packer.packMap(changedSettings);
               if (options.visible) {
                  // Items yielded by the filtered sequence are stored by their first and second
                  // values. A repeated first value overwrites the earlier one but keeps its
                  // original position.
                  FilteredIterable entries = SequenceOps.filterNot(Lists.of(new String[]{"117", "118", "119", "125", "126", "127"}), new ResolverFunction(23));
                  LinkedHashMap found = new LinkedHashMap<>();
                  FilteredIterator iterator = new FilteredIterator(entries);
                  while (iterator.hasNext()) {
                     Pair3 pair = (Pair3) iterator.next();
                     found.put(pair.first, pair.second);
                  }

                  int size = found.size();
                  // Zero entries keep the shared empty map, exactly one entry is repacked as an
                  // immutable singleton map, and two or more use the LinkedHashMap as built.
                  if (size != 0) {
                     if (size != 1) {
                        storedSettings = found;
                     } else {
                        Map.Entry entry = (Map.Entry) found.entrySet().iterator().next();
                        storedSettings = Collections.singletonMap(entry.getKey(), entry.getValue());
                     }
                  }
               }

               packer.packMap(storedSettings);
               String accounts;
               // Null when the providers flag (enabled) is off. Strict mode exports all accounts; otherwise only
               // the visible ones are exported.
               if (!options.enabled) {
                  accounts = null;
               } else if (options.strict) {
                  accounts = AccountManager.serializeAccounts(AccountManager.accounts);
               } else {
                  accounts = AccountManager.serializeAccounts(AccountManager.visibleAccounts);
               }

               // packString is called even with null, so the favorites and JSON values always
               // follow in the same positions.
               packer.packString(accounts);
               String favorites;
               // The favorites JSON carries four keys: hidden ids, favorite ids, favorite titles
               // and a merged fav title list.
               if (!options.removable) {
                  favorites = null;
               } else {
                  TreeIndex treeIndex = AppState2.treeIndex;
                  JSONObject object = new JSONObject();
                  object.put("hidden", new JSONArray(treeIndex.hiddenIds));
                  CategoryFilters lists = treeIndex.favorites;
                  object.put("fav_ids", new JSONArray((Collection) lists.ids));
                  object.put("fav_titles", new JSONArray((Collection) lists.titles));
                  LinkedHashSet titles = CollectionsUtil.union(lists.extraTitles, (Iterable) lists.titles);
                  Iterable<String> ids = (Iterable) lists.ids;
                  ArrayList resolved = new ArrayList<>();
                  // Ids with no resolvable title are skipped, so fav can list fewer names than
                  // fav_ids has ids. Duplicates across the three title sources collapse because
                  // each union is a LinkedHashSet.
                  for (String id : ids) {
                     String title = treeIndex.titleOf(id);
                     if (title != null) {
                        resolved.add(title);
                     }
                  }

                  LinkedHashSet allTitles = CollectionsUtil.union(titles, resolved);
                  object.put("fav", new JSONArray(allTitles));
                  favorites = object.toString();
               }

               packer.packString(favorites);
               boolean strict = options.strict;
               SettingExporter exporter = new SettingExporter(options, sync);
               // The JSON is built in memory; 4096 is only the starting size and the buffer grows
               // as needed.
               StringWriter buffer = new StringWriter(4096);
               JsonWriter json = new JsonWriter(buffer);
               json.beginObject();
               List categories = AppCache.entries;
               // The slots the import reads back (SettingsImporter, CacheFilters 5); ResolverFunction 3
               // is a cache slot's name, not a filter, and failed every export with a ClassCastException.
               FilteredIterable selected = SequenceOps.filter(new IterableSequence(0, categories), new CacheFilters(5));
               FilteredIterator categoryIterator = new FilteredIterator(selected);
               while (categoryIterator.hasNext()) {
                  AppCache category = (AppCache) categoryIterator.next();
                  DispatchAction write = new DispatchAction(category, exporter, json, 2);
                  write.invoke("<none>");
                  // Per-profile values are written once more for every profile
                  if (category.profileScoped) {
                     int size = profileIds.size();
                     int index = 0;
                     while (index < size) {
                        Object profileId = profileIds.get(index);
                        index++;
                        write.invoke(profileId);
                     }
                  }
               }

               // Preferences follow all categories in the same pattern. strict is passed to
               // ExportPredicate, so it also decides which preferences are selected, not only
               // which accounts were exported.
               for (CacheKeyInfo pref : (List<CacheKeyInfo>) CacheKeyInfo.registry.filterValues(new ExportPredicate(strict))) {
                  TaskRunner6 write = new TaskRunner6(pref, json, 1);
                  write.invoke("<none>");
                  if (pref.perProfile) {
                     int size = profileIds.size();
                     int index = 0;
                     while (index < size) {
                        Object profileId = profileIds.get(index);
                        index++;
                        write.invoke(profileId);
                     }
                  }
               }

               // Ending the object before the buffer is read puts the closing brace into the
               // packed text.
               json.endObject();
               json.close();
               packer.packString(buffer.toString());
               return Unit.INSTANCE;
            }
            case 2: {
               DialogConfig config = (DialogConfig) this.first;
               ActionContext context = (ActionContext) this.second;
               ArrayParser onDone = (ArrayParser) this.third;
               // Kind 2 sets the item's title, check state and description, and only then passes
               // the config to onDone.
               SheetItem item = (SheetItem) arg;
               Function1<ActionContext, String> titleFunction = config.title;
               CacheKeyInfo setting = config.position;
               String title;
               // The title function wins when it returns non-null. The setting's fallback is tried
               // only when the function is absent or yields null. With no fallback the title is
               // null.
               if (titleFunction != null && (title = (String) titleFunction.invoke(context)) != null) {
                  // Only the first character is uppercased, with the default locale: "volume"
                  // becomes "Volume", and empty text stays empty.
                  if (title.length() > 0) {
                     StringBuilder builder = new StringBuilder();
                     char initial = title.charAt(0);
                     title = StringBuilders.appendTail(builder,
                           Character.isLowerCase(initial) ? Preconditions2.toUpperCase(initial, Locale.getDefault())
                           : String.valueOf(initial), title, 1);
                  }
               } else {
                  kotlin.jvm.functions.Function0<String> fallback = setting.fallback;
                  if (fallback != null) {
                     title = (String) fallback.invoke();
                     if (title != null) {
                        if (title.length() > 0) {
                           StringBuilder builder = new StringBuilder();
                           char initial = title.charAt(0);
                           title = StringBuilders.appendTail(builder,
                                 Character.isLowerCase(initial) ? Preconditions2.toUpperCase(initial, Locale.getDefault())
                                 : String.valueOf(initial), title, 1);
                        }
                     }
                  } else {
                     title = null;
                  }
               }

               item.title = title;
               // The check state always comes from the position setting's current value, whatever
               // the title source was.
               item.setCheckState(setting.get());
               Function1<ActionContext, CharSequence> descriptionFunction = config.description;
               CharSequence description = null;
               if (descriptionFunction != null) {
                  description = (CharSequence) descriptionFunction.invoke(context);
               }

               item.description = description;
               onDone.invoke(config);
               return Unit.INSTANCE;
            }
            case 3: {
               Channel channel = (Channel) this.first;
               JsonReader reader = (JsonReader) this.second;
               HashMap extras = (HashMap) this.third;
               // Kind 3 handles one channel field: arg is the field name and the reader sits on
               // its value. Each branch must consume exactly that one value, or the reader loses
               // its place in the enclosing object.
               String key = (String) arg;
               switch (key) {
                  case "zoom":
                     // Several fields go into a generic keyed store through put(value, key), with
                     // the value first. Others use dedicated setters, or for id a direct field.
                     channel.put(reader.nextInt(), "zoom");
                     break;
                  case "logoFile":
                     channel.setLogoFile(reader.nextString());
                     break;
                  case "soundSoft":
                     channel.put(JsonParser.readBoolean(reader), "soundSoft");
                     break;
                  case "codec":
                     channel.put(reader.nextInt(), "codec");
                     break;
                  case "subTrack":
                     channel.setSubTrack(reader.nextInt());
                     break;
                  case "resize":
                     channel.put(StringUtils2.emptyToNull(JsonParser.readString(reader, null, null)), "resize");
                     break;
                  case "restricted":
                     channel.setRestricted(JsonParser.readBoolean(reader));
                     break;
                  case "tz":
                     channel.put(reader.nextInt(), "tz");
                     break;
                  case "cnt":
                     channel.put(reader.nextInt(), "cnt");
                     break;
                  case "id":
                     channel.id = reader.nextString();
                     break;
                  case "audioTrack":
                     channel.setAudioTrack(reader.nextInt());
                     break;
                  case "fav":
                     channel.setFlag(JsonParser.readBoolean(reader));
                     break;
                  case "num":
                     channel.setNumber(reader.nextInt());
                     break;
                  case "dup1":
                     channel.put(JsonParser.readBoolean(reader), "dup1");
                     break;
                  case "hide": {
                     Boolean hidden = JsonParser.readBoolean(reader);
                     // Only a true value is kept
                     channel.put(Comparisons.equal(hidden, Boolean.TRUE) ? hidden : null, "hide");
                     break;
                  }
                  case "name":
                     channel.put(reader.nextString(), "name");
                     break;
                  case "child":
                     channel.setChild(JsonParser.readBoolean(reader));
                     break;
                  case "category":
                     channel.put(reader.nextString(), "category");
                     break;
                  case "order":
                     channel.setOrder(reader.nextInt());
                     break;
                  case "audioDelay":
                     channel.put(reader.nextInt(), "audioDelay");
                     break;
                  default: {
                     // Names without their own branch are looked up in Channel's writer map, and a
                     // matching handler reads the value into extras. Any other name has its value
                     // skipped, so parsing can continue.
                     JsonFieldWriter handler = (JsonFieldWriter) ((Map) Channel.writers.getValue()).get(key);
                     if (handler != null) {
                        handler.reader.invoke(extras, reader);
                     } else {
                        reader.skipValue();
                     }
                     break;
                  }
               }

               return Unit.INSTANCE;
            }
            case 4: {
               // Returns whether arg matches the profile's PIN. The action is posted only on a
               // match.
               ReadyListener listener = (ReadyListener) this.first;
               Activity activity = (Activity) this.second;
               Function0 action = (Function0) this.third;
               String key = (String) arg;
               if (Comparisons.equal(key, listener.pin)) {
                  // The delay is a fixed 50 ms, so the delayed post on the main handler is the
                  // branch that runs. The immediate post is reached only for a zero or negative
                  // delay.
                  long delay = Integer.valueOf(50).longValue();
                  ProfileActionTask task = new ProfileActionTask(action, listener, activity);
                  if (delay <= 0L) {
                     ((Handler) Clock.mainHandler.getValue()).post(task);
                  } else {
                     ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                  }
               }

               // The same comparison gives the result, so the caller gets true exactly when the
               // task was scheduled.
               return Comparisons.equal(key, listener.pin);
            }
            case 5: {
               ChannelInfo info = (ChannelInfo) this.first;
               CatalogParser guide = (CatalogParser) this.second;
               JsonReader reader = (JsonReader) this.third;
               // Kind 5 reads only the data field into a fresh Details object and skips every
               // other field whole.
               if (Comparisons.equal((String) arg, "data")) {
                  CatalogParser.Details data = new CatalogParser.Details();
                  JsonParser.readObject(reader, new CallbackDispatcher(reader, data, guide, 2));
                  // info.value is set only after the nested object has been fully read.
                  info.value = data;
               } else {
                  reader.skipValue();
               }

               return Unit.INSTANCE;
            }
            default: {
               Config config = (Config) this.first;
               JsonReader reader = (JsonReader) this.second;
               Config.Details details = (Config.Details) this.third;
               // The default kind maps arg through Config.readKey first. A null key returns Unit
               // without this method touching the reader.
               String key = Config.readKey(reader, (String) arg);
               Unit result;
               if (key == null) {
                  result = Unit.INSTANCE;
               } else {
                  switch (key) {
                     case "adult":
                        details.adult = JsonParser.readBoolean(reader);
                        break;
                     case "added":
                        details.added = reader.nextInt();
                        break;
                     case "imdb":
                        // Text fields are handled two ways: imdb, trailer, tmdb and backdrop go
                        // through emptyToNull, while rating, bg, plot and poster are trimmed and
                        // stored as plain strings.
                        details.imdb = StringUtils2.emptyToNull(JsonParser.readString(reader, key, config.keys));
                        break;
                     case "director":
                        // List fields read each element with a per-field callback; genre uses a
                        // different element reader than director, cast and country.
                        details.director = JsonParser.readList(reader, new DeferredAction9(reader, key, config, 17));
                        break;
                     case "cast":
                        details.cast = JsonParser.readList(reader, new DeferredAction9(reader, key, config, 17));
                        break;
                     case "rating":
                        details.rating = StringUtils.trim(JsonParser.readString(reader, key, config.keys)).toString();
                        break;
                     case "trailer":
                        details.trailer = StringUtils2.emptyToNull(JsonParser.readString(reader, key, config.keys));
                        break;
                     case "year":
                        details.year = reader.nextInt();
                        break;
                     case "duration":
                        details.duration = reader.nextInt();
                        break;
                     case "ttl":
                        details.ttl = reader.nextInt();
                        break;
                     case "bg":
                        details.background = StringUtils.trim(JsonParser.readString(reader, key, config.keys)).toString();
                        break;
                     case "tmdb":
                        details.tmdb = StringUtils2.emptyToNull(JsonParser.readString(reader, key, config.keys));
                        break;
                     case "backdrop":
                        details.backdrop = StringUtils2.emptyToNull(JsonParser.readString(reader, key, config.keys));
                        break;
                     case "genre":
                        details.genre = JsonParser.readList(reader, new ActionTask4(reader, key, config, 14));
                        break;
                     case "plot":
                        details.plot = StringUtils.trim(JsonParser.readString(reader, key, config.keys)).toString();
                        break;
                     case "country":
                        details.country = JsonParser.readList(reader, new DeferredAction9(reader, key, config, 17));
                        break;
                     case "poster":
                        details.poster = StringUtils.trim(JsonParser.readString(reader, key, config.keys)).toString();
                        break;
                     // Unknown keys are skipped so that the next field starts at the right token.
                     default:
                        reader.skipValue();
                        break;
                  }

                  result = Unit.INSTANCE;
               }

               return result;
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, runtime ones included, is rethrown as the same object. This throw is
         // never reached, because sneakyThrow always throws.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions from JSON reading and writing unchanged
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no ClassCastException occurs here and a checked
      // exception leaves invoke without a throws clause.
      throw (T) thrown;
   }
}
