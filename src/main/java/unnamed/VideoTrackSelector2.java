/*
 * Chooses which video tracks in a list to offer and returns their indices in list order. Each
 * track's format is first checked against the device: an optional SD limit, then the decoder's
 * size and frame-rate support on API 21 and later, or a pixel budget from the AVC decoder's levels
 * below that. A second pass drops supported tracks larger than the smallest one that still fills
 * the current display; tracks of unknown size are kept. The AVC pixel budget is cached in a static
 * field after the first lookup.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaCodecInfo;

import java.util.ArrayList;
import java.util.List;

public final class VideoTrackSelector2 {
    /** The largest AVC frame (in pixels) the device decodes, found once from its decoder levels; -1 until then. */
    public static int maxAvcFrameSize = -1;

    /**
     * list holds FormatProvider items; limitToSd restricts tracks to less than 1280 wide and less
     * than 720 high.
     */
    public static int[] selectSupportedTracks(Context context, List list, boolean limitToSd) throws MediaCodecUtil.DecoderQueryException {
        Point displaySize = Util.getCurrentDisplayModeSize(context);
        int viewportWidth = displaySize.x;
        int viewportHeight = displaySize.y;
        ArrayList selected = new ArrayList<>();
        int size = list.size();
        // Smallest pixel count of a supported track that nearly fills the display; MAX_VALUE means
        // none was found, and the pruning pass is skipped.
        int maxPixels = Integer.MAX_VALUE;
        for (int trackIndex = 0; trackIndex < size; trackIndex++) {
            ChunkFormat format = ((FormatProvider) list.get(trackIndex)).getFormat();
            boolean supported;
            // Both limits must hold, so a 1280x536 track fails the SD limit.
            if (!limitToSd || format.width < 1280 && format.height < 720) {
                int width = format.width;
                int height = format.height;
                // A track of unknown size (0 or less) is accepted without asking the decoder.
                if (width > 0 && height > 0) {
                    int sdkInt = Defaults.SDK_INT;
                    String mimeType = "video/avc";
                    if (sdkInt >= 21) {
                        String normalized = MimeTypes.getVideoMediaMimeType(format.codecs);
                        // Falls back to the AVC type when the codecs string yields no known video
                        // type.
                        if (normalized != null && !"video/x-unknown".equals(normalized)) {
                            mimeType = normalized;
                        }
                        float frameRate = format.frameRate;
                        MediaCodecInfo.VideoCapabilities capabilities = null;
                        int formatWidth = format.width;
                        // With a known frame rate, size and rate are checked together; otherwise
                        // only the size is checked.
                        if (frameRate > 0.0F) {
                            double rate = frameRate;
                            Assertions.checkState(sdkInt >= 21);
                            com.google.android.exoplayer2.mediacodec.MediaCodecInfo info = MediaCodecUtil.getDecoderInfo(mimeType, false, false);
                            if (info != null) {
                                capabilities = info.capabilities.getVideoCapabilities();
                            }
                            // A missing decoder for the type, or missing video capabilities, means
                            // the track is unsupported.
                            supported = capabilities != null && capabilities.areSizeAndRateSupported(formatWidth, height, rate);
                        } else {
                            Assertions.checkState(sdkInt >= 21);
                            com.google.android.exoplayer2.mediacodec.MediaCodecInfo info = MediaCodecUtil.getDecoderInfo(mimeType, false, false);
                            if (info != null) {
                                capabilities = info.capabilities.getVideoCapabilities();
                            }
                            supported = capabilities != null && capabilities.isSizeSupported(formatWidth, height);
                        }
                    } else {
                        int pixels = width * height;
                        // The level scan runs only on the first pre-21 check; later tracks reuse
                        // the cached budget.
                        if (maxAvcFrameSize == -1) {
                            com.google.android.exoplayer2.mediacodec.MediaCodecInfo info = MediaCodecUtil.getDecoderInfo("video/avc", false, false);
                            int maxFrameSize;
                            if (info != null) {
                                MediaCodecInfo.CodecProfileLevel[] profileLevels = info.capabilities.profileLevels;
                                int maxForLevels = 0;
                                for (MediaCodecInfo.CodecProfileLevel profileLevel : profileLevels) {
                                    int level = profileLevel.level;
                                    // Largest frame size in pixels allowed by each AVC level.
                                    int frameSize;
                                    if (level != 1 && level != 2) {
                                        frameSize = 2097152;
                                        switch (level) {
                                            case 8:
                                            case 16:
                                            case 32:
                                                frameSize = 101376;
                                                break;
                                            case 64:
                                                frameSize = 202752;
                                                break;
                                            case 128:
                                            case 256:
                                                frameSize = 414720;
                                                break;
                                            case 512:
                                                frameSize = 921600;
                                                break;
                                            case 1024:
                                                frameSize = 1310720;
                                                break;
                                            case 2048:
                                            case 4096:
                                                break;
                                            case 8192:
                                                frameSize = 2228224;
                                                break;
                                            case 16384:
                                                frameSize = 5652480;
                                                break;
                                            case 32768:
                                                frameSize = 9437184;
                                                break;
                                            default:
                                                // A level not listed here counts as -1 and so adds
                                                // nothing to the maximum.
                                                frameSize = -1;
                                                break;
                                        }
                                    } else {
                                        frameSize = 25344;
                                    }
                                    maxForLevels = Math.max(frameSize, maxForLevels);
                                }
                                // While a decoder exists, the budget is never below 172800. E.g.
                                // levels 512 and 1024 give 1310720, so 1280x720 (921600) passes
                                // and 1920x1080 (2073600) fails.
                                maxFrameSize = Math.max(maxForLevels, 172800);
                            } else {
                                // Without an AVC decoder the budget is 0, which rejects every
                                // track of known size.
                                maxFrameSize = 0;
                            }
                            maxAvcFrameSize = maxFrameSize;
                        }
                        supported = pixels <= maxAvcFrameSize;
                    }
                } else {
                    supported = true;
                }
            } else {
                supported = false;
            }
            int height = format.height;
            int width = format.width;
            if (supported) {
                selected.add(Integer.valueOf(trackIndex));
                // Only supported tracks of known size on a display of known size can set
                // maxPixels.
                if (width > 0 && height > 0 && viewportWidth > 0 && viewportHeight > 0) {
                    int fitWidth;
                    int fitHeight;
                    // Rotate the viewport when its orientation differs from the video's.
                    if ((width > height) != (viewportWidth > viewportHeight)) {
                        // E.g. a 1080x1920 video on a 1920x1080 display is fitted into a box 1080
                        // wide by 1920 high.
                        fitWidth = viewportHeight;
                        fitHeight = viewportWidth;
                    } else {
                        fitHeight = viewportHeight;
                        fitWidth = viewportWidth;
                    }
                    // Cross-multiplying compares aspect ratios without division; the fitted size
                    // keeps the video's ratio and is rounded up.
                    int scaledWidth = width * fitHeight;
                    int scaledHeight = height * fitWidth;
                    Point maxSize;
                    if (scaledWidth >= scaledHeight) {
                        // E.g. a 1920x1080 video on a 1280x720 display gives equal products of
                        // 1382400, so the fitted size is 1280 by ceil(1382400 / 1920) = 720.
                        maxSize = new Point(fitWidth, (scaledHeight + width - 1) / width);
                    } else {
                        maxSize = new Point((scaledWidth + height - 1) / height, fitHeight);
                    }
                    int pixelCount = width * height;
                    // A track qualifies if it reaches 98% of the fitted size on both axes. A
                    // 1280x720 track passes (1254 and 705 needed) and, having fewer pixels than
                    // 1920x1080, sets maxPixels to 921600.
                    if (width >= (int) (maxSize.x * 0.98F) && height >= (int) (maxSize.y * 0.98F) && pixelCount < maxPixels) {
                        maxPixels = pixelCount;
                    }
                }
            }
        }
        if (maxPixels != Integer.MAX_VALUE) {
            // Walks backwards so a removal does not shift the entries still to visit; with
            // maxPixels 921600, a 1920x1080 track is dropped here.
            for (int index = selected.size() - 1; index >= 0; index--) {
                ChunkFormat format = ((FormatProvider) list.get((Integer) selected.get(index))).getFormat();
                int width = format.width;
                // Tracks of unknown size stay.
                if (width > 0) {
                    int height = format.height;
                    if (height > 0 && width * height > maxPixels) {
                        selected.remove(index);
                    }
                }
            }
        }
        int sdkVersion = Defaults.SDK_INT;
        int size2 = selected.size();
        int[] indexArray = new int[size2];
        // Unboxes the kept indices, which stay in list order.
        for (int order = 0; order < size2; order++) {
            indexArray[order] = (Integer) selected.get(order);
        }
        return indexArray;
    }
}
