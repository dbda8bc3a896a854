/*
 * Scans a JSON array of programme objects for one whose start and stop values enclose timeMillis.
 * It then asks the portal for details and stores a title from the reply in the captured
 * ChannelInfo.value. Start and stop are read as strings and parsed as longs; a missing or
 * unparsable value counts as 0. For a matching entry, it sends a text request through the
 * importer's lazily obtained PortalSession with eight key/value parameters, one built from the
 * programme title, and parses the reply as JSON. The scan ends at the first match that stores a
 * non-null title, or at the end of the array.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ProgramTitleFinder implements Function1 {
    public final long timeMillis;
    public final Importer importer;
    public final ChannelInfo result;

    public ProgramTitleFinder(long timeMillis, Importer importer, ChannelInfo channelInfo) {
        this.timeMillis = timeMillis;
        this.importer = importer;
        this.result = channelInfo;
    }

    @Override
    public final Object invoke(Object progs) {
        try {
            String progTitlePublic;
            JSONArray progs2 = (JSONArray) progs;
            int progsCnt = progs2.length();
            int progIndex = 0;
            // Indices run from 0 to progsCnt - 1. An empty array returns Unit at once and leaves
            // result untouched.
            while (true) {
                int progIndex2 = progIndex;
                if (progIndex2 < progsCnt) {
                    JSONObject jsonProg = progs2.getJSONObject(progIndex2);
                    String startPublic2 = StringUtils2.emptyToNull(jsonProg.optString(DecodedStrings2.decode(1)));
                    jsonProg.toString();
                    // A missing or non-numeric start stays 0.
                    long start = 0;
                    if (startPublic2 != null) {
                        try {
                            start = Long.parseLong(startPublic2);
                        } catch (NumberFormatException e) {
                        }
                    }
                    String stopPublic2 = StringUtils2.emptyToNull(jsonProg.optString(StringCatalogP.decode(1)));
                    jsonProg.toString();
                    // A missing or non-numeric stop also stays 0, so such an entry can only match
                    // when timeMillis is at most 0.
                    long stop = 0;
                    if (stopPublic2 != null) {
                        try {
                            stop = Long.parseLong(stopPublic2);
                        } catch (NumberFormatException e2) {
                        }
                    }
                    long j = this.timeMillis;
                    // Both bounds are inclusive: start 100 and stop 200 match timeMillis 100, 150
                    // and 200, but not 201.
                    if (start <= j && j <= stop && (progTitlePublic = jsonProg.optString(ResourceStrings.getString(1))) != null) {
                        PortalSession portalSession = (PortalSession) this.importer.sessionLazy.getValue();
                        IntHolder holder = new IntHolder();
                        holder.value = 2;
                        String key1 = StringTable1.decode(1);
                        String value1 = StringTable2.decode(0);
                        Pair3 pair = new Pair3(key1, value1);
                        String key2 = StringTable3.decodeString(4);
                        String value2 = StringTable4.decode(2);
                        Pair3 pair2 = new Pair3(key2, value2);
                        String key3 = StringTable5.decode(2);
                        // This third parameter is the only one that depends on the entry; its
                        // value wraps the programme title between two fixed strings.
                        String value3 = StringTable6.lookup(4) + progTitlePublic + StringTable7.getString(2);
                        Pair3 pair3 = new Pair3(key3, value3);
                        String key4 = StringTable8.decode(4);
                        String value4 = StringTable9.decode(0);
                        Pair3 pair4 = new Pair3(key4, value4);
                        String key5 = StringTable10.decodeString(1);
                        String value5 = StringTable9.decode(0);
                        Pair3 pair5 = new Pair3(key5, value5);
                        String key6 = StringTable11.decodeString(4);
                        String value6 = StringTable12.decode(3);
                        Pair3 pair6 = new Pair3(key6, value6);
                        String key7 = StringTable13.getString(0);
                        String value7 = StringTable12.decode(3);
                        Pair3 pair7 = new Pair3(key7, value7);
                        String key8 = StringTable14.decode(4);
                        String value8 = StringTable12.decode(3);
                        String stringPublic = PortalSession.fetchText(portalSession, MapUtils.mapOf(pair, pair2, pair3, pair4, pair5, pair6, pair7, new Pair3(key8, value8)), false, false, new MultiActionFunction(16, holder), false, 54);
                        String dataKey = StringTable15.decode(3);
                        // An empty or null reply is replaced by a fixed fallback text before
                        // parsing.
                        String body = StringUtils2.emptyToNull(stringPublic);
                        if (body == null) {
                            body = StringTable16.decryptString(3);
                        }
                        // A missing key, or a value that is not a JSONObject, becomes an empty
                        // object, so details is never null below.
                        Object obj = new JSONObject(body).opt(dataKey);
                        if (obj == null) {
                            obj = new JSONObject();
                        } else if (!(obj instanceof JSONObject)) {
                            Logger5 logger5 = Clock.LOGGER;
                            SessionStringDecoder.decrypt(2);
                            obj = new JSONObject();
                        }
                        JSONObject details = (JSONObject) obj;
                        String title = details.optString(StringTable5.decode(2));
                        if (title != null) {
                            if (StringUtils.containsChar(title, ' ')) {
                                title = StringUtils.replaceChar(' ', title, title);
                            }
                            // Storing the title ends the whole scan. If the title is null, the
                            // loop goes on to the next entry.
                            this.result.value = title;
                            return Unit.INSTANCE;
                        }
                    }
                    progIndex = progIndex2 + 1;
                } else {
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // lets checked JSON exceptions pass through invoke unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
