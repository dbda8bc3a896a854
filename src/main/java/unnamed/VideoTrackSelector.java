/*
 * Holds a single delegate whose type depends on the constructor, and each method casts it to the
 * type it needs, so a method only works on an instance built for it. The no-argument form wraps an
 * eight-byte buffer for readVarInt. The Context form stores a mode in counter for selectTracks.
 * The CatalogGroupStore form forwards put, get and remove to that store. counter is shared:
 * readVarInt adds the bytes it read, remove counts calls, and selectTracks reads it as the mode.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

import com.google.android.exoplayer2.util.ParsableByteArray;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VideoTrackSelector implements KeyValueStore {

    public final Object delegate;

    public VideoTrackSelector() {
        this.delegate = new ParsableByteArray(8);
    }

    public VideoTrackSelector(Context context, int i) {
        super();
        this.delegate = context;
        this.counter = i;
    }

    public VideoTrackSelector(CatalogGroupStore groupStore) {
        this.delegate = groupStore;
    }

    /**
     * Splits codecs on commas with optional surrounding spaces and on trailing spaces, then
     * prefix-matches each entry. For example, "avc1.4d401f, mp4a.40.2" with prefix "mp4a" matches
     * the second entry. Null or empty codecs give false.
     */
    public static boolean containsCodec(FormatHolder2 formatHolder2, String prefix) {
        String codecs = formatHolder2.format.codecs;
        if (!TextUtils.isEmpty(codecs)) {
            for (String codec : codecs.split("(\\s*,\\s*)|(\\s*$)")) {
                if (codec.startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int counter;

    @Override
    public void put(ChapterNode node, String value) {
        ((CatalogGroupStore) this.delegate).put(node, value);
    }

    // Reads a variable-length integer whose leading bits in the first byte give its length.
    public long readVarInt(DefaultExtractorInput dataSpecWindow) throws IOException {
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.delegate;
        dataSpecWindow.readFully(parsableByteArray.getData(), 0, 1, false);
        int firstByte = parsableByteArray.getData()[0] & 255;
        // A zero first byte has no marker bit, so the method returns Long.MIN_VALUE after
        // consuming that one byte, without adding to counter.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // Counts the leading zero bits to find the length. For example, 0x41 stops at mask 0x40
        // with one extra byte, and 0x81 stops at once with none.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Clears the marker bit, then shifts each extra byte in, big-endian. For example, 0x41
        // 0x02 keeps 0x01 and then yields 0x0102 = 258.
        int value = firstByte & (~mask);
        dataSpecWindow.readFully(parsableByteArray.getData(), 1, extraBytes, false);
        for (int i = 0; i < extraBytes; i++) {
            value = (value << 8) + (parsableByteArray.getData()[i + 1] & 255);
        }
        this.counter += extraBytes + 1;
        return value;
    }

    public void selectTracks(ItemSection itemSection, TrackSink trackSink) throws IOException, com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException {
        int i = this.counter;
        // Modes 1 and 2 pass the secondary or tertiary list through unfiltered, one VariantInfo
        // per entry. Any other mode filters the primary list down to supported tracks.
        if (i == 1 || i == 2) {
            List list = i == 1 ? itemSection.secondaryItems : itemSection.tertiaryItems;
            if (list != null && !list.isEmpty()) {
                for (i = 0; i < list.size(); i++) {
                    FormatHolder2 formatHolder2 = (FormatHolder2) list.get(i);
                    ((HlsChunkSource) trackSink).playlistVariants.add(new VariantInfo(formatHolder2));
                }
            }
        } else {
            ArrayList variants = new ArrayList();
            List allVariants = itemSection.primaryItems;
            for (int index : VideoTrackSelector2.selectSupportedTracks((Context) this.delegate, allVariants, false)) {
                variants.add(allVariants.get(index));
            }
            ArrayList videoVariants = new ArrayList();
            ArrayList audioOnlyVariants = new ArrayList();
            for (i = 0; i < variants.size(); i++) {
                FormatHolder2 variant = (FormatHolder2) variants.get(i);
                // A variant counts as video if it has a positive height or an avc codec, and
                // otherwise as audio-only if it has an mp4a codec. Any other variant lands in
                // neither list.
                if (variant.format.height > 0 || containsCodec(variant, "avc")) {
                    videoVariants.add(variant);
                } else if (containsCodec(variant, "mp4a")) {
                    audioOnlyVariants.add(variant);
                }
            }
            // Keeps only video variants when any exist. Otherwise it drops audio-only ones unless
            // that would empty the list; for example, if all three are audio-only, all three stay.
            if (!videoVariants.isEmpty()) {
                variants = videoVariants;
            } else if (audioOnlyVariants.size() < variants.size()) {
                variants.removeAll(audioOnlyVariants);
            }
            if (variants.size() > 1) {
                int size = variants.size();
                FormatHolder2[] formatHolder2Arr = new FormatHolder2[size];
                variants.toArray(formatHolder2Arr);
                HlsChunkSource chunkSource = (HlsChunkSource) trackSink;
                Arrays.sort(formatHolder2Arr, new SortKeyComparator2());
                // Picks the position in the sorted array of the variant that came earliest in the
                // original list, so the first-listed variant stays the default after sorting.
                int firstIndex = Integer.MAX_VALUE;
                int selectedIndex = 0;
                for (int j = 0; j < size; j++) {
                    int indexOf = allVariants.indexOf(formatHolder2Arr[j]);
                    if (indexOf < firstIndex) {
                        selectedIndex = j;
                        firstIndex = indexOf;
                    }
                }
                int maxWidth = -1;
                int maxHeight = -1;
                for (int j = 0; j < size; j++) {
                    ChunkFormat format = formatHolder2Arr[j].format;
                    maxWidth = Math.max(format.width, maxWidth);
                    maxHeight = Math.max(format.height, maxHeight);
                }
                // If no variant in the group has a positive width or height, the group size falls
                // back to 1920 by 1080.
                chunkSource.playlistVariants.add(new VariantInfo(formatHolder2Arr, selectedIndex, maxWidth > 0 ? maxWidth : 1920, maxHeight > 0 ? maxHeight : 1080));
            }
            // Each kept variant is also added on its own, after the grouped entry.
            for (i = 0; i < variants.size(); i++) {
                FormatHolder2 formatHolder2 = (FormatHolder2) variants.get(i);
                ((HlsChunkSource) trackSink).playlistVariants.add(new VariantInfo(formatHolder2));
            }
        }
    }

    @Override
    public String get(ChapterNode node, String defaultStr) {
        // Unlike remove, get boosts on every call.
        ThreadPriority.boost();
        return ((CatalogGroupStore) this.delegate).get(node, defaultStr);
    }

    @Override
    public void remove(ChapterNode node, String defaultStr) {
        int i = this.counter;
        this.counter = i + 1;
        // Boosts only when the count before incrementing is a multiple of 256, for example on
        // calls 0, 256 and 512.
        if ((i & 255) == 0) {
            ThreadPriority.boost();
        }
        CatalogGroupStore groupStore = (CatalogGroupStore) this.delegate;
        groupStore.remove(node, defaultStr);
    }
}
