/*
 * A mutable list of strings whose elements may be held as String, ProtoBytes or raw UTF-8 byte
 * arrays, decoded only when read. get decodes an element and writes the String back only when the
 * bytes are valid UTF-8, so invalid bytes stay raw for getRaw and rawElements. Mutators first call
 * ensureMutable. unmodifiableView hands out a LazyStringListView over this list while it is
 * mutable.
 */
package unnamed;

import java.util.Collections;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends MutableListBase implements RandomAccess, RawStringList {
    static {
        new LazyStringArrayList(10).mutable = false;
    }

    public final ArrayList list;

    public LazyStringArrayList(int i) {
        super();
        list = new ArrayList(i);
    }

    public LazyStringArrayList(ArrayList<Object> arrayList) {
        super();
        list = arrayList;
    }

    @Override
    public final void add(int i, Object obj) {
        // Only String values can be added here, since the cast rejects anything else. Raw forms
        // enter through addAll from a RawStringList or through the ArrayList constructor.
        String str = (String) obj;
        ensureMutable();
        list.add(i, str);
        modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        Collection elements = collection;
        // Another RawStringList contributes its raw elements, so its bytes are copied undecoded
        // rather than decoded by its get.
        if (collection instanceof RawStringList) {
            elements = ((RawStringList) collection).rawElements();
        }
        boolean addAll = list.addAll(i, elements);
        modCount++;
        return addAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(list.size(), collection);
    }

    @Override
    public final String get(int i) {
        String str;
        ArrayList arrayList = list;
        Object obj = arrayList.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ProtoBytes) {
            ProtoBytes bytes = (ProtoBytes) obj;
            Charset charset = ProtoUtil.UTF_8;
            // Empty bytes give an empty string without any decoding.
            if (bytes.length() == 0) {
                str = "";
            } else {
                str = bytes.decode(charset);
            }
            // Caching only valid UTF-8 keeps the original bytes of anything else, so getRaw can
            // still return them exactly.
            if (bytes.isValidUtf8()) {
                arrayList.set(i, str);
            }
            return str;
        }
        byte[] bArr = (byte[]) obj;
        String decoded = new String(bArr, ProtoUtil.UTF_8);
        int length = bArr.length;
        if (FloatRounding.isValidUtf8(length, bArr)) {
            arrayList.set(i, decoded);
        }
        return decoded;
    }

    @Override
    public final RawStringList unmodifiableView() {
        if (mutable) {
            return new LazyStringListView(this);
        }
        return this;
    }

    @Override
    public final void clear() {
        ensureMutable();
        list.clear();
        modCount++;
    }

    @Override
    public final ProtobufList ensureCapacity(int i) {
        ArrayList arrayList = list;
        // Returns a new list, not this one, with capacity i and the same raw elements. An i below
        // the current size is rejected through throwIllegalArgument.
        if (i >= arrayList.size()) {
            ArrayList arrayList2 = new ArrayList(i);
            arrayList2.addAll(arrayList);
            return new LazyStringArrayList(arrayList2);
        }
        StaticHelperAdapter.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object getRaw(int i) {
        return list.get(i);
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        Object remove = list.remove(i);
        modCount++;
        // The removed element is decoded for the return value, but nothing is cached because it
        // has left the list.
        if (remove instanceof String) {
            return (String) remove;
        }
        if (remove instanceof ProtoBytes) {
            ProtoBytes bytes = (ProtoBytes) remove;
            Charset charset = ProtoUtil.UTF_8;
            if (bytes.length() == 0) {
                return "";
            }
            return bytes.decode(charset);
        }
        byte[] bArr = (byte[]) remove;
        return new String(bArr, ProtoUtil.UTF_8);
    }

    @Override
    public final List<?> rawElements() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str2 = (String) obj;
        ensureMutable();
        // set replaces the element without bumping modCount and returns the old element decoded.
        Object obj2 = list.set(i, str2);
        if (obj2 instanceof String) {
            return (String) obj2;
        }
        if (obj2 instanceof ProtoBytes) {
            ProtoBytes bytes = (ProtoBytes) obj2;
            Charset charset = ProtoUtil.UTF_8;
            if (bytes.length() == 0) {
                return "";
            }
            return bytes.decode(charset);
        }
        byte[] bArr = (byte[]) obj2;
        return new String(bArr, ProtoUtil.UTF_8);
    }

    @Override
    public final int size() {
        return list.size();
    }
}
