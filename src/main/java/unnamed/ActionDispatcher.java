/*
 * Builds or computes one result per call, with the branch chosen by the caseId given at
 * construction. invoke casts its argument to the type that branch expects and returns one of three
 * things: a new object, a value it looked up, or Unit when the branch runs only for its side
 * effect. The branches build sources and view holders, parse a cover-cache line, format entries
 * into strings, test key codes and serialize a channel into the cache queue. Any throwable raised
 * inside leaves through sneakyThrow unchanged, so checked exceptions escape without being
 * declared.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ActionDispatcher implements Function1 {
    /**
     * Selects the switch branch in invoke. Any value other than 0 to 15 falls to the default
     * branch, which expects a Channel2 argument.
     */
    public final int caseId;

    public ActionDispatcher(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Starts true, so case 4 can return it for any other id and case 13 only has to clear
            // it for codes that do not match.
            boolean z = true;
            Unit unit = Unit.INSTANCE;
            switch (this.caseId) {
                case 0:
                    Account2 it = (Account2) obj;
                    return new BasicSource();
                case 1:
                    Account2 it2 = (Account2) obj;
                    return new OptionsCallback(EncodedStrings.decodeString(4), 62);
                case 2:
                    Account2 it3 = (Account2) obj;
                    return new PlaylistSource2(null, null, new AccountCallback(it3, 2), 7);
                case 3:
                    Account2 account = (Account2) obj;
                    return new CachedSource(StringTable4.decode(4), true);
                case 4:
                    String id = (String) obj;
                    // For the id "search" this returns SearchOption.enabled. Every other id returns TRUE.
                    return ObjectUtils.areEqual(id, "search") ? SearchOption.enabled : Boolean.valueOf(z);
                case 5:
                    String line = (String) obj;
                    // The line is used only when splitting on tabs gives exactly three fields:
                    // key, epoch, value. For example "a\t123\tb" stores a CoverCacheEntry of b and
                    // 123 under key a. A non-numeric middle field, or any other field count,
                    // stores nothing and still returns Unit.
                    List<String> splitByLast = StringUtils.split(line, new char[]{'\t'}, 0, 6);
                    if (splitByLast.size() == 3) {
                        Number epoch = StringsKt.toLongOrNull(splitByLast.get(1));
                        if (epoch != null) {
                            long j = epoch.longValue();
                            HashMap<String, CoverCacheEntry> cacheEntries = CoverArtLoader.entries;
                            // The put holds the lock on the shared CoverArtLoader map, so it is
                            // ordered with any other code that synchronizes on that same map.
                            synchronized (cacheEntries) {
                                cacheEntries.put(splitByLast.get(0), new CoverCacheEntry(splitByLast.get(2), j));
                            }
                        }
                    }
                    return unit;
                case 6:
                    View rootView = (View) obj;
                    return new TextViewHolder(rootView);
                case 7:
                    Map.Entry<Enum, List<String>> entry = (Map.Entry) obj;
                    Enum component1 = entry.getKey();
                    List<String> component2 = entry.getValue();
                    // Gives the enum name, a colon, then the list items joined with commas, each
                    // passed through ItemFormatter(5). For example key A with items x and y gives
                    // "A:x,y" when the formatter leaves them as they are.
                    return component1.name() + ":" + CollectionUtils.joinToString((Iterable) component2, ",", null, null, new ItemFormatter(5), 30);
                case 8:
                    String url = (String) obj;
                    return HttpUtils.INSTANCE.fetchText(url, null, null, null, true);
                case 9:
                    ChapterNode chapterToMerge = (ChapterNode) obj;
                    return chapterToMerge.parent;
                case 10:
                    MenuItemModel item = (MenuItemModel) obj;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(item.type);
                    // The fields are appended in the order type, titleRes, title, checkable, with
                    // the same separator between each pair.
                    sb2.append(StringTable2.decode(2));
                    sb2.append(item.titleRes);
                    sb2.append(StringTable2.decode(2));
                    sb2.append(item.title);
                    sb2.append(StringTable2.decode(2));
                    sb2.append(item.checkable);
                    return sb2.toString();
                case 11:
                    Map.Entry<String, String> it4 = (Map.Entry) obj;
                    return it4.getKey();
                case 12:
                    ObfuscatedTaskStep task = (ObfuscatedTaskStep) obj;
                    task.i();
                    return unit;
                case 13:
                    int keyCode = ((Integer) obj).intValue();
                    // Only key codes 17 and 66 keep the result true. Every other code gives false.
                    if (keyCode != 17 && keyCode != 66) {
                        z = false;
                    }
                    return Boolean.valueOf(z);
                case 14:
                    ChapterNode chapterToMerge2 = (ChapterNode) obj;
                    // The argument is not read. The result depends only on the mode that
                    // DeviceProfiles resolves.
                    return DeviceProfiles.resolveMode().tvFlag.enabled;
                case 15:
                    ActionContext it5 = (ActionContext) obj;
                    String string = App.appContext.getString(R.string.cfg_section_desc);
                    return string;
                default:
                    Channel2 channel = (Channel2) obj;
                    // A leading byte 3 is packed first, then EntryCodec.readEntry is given the
                    // packer and the channel. The finished bytes are wrapped in a CacheRecord and
                    // put on AppCache.queue.
                    BufferWriter2 byteSink = Buffers.create();
                    byte[] bytes;
                    try {
                        MessagePacker dataWriter = new MessagePacker(byteSink);
                        dataWriter.packByte((byte) 3);
                        EntryCodec.readEntry(dataWriter, channel);
                        bytes = byteSink.toByteArray();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Closeables.closeFinally(byteSink, e);
                        }
                    }
                    // Reached only on success. The buffer is closed before the bytes taken from it
                    // are queued.
                    byteSink.close();
                    AppCache.queue.put(new CacheRecord(null, null, new CacheBlob(bytes), 7));
                    return unit;
            }
        } catch (Throwable undeclared) {
            // Every throwable from the branches arrives here, including the one rethrown by the
            // default branch, and leaves invoke with its original type.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
