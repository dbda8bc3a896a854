/*
 * Holds one EPG index: a generation number, a day value, a one-byte version and a map from string
 * keys to lists of Timestamp values. The constructor rejects a null map, and all fields are final
 * and public, with plain getters beside them.
 */
package studio.daldefen.ottnavigator.database.epg;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.domain.DTO;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@DTO
final public class IndexData implements Serializable {
    static final public long serialVersionUID = 1L;
    static public final Companion Companion = new Companion(null);

    public final int getDay() {
        return day;
    }

    public final int getGen() {
        return gen;
    }

    public final byte getVer() {
        return ver;
    }

    public final Map<String, List<Timestamp>> getData() {
        return data;
    }

    public IndexData(int gen, int day, byte ver, Map<String, ?extends List<Timestamp>> data) {
        this.gen = gen;
        this.day = day;
        this.ver = ver;
        Intrinsics.checkNotNullParameter(data, "data");
        // The wildcard map is only cast, not copied, so later changes made through the caller's
        // reference show up in data.
        this.data = (Map<String, List<Timestamp>>) data;
    }
    public final int gen;
    public final int day;
    public final byte ver;
    public final Map<String, List<Timestamp>> data;

    static public final class Companion {
        public Companion(DefaultConstructorMarker marker) { }
    }

}
