/*
 * Collects static helpers for several jobs: arithmetic on binary polynomials held in 64-bit word
 * arrays, block-list parsing and track filtering, JSON reading and writing of crash app info and
 * provider playlists, a location check for network devices, Trace section wrappers, a coroutine
 * start helper and little-endian byte packing. In the field arithmetic, multiply and squareN first
 * build an unreduced double-length result with implMultiply or implSquare, then fold it to 193
 * bits with reduce. filterBlockedTracks parses its configured list with parseIndexSet or
 * parseIndexAndSizeSets. parseAppInfo and toJson read and write the same field names. As an
 * ILoggerFactory it hands out a logger that discards everything.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Trace;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.ILoggerFactory;

import com.google.android.exoplayer2.util.Util;

import kotlin.collections.EmptySet;
import kotlin.collections.builders.SetBuilder;
import studio.daldefen.ottnavigator.App;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Holds no instance state: getLogger is the only instance method, and every other member is
 * static.
 */
public class CommonUtils implements ILoggerFactory {
    /**
     * LoadStatus ordinal to branch of SwitchLambda 18 (1: keep the current source kind, 2: take
     * the secondary one when offered). Which statuses took which branch is lost in this copy, so
     * every status takes the default branch (the primary source).
     */
    public static final int[] $SwitchMap$unnamed$LoadStatus = new int[LoadStatus.values().length];


    /**
     * Adds two unreduced seven-word values over GF(2), where addition is a carry-free xor. zz may
     * be the same array as x or y, because each word is read before its slot is written.
     */
    public static void addExt(long[] x, long[] y, long[] zz) {
        zz[0] = x[0] ^ y[0];
        zz[1] = x[1] ^ y[1];
        zz[2] = x[2] ^ y[2];
        zz[3] = x[3] ^ y[3];
        zz[4] = x[4] ^ y[4];
        zz[5] = x[5] ^ y[5];
        zz[6] = x[6] ^ y[6];
    }

