/*
 * Handles one extra field of a zip entry, given its header id and data size, and reads from the
 * shared BufferedSource. Id 1 is the zip64 field: it may appear once per entry, must be at least
 * minSize bytes, and replaces each of the three holders whose value is 0xffffffff with a 64-bit
 * little-endian value. Id 0xa is the NTFS field: after its 4 reserved bytes, ExtraFieldReader
 * walks the rest with an ExtraFieldCallback that fills the three time holders. Other ids do
 * nothing here.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import okio.BufferedSource;

public final class Zip64ExtraParser extends Lambda implements Function22 {
    public final BooleanHolder $hasZip64$delegate;
    public final long $minSize;
    public final MutableLong $szMut$delegate;
    public final BufferedSource $source;
    public final MutableLong $sszMut$delegate;
    public final MutableLong $offsetMut$delegate;
    public final ChannelInfo<Long> $zMtime$delegate;
    public final ChannelInfo<Long> $zAtime$delegate;
    public final ChannelInfo<Long> $zCtime$delegate;

    public Zip64ExtraParser(BooleanHolder booleanHolder, long j, MutableLong mutableLong, BufferedSource bufferedSource, MutableLong mutableLong2, MutableLong mutableLong3, ChannelInfo channelInfo, ChannelInfo channelInfo2, ChannelInfo channelInfo3) {
        super(2);
        this.$hasZip64$delegate = booleanHolder;
        this.$minSize = j;
        this.$szMut$delegate = mutableLong;
        this.$source = bufferedSource;
        this.$sszMut$delegate = mutableLong2;
        this.$offsetMut$delegate = mutableLong3;
        this.$zMtime$delegate = channelInfo;
        this.$zAtime$delegate = channelInfo2;
        this.$zCtime$delegate = channelInfo3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        long longValue = ((Number) obj2).longValue();
        BufferedSource bufferedSource = this.$source;
        try {
        if (intValue != 1) {
            if (intValue == 0xa) {
                // The NTFS field needs its 4 reserved bytes. Example: a data size of 36 leaves 32
                // bytes for readExtraFields.
                if (longValue < 4) {
                    Errors.fail("bad zip: NTFS extra too short");
                    return null;
                }
                bufferedSource.skip(4);
                ChannelInfo<Long> channelInfo = this.$zAtime$delegate;
                ChannelInfo<Long> channelInfo2 = this.$zCtime$delegate;
                ChannelInfo<Long> channelInfo3 = this.$zMtime$delegate;
                ExtraFieldReader.readExtraFields(bufferedSource, (int) (longValue - 4), new ExtraFieldCallback(channelInfo3, bufferedSource, channelInfo, channelInfo2));
            }
        } else if (this.$hasZip64$delegate.value) {
            Errors.fail("bad zip: zip64 extra repeated");
            return null;
        } else {
            // The flag is set before the size check, so a field that is too short still counts as
            // seen.
            this.$hasZip64$delegate.value = true;
            if (longValue < this.$minSize) {
                Errors.fail("bad zip: zip64 extra too short");
                return null;
            } else {
                // Only fields saturated at 0xffffffff in the entry header are present in the zip64 extra.
                MutableLong mutableLong = this.$szMut$delegate;
                mutableLong.value = mutableLong.value == 0xffffffffL ? bufferedSource.readLongLe() : mutableLong.value;
                MutableLong mutableLong2 = this.$sszMut$delegate;
                // The three checks run in a fixed order that matches the order of the values in
                // the field. Example: if only the first holder is saturated, exactly one 8-byte
                // value is read and it goes to that holder.
                mutableLong2.value = mutableLong2.value == 0xffffffffL ? bufferedSource.readLongLe() : mutableLong2.value;
                MutableLong mutableLong3 = this.$offsetMut$delegate;
                mutableLong3.value = mutableLong3.value == 0xffffffffL ? bufferedSource.readLongLe() : mutableLong3.value;
            }
        }
        } catch (java.io.IOException e) {
            // IO failures while skipping or reading are handed to Closeables.rethrow, because
            // invoke cannot declare a checked exception.
            Closeables.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }
}
