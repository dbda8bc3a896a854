/*
 * Holds one channel's settings in two string-keyed maps: attributes for typed per-channel values
 * and extras for values such as tags. Both maps are replaced rather than changed in this class.
 * put and putExtra copy the current map, apply one key and swap the field, so a map handed out
 * earlier stays unchanged. edit runs a caller's block on the channel, then clears the shared
 * channel cache snapshot and calls its throttle. toJson writes the fields that are set and then
 * runs each registered field writer. Equality and hashing use only id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.util.JsonWriter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Channel extends Object {

    /**
     * Starts as EmptyMaps.EMPTY and shares that map with extras until the first put or putExtra
     * replaces one of them.
     */
    public Map<String, ? extends Object> attributes;
    public Map<String, ? extends Object> extras;
    public String id;
    /**
     * Map of extra field writers obtained through getValue(). Each one is invoked at the end of
     * toJson with this channel and the open JsonWriter.
     */
    public static final Logger5 writers;

    public Channel(String id) {
        this.id = id;
        this.attributes = EmptyMaps.EMPTY;
        // Both fields start on the same empty map, which put and putExtra copy before making any
        // change.
        this.extras = this.attributes;
    }

    /**
     * Applies block, then sets the channel cache's snapshot to null and calls scheduleIfDue on its
     * slow throttle. Setter calls made outside edit do not touch the cache.
     */
    public final void edit(Function1<? super Channel, Unit> block) {
        block.invoke(this);
        ChannelCache cache = AppState2.channelCache;
        cache.snapshot = null;
        cache.slowThrottle.scheduleIfDue();
    }

    public final Boolean getChild() {
        return (Boolean) this.attributes.get("child");
    }

    public final Integer getCount() {
        return (Integer) this.attributes.get("cnt");
    }

    /**
     * Returns null when the string extra is absent. Otherwise it returns the parts before and
     * after ':' as computed by the StringUtils helpers, each of which is also given the whole
     * value.
     */
    public final Pair3<String, String> getNameParts() {
        String nameValue = (String) this.extras.get("");
        if (nameValue == null) {
            return null;
        } else {
            String parsed1 = StringUtils.substringBefore(':', nameValue, nameValue);
            String parsed2 = StringUtils.substringAfter(':', nameValue, nameValue);
            return new Pair3<String, String>(parsed1, parsed2);
        }
    }

    /**
     * A missing value counts as false, so this method never returns null.
     */
    public final Boolean isFavorite() {
        Boolean secure = (Boolean) this.attributes.get("");
        return secure != null ? secure : false;
    }

    /**
     * Compares ids only, so two channels with the same id are equal whatever their settings. An
     * argument that is not a Channel compares this id against null.
     */
    @Override
    public final boolean equals(Object other) {
        String thisId = this.id;
        Channel otherChannel;
        if (other instanceof Channel) {
            otherChannel = (Channel) other;
        } else {
            otherChannel = null;
        }

        String channelId = otherChannel != null
                ? otherChannel.id
                : null;

        return ObjectUtils.isEqual(thisId, channelId);
    }

    public final Boolean isHidden() {
        Boolean hidden = (Boolean) this.attributes.get("hide");
        return hidden != null ? hidden : false;
    }

    public final String getLogoFile() {
        return (String) this.attributes.get("logoFile");
    }

    public final Integer getNumber() {
        return (Integer) this.attributes.get("num");
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only id. It throws NullPointerException when id is null.
        return this.id.hashCode();
    }

    public final Integer getOrder() {
        return (Integer) this.attributes.get("order");
    }

    public final Boolean isRestricted() {
        return (Boolean) this.attributes.get("restricted");
    }

    /**
     * Tags are stored as one ';'-joined extra, as written by setTags. A missing entry yields an
     * empty immutable list.
     */
    public final List<String> getTags() {
        String tags = (String) this.extras.get("tags");
        return tags != null
                ? StringUtils.split(tags, new char[] {';'}, 0, 6)
                : Collections.<String>emptyList();
    }

    /**
     * True when the channel carries nothing worth keeping. That means every listed attribute is
     * null, the favorite and hidden flags are not true, the count is below 10 and there are no
     * extras. Example: a channel whose only entry is cnt = 9 is empty; with cnt = 10 it is not.
     */
    public final boolean isEmpty() {
        Object[] values = {
                this.attributes.get("name"),
                this.attributes.get("audioDelay"),
                this.attributes.get("audioTrack"),
                this.attributes.get("category"),
                this.attributes.get("subTrack"),
                getChild(),
                getOrder(),
                getNumber(),
                isRestricted(),
                this.attributes.get("soundSoft"),
                getLogoFile(),
                this.attributes.get(""),
                this.attributes.get("resize"),
                this.attributes.get("zoom"),
                this.attributes.get(""),
                this.attributes.get("codec"),
        };

        for (Object value : values) {
            if (value != null)
                return false;
        }

        // Both getters fall back to false, so only a stored true value makes the channel
        // non-empty.
        Boolean[] flags = { isFavorite(), isHidden() };

        for (Boolean flag : flags) {
            if (ObjectUtils.isEqual(flag, Boolean.TRUE))
                return false;
        }

        // A missing count counts as 0.
        Integer count = getCount();
        return (count != null ? count : 0) < 10 &&
                this.extras.isEmpty();
    }

    public final void setAudioTrack(Integer i) {
        put(i, "audioTrack");
    }

    public final void setChild(Boolean b) {
        put(b, "child");
    }

    /**
     * Only Boolean.TRUE is stored. False and null both remove the entry, so the map never holds
     * false under this key.
     */
    public final void setFlag(Boolean flag) {
        final Object value;
        if (!ObjectUtils.isEqual(flag, Boolean.TRUE)) {
            value = null;
        } else {
            value = flag;
        }

        put(value, "");
    }

    /**
     * Arguments are value first, then key. Nothing happens when the value is unchanged, so a
     * repeated setter call allocates nothing. Otherwise attributes is copied into a new HashMap,
     * the key is removed for null or set otherwise, and the field is swapped. Null therefore means
     * absent; a stored null never exists.
     */
    public final void put(Object object, String key) {
        if (!ObjectUtils.isEqual(this.attributes.get(key), object)) {
            Map<String, Object> updatedMap = new HashMap<>(this.attributes);
            if (object == null) {
                updatedMap.remove(key);
            } else {
                updatedMap.put(key, object);
            }
            this.attributes = updatedMap;
        }
    }

    public final void setLogoFile(String logoFile) {
        put(logoFile, "logoFile");
    }

    public final void setNumber(Integer number) {
        put(number, "num");
    }

    public final void setOrder(Integer i) {
        put(i, "order");
    }

    /**
     * Same copy-and-swap rule as put, applied to extras; again the value comes first and the key
     * second.
     */
    public final void putExtra(Object extra, String key) {
        if (!ObjectUtils.isEqual(extra, this.extras.get(key))) {
            Map<String, Object> updatedExtras = new HashMap<>(this.extras);
            if (extra == null) {
                updatedExtras.remove(key);
            } else {
                updatedExtras.put(key, extra);
            }
            this.extras = updatedExtras;
        }
    }

    @Override
    public final String toString() {
        // Serializes into a fresh JsonSink on each call, so the string is the JSON produced by
        // toJson.
        JsonSink stringBuilder = new JsonSink();
        return this.toJson(stringBuilder);
    }

    public final void setRestricted(Boolean x) {
        put(x, "restricted");
    }

    public final void setSubTrack(Integer y) {
        put(y, "subTrack");
    }

    /**
     * Joins the tags with ';' and removes the extra when the joined text is empty, so an empty
     * list and no tags read back the same way. Example: [a, b] is stored as "a;b".
     */
    public final void setTags(List<String> tags) {
        String joined = CollectionUtils.joinToString((Iterable) tags, ";", null, null, null, 62);
        String value = joined.length() > 0 ? joined : null;
        putExtra(value, "tags");
    }

    /**
     * Writes a JSON object into the sink through a JsonWriter. id is always written, each other
     * attribute only when present, and the favorite and hidden flags only when true; then every
     * registered writer runs. If anything fails, the writer is passed with the error to
     * Closeables.closeSuppressed, and the error is rethrown unchecked.
     */
    public final String toJson(JsonSink s) {
        try {
            StringBuilder sb = s.sb;
            // Resets the buffer so a reused sink does not keep text from an earlier call.
            sb.setLength(0);

            JsonWriter writer = new JsonWriter(s);
            try {
                writer.beginObject();
                writer.name("id").value(this.id);

                String name = (String) this.attributes.get("name");
                if (name != null) {
                    writer.name("name").value(name);
                }

                Integer audioDelay = (Integer) this.attributes.get("audioDelay");
                if (audioDelay != null) {
                    int delay = audioDelay;
                    writer.name("audioDelay").value(
                            Integer.valueOf(delay));
                }

                Integer audioTrack = (Integer) this.attributes.get("audioTrack");
                if (audioTrack != null) {
                    int track = audioTrack;
                    writer.name("audioTrack").value(
                            Integer.valueOf(track));
                }

                String category = (String) this.attributes.get("category");
                if (category != null) {
                    writer.name("category").value(category);
                }

                Integer subTrack = (Integer) this.attributes.get("subTrack");
                if (subTrack != null) {
                    int track = subTrack;
                    writer.name("subTrack").value(
                            Integer.valueOf(track));
                }

                Boolean child = getChild();
                if (child != null) {
                    boolean child2 = child;
                    writer.name("child").value(child2);
                }

                Integer order = getOrder();
                if (order != null) {
                    int ord = order;
                    writer.name("order").value(
                            Integer.valueOf(ord));
                }

                Integer number = getNumber();
                if (number != null) {
                    int num = number;
                    writer.name("num").value(
                            Integer.valueOf(num));
                }

                Boolean restricted = isRestricted();
                if (restricted != null) {
                    boolean restricted2 = restricted;
                    writer.name("restricted").value(restricted2);
                }

                Boolean soundSoft = (Boolean) this.attributes.get("soundSoft");
                if (soundSoft != null) {
                    boolean ss = soundSoft;
                    writer.name("soundSoft").value(ss);
                }

                String logoFile = getLogoFile();
                if (logoFile != null) {
                    writer.name("logoFile").value(logoFile);
                }

                Integer num2 = (Integer) this.attributes.get("");
                if (num2 != null) {
                    int n3 = num2;
                    writer.name("").value(
                            Integer.valueOf(n3));
                }

                String resize = (String) this.attributes.get("resize");
                if (resize != null) {
                    writer.name("resize").value(resize);
                }

                Integer zoom = (Integer) this.attributes.get("zoom");
                if (zoom != null) {
                    int z = zoom;
                    writer.name("zoom").value(
                            Integer.valueOf(z));
                }

                Boolean boolVar = (Boolean) this.attributes.get("");
                if (boolVar != null) {
                    boolean bv = boolVar;
                    writer.name("").value(bv);
                }

                Integer codec = (Integer) this.attributes.get("codec");
                if (codec != null) {
                    int c = codec;
                    writer.name("codec").value(
                            Integer.valueOf(c));
                }

                // isFavorite and isHidden never return null, so equals is always called on a real
                // Boolean.
                if (isFavorite().equals(true)) {
                    writer.name("").value(true);
                }

                if (isHidden().equals(true)) {
                    writer.name("hide").value(true);
                }

                Integer count = getCount();
                if (count != null) {
                    int cnt = count;
                    writer.name("cnt").value(
                            Integer.valueOf(cnt));
                }

                // Runs after the built-in fields and before endObject, so the registered writers
                // add their names to the same object.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) writers.getValue()).entrySet()) {
                    ((JsonFieldWriter) entry.getValue()).write.invoke(this, writer);
                }

                writer.endObject();
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    Closeables.closeSuppressed(writer, throwable);
                }
            }

            // The writer is closed before the buffer is read, and the returned text is the sink's
            // buffer.
            writer.close();
            return sb.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception, checked or not, reaches the caller
        // unchanged.
        throw (T) thrown;
    }

    static {
        // Built once, when the class loads.
        writers = new Logger5(new SdfFactory2(18));
    }

    /** The stream source the channel's settings chose (SwitchFunction 3, which nothing in this copy builds); lost in this copy. */
    public final Object getSource() {
        throw new IllegalStateException("Channel.getSource is lost in this copy");
    }
}