    /**
     * Opens a named systrace section only on SDK 18 or newer, where Trace exists, and does nothing
     * otherwise. Each call must be matched by endSection on the same thread, because Trace closes
     * the calling thread's most recently opened section.
     */
    public static void beginSection(String sectionName) {
        if (Util.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    /**
     * Closes the section opened by the latest beginSection on this thread. On older SDKs both
     * calls do nothing, so the pairs stay balanced.
     */
    public static void endSection() {
        if (Util.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    /**
     * Only containsKey is tested, so a key that maps to null passes. A missing key sends a message
     * such as "Bundle must contain url" to Errors.illegalArgument.
     */
    public static void checkContainsKey(Bundle bundle, String key) {
        if (bundle.containsKey(key)) {
            return;
        }
        Errors.illegalArgument("Bundle must contain ".concat(key));
    }

    /**
     * Drops the tracks listed in the block list ("bl-vt" for video, "bl-at" for audio).
     * Entries are 1-based track positions; video entries may also be sizes like "1920x1080".
     * If every track would be dropped, the original list is returned.
     */
    public static final List filterBlockedTracks(List tracks, Channel2 config, boolean isVideo) {
        String blockList;
        if (isVideo) {
            blockList = config.getStringExtra("bl-vt");
        } else {
            blockList = config.getStringExtra("bl-at");
        }
        // A null or blank list leaves the input list object untouched and returns it as is.
        if (blockList != null && !TextHelpers.isBlank(blockList)) {
            int index = 0;
            ArrayList kept;
            if (isVideo) {
                // Numeric entries become 1-based positions and entries containing 'x' become size
                // keys. For "2, 1280x720", the second track and every 1280x720 track are dropped.
                Pair3 blocked = parseIndexAndSizeSets(blockList);
                Set blockedIndices = (Set) blocked.first;
                Set blockedSizes = (Set) blocked.second;
                kept = new ArrayList<>();
                for (Object item : tracks) {
                    // position is the 1-based number matched against the list. The check below
                    // fires only if the running int index has wrapped past Integer.MAX_VALUE.
                    int position = index + 1;
                    if (index < 0) {
                        Checks.throwIndexOverflow();
                        throw null;
                    }
                    TrackInfoItem track = (TrackInfoItem) item;
                    if (!blockedIndices.contains(position)) {
                        MenuEntry size = track.videoSize;
                        String sizeKey;
                        if (size != null) {
                            Object width = size.first;
                            Object height = size.second;
                            // Builds the same lower-case "WxH" form that parseIndexAndSizeSets
                            // stores, so a 1920 by 1080 track yields "1920x1080". A track with no
                            // size can be dropped only by its position.
                            sizeKey = (width + "x" + height).toLowerCase(Locale.ROOT);
                        } else {
                            sizeKey = null;
                        }
                        if (sizeKey == null || !blockedSizes.contains(sizeKey)) {
                            kept.add(item);
                        }
                    }
                    index = position;
                }
            } else {
                // Audio tracks are matched by position only. Size entries such as "1280x720" fail
                // integer parsing and are ignored.
                Set blockedIndices = parseIndexSet(blockList);
                kept = new ArrayList<>();
                for (Object item : tracks) {
                    int position = index + 1;
                    if (index < 0) {
                        Checks.throwIndexOverflow();
                        throw null;
                    }
                    if (!blockedIndices.contains(position)) {
                        kept.add(item);
                    }
                    index = position;
                }
            }
            if (!kept.isEmpty()) {
                tracks = kept;
            }
        }
        return tracks;
    }

    /**
     * The provider's playlist reply (SwitchLambda 0, DispatchLambda 0 and 1): its field names are
     * not in this copy and are defined here: {"id": "...", "items": [{"id": "...", "title": "..."}]}.
     * A reply that is null or not such an object gives null (no playlist).
     */
    public static ProviderPlaylist parsePlaylist(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            // A missing or non-array "items" gives a playlist whose item list is null, not empty.
            JSONArray array = object.optJSONArray("items");
            List<ProviderPlaylist.Entry> items = null;
            if (array != null) {
                items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // The title falls back to the item id. That default is evaluated eagerly, so
                    // an item without "id" throws JSONException and the whole reply yields null; a
                    // missing top-level "id" does the same.
                    items.add(new ProviderPlaylist.Entry(item.getString("id"), item.optString("title", item.getString("id"))));
                }
            }
            return new ProviderPlaylist(object.getString("id"), items);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Rebuilds a CrashAppInfo from the object toJson writes. Absent required fields throw
     * JSONException, while optional strings that read as empty become null.
     */
    public static CrashAppInfo parseAppInfo(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Map<String, String> properties = new LinkedHashMap<>();
        JSONObject propertiesObject = object.getJSONObject("properties");
        JSONArray names = propertiesObject.names();
        // names() is null for an empty properties object, and the count of zero covers that case.
        int count = names != null ? names.length() : 0;
        for (int i = 0; i < count; i++) {
            if (names != null) {
                String name = names.getString(i);
                if (name != null) {
                    // getString coerces non-string values, so a number 3 is stored as "3".
                    properties.put(name, propertiesObject.getString(name));
                }
            }
        }
        String versionName = object.getString("versionName");
        long versionCode = object.getLong("versionCode");
        String packageName = object.optString("packageName");
        // optString gives "" for an absent key, so an empty value and an absent one both end up
        // null.
        if (packageName.length() <= 0) {
            packageName = null;
        }
        if (packageName == null) {
            Object result;
            try {
                // Without a stored package name, the running app's own name is used. A failure,
                // for instance a null App.appContext, is caught and gives "NA" instead of an
                // exception.
                Context context = App.appContext;
                result = context.getPackageName();
            } catch (Throwable e) {
                result = kotlin.ResultKt.createFailure(e);
            }
            // "NA" when the package name cannot be read
            packageName = (String) (result instanceof kotlin.Result.Failure ? "NA" : result);
        }
        String environment = object.optString("environment");
        if (environment.length() <= 0) {
            environment = null;
        }
        String buildUuid = object.optString("buildUuid");
        if (buildUuid.length() <= 0) {
            buildUuid = null;
        }
        String sessionUuid = object.optString("sessionUuid");
        if (sessionUuid.length() <= 0) {
            sessionUuid = null;
        }
        if (sessionUuid == null) {
            // A missing session id is replaced by a fresh random UUID, so parsing the same text
            // twice gives different sessionUuid values.
            sessionUuid = UUID.randomUUID().toString();
        }
        String device = object.getString("device");
        String deviceId = object.getString("deviceId");
        String vendor = object.getString("vendor");
        String osVersion = object.getString("osVersion");
        boolean inBackground = object.getBoolean("inBackground");
        String connectionValue = object.optString("connection");
        String connection = connectionValue.length() > 0 ? connectionValue : null;
        boolean isRooted = object.getBoolean("isRooted");
        JSONArray librariesArray = object.optJSONArray("hostedLibrariesInfo");
        Set hostedLibraries;
        // An absent or empty array gives the shared EmptySet. Otherwise the entries are gathered
        // in a SetBuilder and frozen by build().
        if (librariesArray != null && librariesArray.length() != 0) {
            SetBuilder builder = new SetBuilder();
            hostedLibraries = builder;
            int length = librariesArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject libraryObject = librariesArray.getJSONObject(i);
                String libraryPackage = libraryObject.getString("packageName");
                String libraryVersion = libraryObject.getString("versionName");
                String libraryBuildValue = libraryObject.optString("buildUuid");
                String libraryBuildUuid = libraryBuildValue.length() > 0 ? libraryBuildValue : null;
                String libraryEnvironment = libraryObject.optString("environment");
                if (libraryEnvironment.length() <= 0) {
                    libraryEnvironment = null;
                }
                builder.add(new HostedLibraryInfo(libraryPackage, libraryVersion, libraryBuildUuid, libraryEnvironment));
            }
            hostedLibraries = builder.build();
        } else {
            hostedLibraries = EmptySet.INSTANCE;
        }
        return new CrashAppInfo(versionName, versionCode, packageName, environment, buildUuid, sessionUuid, device, deviceId, vendor, osVersion, inBackground, connection, isRooted, properties, hostedLibraries);
    }

    public static DataSpec createRtpDataSpec(int port) {
        int sdkInt = Util.SDK_INT;
        Locale locale = Locale.US;
        Uri uri = Uri.parse("rtp://0.0.0.0:" + port);
        return new DataSpec(uri);
    }

    /** Returns true unless the device's http location resolves to the given address. */
    public static final boolean isForeignLocation(NetworkDevice device, InetAddress address) {
        // A null location, a scheme other than http, or a host that cannot be resolved each leaves
        // matches false.
        String location = device.getLocation();
        boolean matches = false;
        if (location != null) {
            if (StringsKt.startsWith(location, "http://", true)) {
                try {
                    // getByName may block on a DNS lookup. A malformed URL raises
                    // MalformedURLException, which is an IOException and is caught below.
                    matches = Equality.areEqual(address, InetAddress.getByName(new URL(location).getHost()));
                } catch (IOException e) {
                    // an unresolvable location counts as a mismatch
                }
            }
        }
        boolean foreign = !matches;
        if (!matches) {
            new LocationMismatch(device, address);
        }
        return foreign;
    }

    // splits four 64-bit words into 49-bit limbs
    public static void expand(long[] x, long[] z) {
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];
        // Limb i holds bits 49*i to 49*i+48. Each shift pair joins the top of one word with the
        // bottom of the next: limb 1 takes bits 49..63 of x0 and bits 0..33 of x1.
        z[0] = x0 & 562949953421311L;
        z[1] = ((x0 >>> 49) ^ (x1 << 15)) & 562949953421311L;
        z[2] = ((x1 >>> 34) ^ (x2 << 30)) & 562949953421311L;
        // The top limb is left unmasked. It holds bits 147 to 192, which is enough because a
        // reduced input sets at most bit 0 of x[3].
        z[3] = (x2 >>> 19) ^ (x3 << 45);
    }

    // carry-less multiplication, result left unreduced in zz
    public static void implMultiply(long[] x, long[] y, long[] zz) {
        // Limbs of 49 bits keep each limb product within two limbs. A Karatsuba scheme gets the
        // 4x4 limb product from nine multiplyWordAccumulate calls instead of sixteen.
        long[] a = new long[4];
        long[] b = new long[4];
        expand(x, a);
        expand(y, b);
        // u is scratch space for the multiples table. Its slot 0 is never written and stays zero,
        // which the table lookups rely on.
        long[] u = new long[8];
        // Products are xored into zz, so zz must be zero on entry, as the fresh array from
        // multiply is, and at least eight words long.
        multiplyWordAccumulate(u, a[0], b[0], zz, 0);
        multiplyWordAccumulate(u, a[1], b[1], zz, 1);
        multiplyWordAccumulate(u, a[2], b[2], zz, 2);
        multiplyWordAccumulate(u, a[3], b[3], zz, 3);
        // These xor sweeps, done in limb units, combine the separate limb products into the
        // Karatsuba middle terms.
        for (int i = 5; i > 0; i--) {
            zz[i] = zz[i] ^ zz[i - 1];
        }
        multiplyWordAccumulate(u, a[0] ^ a[1], b[0] ^ b[1], zz, 1);
        multiplyWordAccumulate(u, a[2] ^ a[3], b[2] ^ b[3], zz, 3);
        for (int i = 7; i > 1; i--) {
            zz[i] = zz[i] ^ zz[i - 2];
        }
        long a0 = a[0] ^ a[2];
        long a1 = a[1] ^ a[3];
        long b0 = b[0] ^ b[2];
        long b1 = b[1] ^ b[3];
        // The cross term of the two halves is added at limb 3. The two half products go into t,
        // whose three limbs are then folded into limbs 2 to 5.
        multiplyWordAccumulate(u, a0 ^ a1, b0 ^ b1, zz, 3);
        long[] t = new long[3];
        multiplyWordAccumulate(u, a0, b0, t, 0);
        multiplyWordAccumulate(u, a1, b1, t, 1);
        long t0 = t[0];
        long t1 = t[1];
        long t2 = t[2];
        long z2 = zz[2] ^ t0;
        zz[2] = z2;
        long z3 = zz[3] ^ (t0 ^ t1);
        zz[3] = z3;
        long z4 = zz[4] ^ (t1 ^ t2);
        zz[4] = z4;
        long z5 = zz[5] ^ t2;
        zz[5] = z5;
        long z0 = zz[0];
        long z1 = zz[1];
        long z6 = zz[6];
        long z7 = zz[7];
        // Repacks eight 49-bit limbs into 64-bit words, with limb k starting at bit 49*k. Limb 1
        // enters word 0 at bit 49, and its remaining bits reach word 1 after the shift by 15. Word
        // 7 is cleared because a product of two 193-bit values has at most 385 bits.
        zz[0] = z0 ^ (z1 << 49);
        zz[1] = (z1 >>> 15) ^ (z2 << 34);
        zz[2] = (z2 >>> 30) ^ (z3 << 19);
        zz[3] = (z3 >>> 45) ^ (z4 << 4) ^ (z5 << 53);
        zz[4] = (z4 >>> 60) ^ (z6 << 38) ^ (z5 >>> 11);
        zz[5] = (z6 >>> 26) ^ (z7 << 23);
        zz[6] = z7 >>> 41;
        zz[7] = 0;
    }

    // multiplies two 49-bit limbs and xors the product into z at zOff
    public static void multiplyWordAccumulate(long[] u, long x, long y, long[] z, int zOff) {
        // u[k] becomes the carry-less product y*k for k from 1 to 7, so three bits of x cost a
        // single table lookup.
        u[1] = y;
        u[2] = y << 1;
        u[3] = u[2] ^ y;
        u[4] = y << 2;
        u[5] = u[4] ^ y;
        long u6 = u[3] << 1;
        u[6] = u6;
        u[7] = u6 ^ y;
        int bits = (int) x;
        // The low six bits of x are handled directly. The loop then takes 15-bit windows at shifts
        // 36, 21 and 6, covering bits 6 to 50.
        long low = u[bits & 7] ^ (u[(bits >>> 3) & 7] << 3);
        long high = 0;
        int shift = 36;
        do {
            bits = (int) (x >>> shift);
            long g = u[bits & 7] ^ (u[(bits >>> 3) & 7] << 3) ^ (u[(bits >>> 6) & 7] << 6) ^ (u[(bits >>> 9) & 7] << 9) ^ (u[(bits >>> 12) & 7] << 12);
            low ^= g << shift;
            // Java masks shift counts to six bits, so g >>> -shift equals g >>> (64 - shift). It
            // keeps the bits of g that g << shift pushed out of low.
            high ^= g >>> (-shift);
            shift -= 15;
        } while (shift > 0);
        // The product of two 49-bit limbs has up to 97 bits. The low 49 go to z[zOff], and the
        // rest, joined from low and high, go to z[zOff + 1].
        z[zOff] = z[zOff] ^ (562949953421311L & low);
        z[zOff + 1] = z[zOff + 1] ^ ((low >>> 49) ^ (high << 15));
    }

    /**
     * Squaring over GF(2) only spreads bits apart, because the cross terms cancel in pairs. The
     * low three words go to BitInterleave.expand. Bit 192, the only bit of x[3] a reduced value
     * can set, squares to bit 384, which is bit 0 of zz[6].
     */
    public static void implSquare(long[] x, long[] zz) {
        BitInterleave.expand(x, 3, zz);
        zz[6] = x[3] & 1;
    }

    /**
     * Wraps a suspending generator block in a lazy Iterator; the block runs only as the iterator
     * is advanced.
     */
    public static java.util.Iterator buildIterator(Function22 function22) {
        return kotlin.sequences.SequencesKt.iterator(function22);
    }

    /**
     * Multiplies two reduced elements into an eight-word buffer, then reduce writes four words to
     * z. z may alias x or y, because both are fully read before z is written.
     */
    public static void multiply(long[] x, long[] y, long[] z) {
        long[] tt = new long[8];
        implMultiply(x, y, tt);
        reduce(tt, z);
    }

    /**
     * Parses a comma-separated list of base-10 integers and drops parts that do not parse. "1,
     * 3,abc" gives {1, 3}, and a null or blank value gives the empty set.
     */
    public static final Set parseIndexSet(String value) {
        if (value != null && !TextHelpers.isBlank(value)) {
            List<String> parts = TextHelpers.split(value, new char[]{','}, 0, 6);
            ArrayList indices = new ArrayList<>();
            for (String part : parts) {
                Integer index = NumberParser.toIntOrNull(10, TextHelpers.trim(part).toString());
                if (index != null) {
                    indices.add(index);
                }
            }
            return CollectionsKt.toSet(indices);
        }
        return EmptySet.INSTANCE;
    }

    /**
     * Splits a comma list into positions (first) and lower-cased size keys (second). Any part
     * containing 'x' counts as a size even if it is not of the form WxH; "2, 640x480, abc" gives
     * ({2}, {"640x480"}).
     */
    public static final Pair3 parseIndexAndSizeSets(String value) {
        if (value != null && !TextHelpers.isBlank(value)) {
            Set linkedHashSet = new LinkedHashSet<>();
            Set linkedHashSet2 = new LinkedHashSet<>();
            List<String> split = TextHelpers.split(value, new char[]{','}, 0, 6);
            for (String part : split) {
                String trim = TextHelpers.trim(part).toString();
                if (TextHelpers.contains(trim, 'x')) {
                    linkedHashSet2.add(trim.toLowerCase(Locale.ROOT));
                    continue;
                }
                Number parseIntOrNull = NumberParser.toIntOrNull(10, trim);
                if (parseIntOrNull != null) {
                    linkedHashSet.add(parseIntOrNull.intValue());
                }
            }
            return new Pair3(linkedHashSet, linkedHashSet2);
        }
        // Both halves share the one EmptySet instance.
        EmptySet empty = EmptySet.INSTANCE;
        return new Pair3(empty, empty);
    }

    /**
     * Folds a product of up to 385 bits back to 193 bits using x^193 = x^15 + 1. Bit 193+k is
     * cleared and xored into bits k and k+15, which is what carry ^ (carry << 15) does for the
     * bits of word 3 above bit 0.
     */
    public static void reduce(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long x6 = xx[6];
        // Words 6 and 5 are folded first into words 4, 3 and 2. After that, t3 and t4 hold
        // everything above bit 192, and the last steps fold it into words 0 to 2.
        long t4 = x4 ^ (x6 >>> 50);
        long t3 = x3 ^ ((x6 >>> 1) ^ (x6 << 14)) ^ (x5 >>> 50);
        long carry = t3 >>> 1;
        z[0] = x0 ^ (t4 << 63) ^ carry ^ (carry << 15);
        z[1] = (t3 >>> 50) ^ (x1 ^ (x5 << 63) ^ ((t4 >>> 1) ^ (t4 << 14)));
        z[2] = x2 ^ (x6 << 63) ^ ((x5 >>> 1) ^ (x5 << 14)) ^ (t4 >>> 50);
        // Only bit 192 survives in word 3, giving the 193-bit form that expand and implSquare
        // expect.
        z[3] = 1L & t3;
    }

    /** Returns the items ordered by the key that the selector gives for each of them. */
    public static final ArrayList sortByKey(Iterable items, SingleArgFunction keySelector) {
        KeyComparator keyComparator = new KeyComparator(4);
        IndexedEntryComparator entryComparator = new IndexedEntryComparator(keyComparator);
        // The TreeSet keeps entries sorted as they arrive but drops any entry its comparator finds
        // equal to one already present. Whether items with equal keys all survive therefore
        // depends on IndexedEntryComparator.
        TreeSet<IndexedEntry> entries = new TreeSet<>(entryComparator);
        int index = 0;
        for (Object item : items) {
            int next = index + 1;
            if (index < 0) {
                Checks.throwIndexOverflow();
                throw null;
            }
            // The selector's result is cast to String, so it must return a String or null.
            String key = (String) keySelector.invoke(item);
            entries.add(new IndexedEntry(index, key, item));
            index = next;
        }
        int capacity = CollectionUtils.sizeOrDefault(entries, 10);
        ArrayList result = new ArrayList<>(capacity);
        for (IndexedEntry entry : entries) {
            result.add(entry.value);
        }
        return result;
    }

    /**
     * Squares x n times in a row, reducing after each step. The loop squares once before testing
     * n, so an n of 0 or below still gives one squaring. z may alias x, because x is read before
     * reduce writes z.
     */
    public static void squareN(long[] x, int n, long[] z) {
        long[] tt = new long[8];
        implSquare(x, tt);
        while (true) {
            reduce(tt, z);
            n--;
            if (n <= 0) {
                return;
            }
            // Later rounds square the reduced value now in z, reusing tt.
            implSquare(z, tt);
        }
    }

    /**
     * Runs block at once on the calling thread with receiver, passing coroutine as its
     * continuation. It then settles coroutine from the outcome, and a suspension returns
     * COROUTINE_SUSPENDED.
     */
    public static final Object startUndispatched(ScopeCoroutine coroutine, ScopeCoroutine receiver, Function22 block) {
        Object result;
        try {
            // A failed arity check throws inside the try, so it is caught like any other exception
            // and completes the coroutine exceptionally.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            result = block.invoke(receiver, coroutine);
        } catch (Throwable e) {
            result = new CompletedExceptionally(e, false);
        }
        Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If completion still waits on child jobs, the call also reports suspension. An
        // exceptional final state rethrows its cause, and any other state is unboxed and returned.
        if (result != outcome) {
            Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
            if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                if (state instanceof CompletedExceptionally) {
                    throw sneakyThrow(((CompletedExceptionally) state).cause);
                }
                outcome = JobSupportKt.unboxState(state);
            }
        }
        return outcome;
    }

    /**
     * Writes value least significant byte first into bytes[offset] to bytes[offset + 7]; 0x0102L
     * gives 02 01 00 00 00 00 00 00. The mask drops the sign bits that the signed shift brings in.
     */
    public static void writeLongLittleEndian(long value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (int) (value & 0xffL);
        bytes[offset + 1] = (byte) (int) (value >> 8 & 0xffL);
        bytes[offset + 2] = (byte) (int) (value >> 16 & 0xffL);
        bytes[offset + 3] = (byte) (int) (value >> 24 & 0xffL);
        bytes[offset + 4] = (byte) (int) (value >> 32 & 0xffL);
        bytes[offset + 5] = (byte) (int) (value >> 40 & 0xffL);
        bytes[offset + 6] = (byte) (int) (value >> 48 & 0xffL);
        bytes[offset + 7] = (byte) (int) (value >> 56 & 0xffL);
    }

    /**
     * Writes the fields parseAppInfo reads. org.json removes a key whose put value is null, so
     * null optional fields and an empty library set are omitted, and parseAppInfo reads them back
     * as null or empty.
     */
    public static JSONObject toJson(CrashAppInfo info) {
        try {
            JSONObject object = new JSONObject();
            object.put("versionName", info.versionName);
            object.put("versionCode", info.versionCode);
            object.put("packageName", info.packageName);
            object.put("environment", info.environment);
            object.put("buildUuid", info.buildUuid);
            object.put("sessionUuid", info.sessionUuid);
            object.put("device", info.device);
            object.put("deviceId", info.deviceId);
            object.put("vendor", info.vendor);
            object.put("osVersion", info.osVersion);
            object.put("inBackground", info.inBackground);
            object.put("connection", info.connection);
            object.put("isRooted", info.isRooted);
            object.put("properties", new JSONObject(info.properties));
            Set<HostedLibraryInfo> hostedLibraries = info.hostedLibraries;
            JSONArray array;
            if (hostedLibraries != null && !hostedLibraries.isEmpty()) {
                array = new JSONArray();
                for (HostedLibraryInfo library : hostedLibraries) {
                    JSONObject libraryObject = new JSONObject();
                    libraryObject.put("packageName", library.packageName);
                    libraryObject.put("versionName", library.versionName);
                    libraryObject.put("buildUuid", library.buildUuid);
                    libraryObject.put("environment", library.environment);
                    array.put(libraryObject);
                }
            } else {
                array = null;
            }
            object.put("hostedLibrariesInfo", array);
            return object;
        } catch (Throwable e) {
            // Any failure, such as a JSONException from put, is rethrown unchecked, so the method
            // needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * The name is ignored, and every caller gets the same NOP_LOGGER instance.
     */
    @Override // org.slf4j.ILoggerFactory
    public org.slf4j.Logger getLogger(String str) {
        return org.slf4j.helpers.NOPLogger.NOP_LOGGER;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged with
        // no throws clause needed. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), which ends control flow for the compiler.
        throw (T) thrown;
    }
}
