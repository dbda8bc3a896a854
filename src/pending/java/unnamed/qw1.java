package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A chunk source for HLS streams.
 */
public final class qw1 implements sx1 {
    public final Context2 dataSource;
    public final String baseUrl;
    public final ItemSection playlist;
    public final gx1 metadataParser;
    public final ArrayList<VariantInfo> playlistVariants;
    public final o31 playlistTracker;
    public final MultiTypeHolder eventDispatcher;
    public final VideoTrackSelector timestampAdjusterProviderHolder;
    public final boolean isLive;

    public int chunkIndex;
    public byte[] encryptionKey;
    public Uri keyUri;
    public String keyIvHex;
    public byte[] keyIv;
    public byte[] keyBytes;
    public int mediaSequence;
    public long[] playlistTimesUs;

    public IOException playlistError;
    public boolean discontinuityPending;
    public boolean reloadPending;
    public long lastLoadTimeMs;

    public FormatHolder2[] variants;

    public bx1[] extractors;

    public long[] blacklistUntilMs;

    public qw1(boolean z, Context2 dataSource, ActivityLaunchAction2 playlistUrl,
               VideoTrackSelector timestampAdjusterProvider, o31 playlistTracker, MultiTypeHolder eventDispatcher) {
        this.isLive = z;
        this.dataSource = dataSource;
        this.timestampAdjusterProviderHolder = timestampAdjusterProvider;
        this.playlistTracker = playlistTracker;
        this.eventDispatcher = eventDispatcher;
        this.baseUrl = playlistUrl.url;
        metadataParser = new gx1();
        playlistVariants = new ArrayList<>();

        if(playlistUrl.type == 0) {
            playlist = (ItemSection) playlistUrl;
        } else {
            ap1 format = new ap1("0", "application/x-mpegURL", -1, -1, -1.0F, -1, -1, -1, null, null);
            ArrayList<FormatHolder2> variants = new ArrayList<>();
            variants.add(new FormatHolder2(baseUrl, format));
            List emptyList = Collections.EMPTY_LIST;
            playlist = new ItemSection(baseUrl, variants, emptyList, emptyList, null, null);
        }
    }

    /**
     * Returns the index of a specified format in the variant playlist associated with this source.
     * Note that more than one variant may have the same format. If so, the index of the first variant
     * in the playlist is returned.
     *
     * @param format The format.
     * @return The index of the variant to which the given format belongs, or {@code 0} if the format
     *         is not found.
     */
    public int indexOfFormat(ap1 format) {
        for (int i = 0; i < variants.length; i++) {
            if (variants[i].format.equals(format)) {
                return i;
            }
        }
        r.v(format, "Invalid format: ");
        return 0;
    }

    /**
     * Returns the index of the variant that should be selected next as the downstream bandwidth
     * estimate changes.
     *
     * @return The index of the variant that should be selected next.
     */
    public int selectVariantIndex(long bandwidthEstimate) {
        if (bandwidthEstimate == -1L) {
            bandwidthEstimate = 0;
        }

        int bitrate = (int) (bandwidthEstimate * 0.8f);
        int lowestQualityEnabledVariant = -1;
        for (int i = 0; i < variants.length; i++) {
            if (blacklistUntilMs[i] == 0) {
                if (variants[i].format.c <= bitrate) {
                    return i;
                } else {
                    lowestQualityEnabledVariant = i;
                }
            }
        }
        // Fall back to the last enabled variant.
        Assertions.checkState(lowestQualityEnabledVariant != -1);
        return lowestQualityEnabledVariant;
    }

    public MetadataChunk createChunk(int resolvedVariantIndex) {
        String variantUrl = variants[resolvedVariantIndex].url;
        Uri uri = q2.P(baseUrl, variantUrl);
        Request2 dataSpec = new Request2(uri, 0L, 0L, -1L, null, 1);
        return new MetadataChunk(dataSource, dataSpec, encryptionKey, metadataParser, resolvedVariantIndex, uri.toString());
    }

    public void setVariantIndex(int resolvedVariantIndex) {
        this.chunkIndex = resolvedVariantIndex;
        VariantInfo variantZeroInfo = playlistVariants.get(resolvedVariantIndex);
        mediaSequence = variantZeroInfo.mediaSequence;
        variants = variantZeroInfo.variants;
        extractors = new bx1[variants.length];
        playlistTimesUs = new long[variants.length];
        blacklistUntilMs = new long[variants.length];
    }

    /**
     * @param keyUri        The encryption key URI.
     * @param iv            The encryption IV, as a hexadecimal string.
     * @param key           The encryption key.
     */
    public void setEncryptionKey(Uri keyUri, String iv, byte[] key) {
        String ivCleanedHex;
        if (iv.toLowerCase(Locale.getDefault()).startsWith("")) {
            ivCleanedHex = iv.substring(2);
        } else {
            ivCleanedHex = iv;
        }
        byte[] ivData = new BigInteger(ivCleanedHex, 16).toByteArray();
        byte[] ivDataWithPadding = new byte[16];
        int offset = ivData.length > 16 ? ivData.length - 16 : 0;
        System.arraycopy(ivData, offset, ivDataWithPadding, 16 - ivData.length + offset, ivData.length - offset);
        this.keyUri = keyUri;
        this.keyBytes = key;
        this.keyIvHex = iv;
        this.keyIv = ivDataWithPadding;
    }

}
