/*
 * Holds optional stream properties and turns them into a short styled label of badges. describe
 * reads the stream info mode setting: "hd" yields a resolution class, frame rate, bitrate and a
 * DVR marker, "num" yields exact figures plus codec, profile, channel layout, track counts and
 * duration, and any other value yields an empty label. Each property becomes a string or null,
 * nulls are dropped, and the rest go to the UI helper to build styled text with the theme's
 * foreground and light background colors.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.R;

public final class StreamFormatInfo {
    public final Integer audioTrackCount;
    public final Integer bitrate;
    public final Integer channelCount;
    public final String codec;
    public final Double frameRate;
    public final Pair3<Integer, Integer> resolution;
    public final Integer subtitleTrackCount;
    public final Integer videoTrackCount;
    public final String profile;
    public final Long durationMs;

    /**
     * Bit i of the mask nulls the matching argument in order, so a mask of 3 drops resolution and
     * bitrate; codec, profile and duration are always null from this constructor.
     */
    public StreamFormatInfo(Pair3 resolution, Integer bitrate, Double frameRate, Integer channelCount, Integer audioTrackCount, Integer videoTrackCount, Integer subtitleTrackCount, int i) {
        this(
            (i & 1) != 0 ? null : resolution,
            (i & 2) != 0 ? null : bitrate,
            (i & 4) != 0 ? null : frameRate,
            (i & 8) != 0 ? null : channelCount,
            (i & 16) != 0 ? null : audioTrackCount,
            (i & 32) != 0 ? null : videoTrackCount,
            (i & 64) != 0 ? null : subtitleTrackCount,
            null, null, null);
    }

    public StreamFormatInfo(Pair3<Integer, Integer> resolution, Integer bitrate, Double frameRate, Integer channelCount, Integer audioTracks, Integer videoTracks, Integer subtitleTracks, String codec, String profile, Long durationMs) {
        this.resolution = resolution;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.channelCount = channelCount;
        this.audioTrackCount = audioTracks;
        this.videoTrackCount = videoTracks;
        this.subtitleTrackCount = subtitleTracks;
        this.codec = codec;
        this.profile = profile;
        this.durationMs = durationMs;
    }

    public final CharSequence describe(Context ctx) {
        String mode = Settings2.STREAM_INFO_MODE.getString(true);
        String modeKey = ObjectUtils.areEqual(mode, "hd") ? "hd" : ObjectUtils.areEqual(mode, "num") ? "num" : null;
        if (modeKey == null) {
            return "";
        }

        UiHelper ui = UiHelper.instance;

        String resLabel;
        Pair3<Integer, Integer> res = this.resolution;
        if (res != null) {
            int w = ((Number) res.first).intValue();
            int h = ((Number) res.second).intValue();
            // A width or height below 1 gives no resolution badge.
            if (w >= 1 && h >= 1) {
                if (modeKey.equals("hd")) {
                    int[] arr = MediaUtil.bucketSizes;
                    // The "hd" class depends on height alone and is upper-cased, so 1920 by 1080
                    // gives FHD and 1920 by 800 gives HD.
                    if (h >= 4320) {
                        resLabel = "8k";
                    } else if (h >= 2160) {
                        resLabel = "4k";
                    } else if (h >= 1440) {
                        resLabel = "2k";
                    } else if (h >= 1080) {
                        resLabel = "fhd";
                    } else if (h >= 720) {
                        resLabel = "hd";
                    } else {
                        resLabel = "sd";
                    }
                    resLabel = resLabel.toUpperCase(Locale.ROOT);
                } else if (modeKey.equals("num")) {
                    // The "num" mode names only these five standard sizes; any other size, such as
                    // 1280 by 800, shows width and height joined by a separator.
                    if (w == 1280 && h == 720) {
                        resLabel = "720p";
                    } else if (w == 1920 && h == 1080) {
                        resLabel = "1080p";
                    } else if (w == 2560 && h == 1440) {
                        resLabel = "1440p";
                    } else if (w == 3840 && h == 2160) {
                        resLabel = "2160p";
                    } else if (w == 7680 && h == 4320) {
                        resLabel = "4320p";
                    } else {
                        resLabel = w + "\u00d7" + h;
                    }
                } else {
                    resLabel = null;
                }
            } else {
                resLabel = null;
            }
        } else {
            resLabel = null;
        }

        String codecLabel = modeKey.equals("num") ? this.codec : null;

        Double fr = this.frameRate;
        // Frame rate shows only above 1.0, rounded by the helper.
        String fpsLabel = (fr == null || !(fr > 1.0)) ? null : String.valueOf(FloatRounding.round(fr));

        Integer br = this.bitrate;
        // Bitrate above 1024 is shown in binary megabits to one decimal: 5,000,000 divided by
        // 1,048,576 is 4.77, times 10 rounds to 48, giving 4.8Mbps.
        String bitrateLabel = (br == null || br <= 1024)
            ? null
            : ((double)Math.rint(br.intValue() / 1024.0 / 1024.0 * 10.0) / 10.0) + "Mbps";

        String channelLabel;
        if (modeKey.equals("num")) {
            Integer ch = this.channelCount;
            // Only 1, 6 to 7, and 8 channels get a badge (mono, 5.1, 7.1); 2 to 5 channels and a
            // null count show nothing.
            if (ch != null && ch == 1) {
                channelLabel = "mono";
            } else if (ch != null && new kotlin.ranges.IntRange(2, 5).contains(ch)) {
                channelLabel = null;
            } else if (ch != null && new kotlin.ranges.IntRange(6, 7).contains(ch)) {
                channelLabel = "5.1";
            } else if (ch != null && ch == 8) {
                channelLabel = "7.1";
            } else {
                channelLabel = null;
            }
        } else {
            channelLabel = null;
        }

        String profileLabel = modeKey.equals("num") ? this.profile : null;

        // Track counts appear only in "num" mode and only when above one, each after its own
        // symbol prefix.
        String videoTracksLabel = (modeKey.equals("num")
            && this.videoTrackCount != null
            && this.videoTrackCount > 1)
            ? "\ud83d\udcf9" + this.videoTrackCount
            : null;

        String audioTracksLabel = (modeKey.equals("num")
            && this.audioTrackCount != null
            && this.audioTrackCount > 1)
            ? "\ud83d\udd09" + this.audioTrackCount
            : null;

        String subtitleTracksLabel = (modeKey.equals("num")
            && this.subtitleTrackCount != null
            && this.subtitleTrackCount > 1)
            ? "\uD834\uDF41" + this.subtitleTrackCount
            : null;

        String durationLabel;
        Long dur = this.durationMs;
        if (dur != null && dur >= 1L) {
            // In "hd" mode any positive duration becomes just DVR; "num" mode splits whole minutes
            // into hours and minutes.
            durationLabel = modeKey.equals("hd") ? "DVR" : null;
            if (durationLabel == null) {
                int totalMin = (int)(dur / 60_000);
                int h3 = totalMin / 60;
                int m = totalMin % 60;
                // For 5,400,000 ms totalMin is 90, so h3 is 1 and m is 30 and both parts are
                // joined; 7,200,000 ms gives hours only; under a minute both are 0 and the minutes
                // form shows 0.
                durationLabel = (h3 > 0 && m > 0)
                    ? Joiner.join("\u00ab", h3, "h", m, "m")
                    : h3 > 0
                        ? Joiner.join(h3, "\u00ab", "h")
                        : Joiner.join(m, "\u00ab", "m");
            }
        } else {
            durationLabel = null;
        }

        // This order fixes the order of badges in the label.
        List<String> parts = ArrayUtils.nonNullList(
            resLabel,
            codecLabel,
            fpsLabel,
            bitrateLabel,
            channelLabel,
            profileLabel,
            videoTracksLabel,
            audioTracksLabel,
            subtitleTracksLabel,
            durationLabel
        );
        return UiHelper.buildSpannedText(
            ui,
            parts,
            null,
            UiHelper.getCachedColor(R.attr.fg_normal, ctx),
            UiHelper.getCachedColor(R.attr.bg_light, ctx),
            .3,
            null,
            146);
    }
}
