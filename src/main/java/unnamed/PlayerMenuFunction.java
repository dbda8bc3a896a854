/*
 * Packs many small callbacks into one Function1, the branch picked by kind at construction and the
 * argument cast to what that branch expects. Branches build player menu entries, open screens,
 * start or stop playback listeners, create providers and loaders, form text keys, and decode
 * binary records into Catalog and PackMeta objects through an ItemUnpacker. Kinds 0 to 24 have
 * their own branch, and any other kind treats the argument as a SelectionScreen.Item. A throwable
 * from any branch leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.net.Uri;
import android.os.Handler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;

public final class PlayerMenuFunction implements Function1 {
    public final int kind;

    public PlayerMenuFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Always builds kind 14, which stops the playback listener passed to invoke. The account argument is
     * not kept.
     */
    public PlayerMenuFunction(Account2 account) {
        this.kind = 14;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // A wrong argument type for the kind fails with ClassCastException, which the catch
            // below rethrows as is.
            switch (this.kind) {
                case 0: {
                    PlayerState playerState = (PlayerState) obj;
                    // Kinds 0 to 3 build a MenuEntry from a fixed number and up to two strings;
                    // kind 0 passes the channel name as the third argument.
                    return new MenuEntry(2103, null, playerState.channel.name);
                }
                case 1: {
                    PlayerState playerState2 = (PlayerState) obj;
                    return new MenuEntry(471, App.instance.getString(R.string.player_menu_select_channel_title), null);
                }
                case 2: {
                    PlayerState playerState3 = (PlayerState) obj;
                    // Both entries share the PiP title with each '-' widened to ' - '; the
                    // playback parameters string is added only while the PiP controller reports
                    // visible.
                    if (!((PipController) playerState3.activity.pictureInPicture.getValue()).isVisible()) {
                        return new MenuEntry(1371, StringAffixes.replace(App.instance.getString(R.string.player_menu_pip_title), "-", " - ", false), null);
                    }
                    return new MenuEntry(1371, StringAffixes.replace(App.instance.getString(R.string.player_menu_pip_title), "-", " - ", false), App.instance.getString(R.string.player_menu_playback_parameters_title));
                }
                case 3: {
                    PlayerState playerState4 = (PlayerState) obj;
                    return new MenuEntry(1170, null, null);
                }
                case 4: {
                    PlayerActivity activity = ((PlayerState) obj).activity;
                    // The dialog is only constructed here; the instance is not kept.
                    new SearchDialog(activity, null, null, null, 30);
                    return Unit.INSTANCE;
                }
                case 5: {
                    PlayerState playerState6 = (PlayerState) obj;
                    Logger5 handler = Clock.mainHandler;
                    // The timestamp is the wall clock shifted by Clock.offset, stored with the
                    // action in the static BrowseFragment.pendingAction before the activity
                    // finishes, so the pair outlives this activity.
                    Long time = System.currentTimeMillis() + Clock.offset;
                    PendingBrowseAction action = new PendingBrowseAction(5);
                    BrowseFragment.pendingAction = new Pair3(time, action);
                    playerState6.activity.finish();
                    return Unit.INSTANCE;
                }
                case 6: {
                    PlaylistSubtitle playlistSubtitle = (PlaylistSubtitle) obj;
                    Map<String, String> names = LanguageUtils2.ALIASES;
                    String lang = playlistSubtitle.lang;
                    String url = playlistSubtitle.url;
                    String name = playlistSubtitle.name;
                    // With neither language nor name, the key is the normalized URL alone.
                    if (lang == null && name == null) {
                        return LanguageUtils2.normalizeSpaces(url);
                    }
                    // Otherwise the key is tab-separated URL, language and name, a missing part
                    // becoming empty text: URL u, no language and name n give u, tab, empty, tab,
                    // n.
                    String normalizedUrl = LanguageUtils2.normalizeSpaces(url);
                    String normalizedLang = null;
                    if (playlistSubtitle.lang != null) {
                        normalizedLang = LanguageUtils2.normalizeSpaces(playlistSubtitle.lang);
                    }
                    if (normalizedLang == null) {
                        normalizedLang = "";
                    }
                    String normalizedName = "";
                    if (name != null) {
                        String value = LanguageUtils2.normalizeSpaces(name);
                        if (value != null) {
                            normalizedName = value;
                        }
                    }
                    return Texts.concat(normalizedUrl, "\t", normalizedLang, "\t", normalizedName);
                }
                case 7: {
                    Channel2 channel2 = (Channel2) obj;
                    return StringUtils.substringBefore(channel2.name, ' ');
                }
                case 8: {
                    PlaybackListeners.PlaybackListener baseCurve = (PlaybackListeners.PlaybackListener) obj;
                    // Kind 8 starts the listener passed in, the counterpart of kind 14.
                    baseCurve.start();
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Kinds 9 to 13 ignore the account argument and build fresh objects from fixed
                    // arguments.
                    Account2 account22 = (Account2) obj;
                    return new OptionsCallback(null, 63);
                }
                case 10: {
                    Account2 account23 = (Account2) obj;
                    return new SiteProvider(StringDecoder7.decode(4));
                }
                case 11: {
                    Account2 account24 = (Account2) obj;
                    return new SiteEntryProvider(ConfigStringDecoder.decode(3), false);
                }
                case 12: {
                    Account2 account25 = (Account2) obj;
                    RemoteConfigLoader remoteConfigLoader = new RemoteConfigLoader(null, null, null, 15);
                    // The loader's source is set after construction from a decoded string table
                    // entry.
                    remoteConfigLoader.source = StringTable02.decode(4);
                    return remoteConfigLoader;
                }
                case 13: {
                    Account2 account26 = (Account2) obj;
                    return new Importer(null, null, null, 63);
                }
                case 14: {
                    PlaybackListeners.PlaybackListener baseCurve2 = (PlaybackListeners.PlaybackListener) obj;
                    baseCurve2.stop();
                    return Unit.INSTANCE;
                }
                case 15: {
                    Account2 account27 = (Account2) obj;
                    return account27.name;
                }
                case 16: {
                    Recording recording = (Recording) obj;
                    return Joiner.join(recording.title, recording.channelName);
                }
                case 17: {
                    Function0 callback = (Function0) obj;
                    List<kotlin.Pair<String, Integer>> sortOptions = SortableCatalogScreen.SORT_OPTIONS;
                    Logger5 handler = Clock.mainHandler;
                    long delay = Integer.valueOf(-1).longValue();
                    // Wrapping the callback in a Runnable lets the main handler run it; at -1 the
                    // delay is not positive, so it is posted at once.
                    Runnable scrollTask = callback::invoke;
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(scrollTask);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(scrollTask, delay);
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    ItemUnpacker reader = (ItemUnpacker) obj;
                    ByteReader input = reader.reader;
                    // A leading format byte other than 2 or 3 yields null, and the rest of the
                    // record is left unread.
                    byte format = input.readByte();
                    if (format != 3 && format != 2) {
                        return null;
                    }
                    // format 3 carries the extra string tables and per-entry fields
                    boolean z = format == 3;
                    int count = input.readInt();
                    // Format 2 has no string tables and gets empty arrays; format 3 reads each
                    // table's length before its strings.
                    String[] strArr = z ? new String[input.readInt()] : new String[0];
                    int length = strArr.length;
                    for (int i2 = 0; i2 < length; i2++) {
                        String value = reader.readString();
                        // Null strings become empty text in both tables and in strArr3, but
                        // strArr4 keeps nulls.
                        if (value == null) {
                            value = "";
                        }
                        strArr[i2] = value;
                    }
                    String[] strArr2 = z ? new String[input.readInt()] : new String[0];
                    int length2 = strArr2.length;
                    for (int i3 = 0; i3 < length2; i3++) {
                        String value2 = reader.readString();
                        if (value2 == null) {
                            value2 = "";
                        }
                        strArr2[i3] = value2;
                    }
                    // Fields are stored column-wise, one array per field indexed by entry, and the
                    // loop below reads them in a fixed order per entry.
                    long[] jArr = new long[count];
                    int[] iArr = new int[count];
                    int[] iArr2 = new int[count];
                    String[] strArr3 = new String[count];
                    byte[] bArr = new byte[count];
                    short[] sArr = new short[count];
                    short[] sArr2 = new short[count];
                    short[] sArr3 = new short[count];
                    String[] strArr4 = new String[count];
                    int[] iArr3 = new int[count];
                    float[] fArr = new float[count];
                    short[] sArr4 = new short[count];
                    byte[] bArr2 = new byte[count];
                    long[] jArr2 = new long[count];
                    byte[] bArr3 = new byte[count];
                    // shares equal strings between entries
                    HashMap<String, String> hashMap = new HashMap<>();
                    for (int i5 = 0; i5 < count; i5++) {
                        jArr[i5] = reader.readLong();
                        iArr[i5] = input.readInt();
                        iArr2[i5] = input.readInt();
                        String stringValue = reader.readString();
                        if (stringValue == null) {
                            stringValue = "";
                        }
                        // With two entries both named 'News', the second lookup finds the first
                        // string, so both slots hold one object.
                        String str = hashMap.get(stringValue);
                        if (str != null) {
                            stringValue = str;
                        } else {
                            hashMap.put(stringValue, stringValue);
                        }
                        strArr3[i5] = stringValue;
                        bArr[i5] = input.readByte();
                        // Ints are narrowed to short by keeping the low 16 bits: 70000 becomes
                        // 4464.
                        sArr[i5] = (short) input.readInt();
                        sArr2[i5] = (short) input.readInt();
                        sArr3[i5] = (short) input.readInt();
                        strArr4[i5] = reader.readString();
                        iArr3[i5] = input.readInt();
                        // The double is narrowed to float precision.
                        fArr[i5] = (float) input.readDouble();
                        sArr4[i5] = (short) input.readInt();
                        bArr2[i5] = input.readByte();
                        // Format 2 entries leave these two columns at zero.
                        if (z) {
                            jArr2[i5] = reader.readLong();
                            bArr3[i5] = input.readByte();
                        }
                    }
                    // The constructor receives count, the fifteen columns, then both string
                    // tables.
                    return new Catalog(count, jArr, iArr, iArr2, strArr3, bArr, sArr, sArr2, sArr3, strArr4, iArr3, fArr, sArr4, bArr2, jArr2, bArr3, strArr, strArr2);
                }
                case 19: {
                    Object playEvent = obj;
                    // Always false; the argument is ignored.
                    return Boolean.FALSE;
                }
                case 20: {
                    ItemState itemState = (ItemState) obj;
                    return FeatureFlags.get().settings.value;
                }
                case 21: {
                    ActionContext actionContext = (ActionContext) obj;
                    return Lists.listOf(new Pair3("yes", App.instance.getString(R.string.yes)), new Pair3("auto", App.instance.getString(R.string.auto_detected)), new Pair3("no", App.instance.getString(R.string.no)));
                }
                case 22: {
                    ActionContext actionContext2 = (ActionContext) obj;
                    return App.instance.getString(R.string.add_temp_stream_link);
                }
                case 23: {
                    ItemUnpacker reader2 = (ItemUnpacker) obj;
                    ByteReader input2 = reader2.reader;
                    byte format2 = input2.readByte();
                    // Format 2 carries only id and name; value, time and key frames default to 0,
                    // 0 and an empty array.
                    if (format2 == 2) {
                        int id = input2.readInt();
                        String name = reader2.readString();
                        // A null name drops to the final return null, as does any other format
                        // byte.
                        if (name != null) {
                            return new PackMeta(id, name, 0, 0L, new long[0]);
                        }
                    } else if (format2 == 3) {
                        int id2 = input2.readInt();
                        String name2 = reader2.readString();
                        if (name2 != null) {
                            int value = input2.readInt();
                            long time = reader2.readLong();
                            // The key-frame count prefixes the longs that follow; a negative count
                            // fails the array allocation, and that exception leaves through the
                            // catch unchanged.
                            int keyFrameCount = input2.readInt();
                            long[] keyFrames = new long[keyFrameCount];
                            for (int i9 = 0; i9 < keyFrameCount; i9++) {
                                keyFrames[i9] = reader2.readLong();
                            }
                            return new PackMeta(id2, name2, value, time, keyFrames);
                        }
                    }
                    return null;
                }
                case 24: {
                    int intValue = (Integer) obj;
                    // Builds the URI as a decoded prefix, the integer in decimal, then a decoded
                    // suffix.
                    return Uri.parse(StringTable29.decodeString(4) + intValue + SuffixStrings.decode(4));
                }
                default:
                    // Any other kind expects a SelectionScreen.Item and answers true when it is
                    // disabled.
                    return !((SelectionScreen.Item) obj).enabled;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only gives the compiler a terminating
            // statement.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
