package com.google.android.exoplayer2.text.webvtt;

import android.text.SpannedString;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Public door to the package-private helpers of ExoPlayer's WebvttCueParser that the program's
 * copy of the MP4 WebVTT decoder (unnamed.Mp4WebvttParser) uses: the cue settings of an 'sttg'
 * box, the cue text of a 'payl' box, and a plain cue for text without settings.
 */
public final class WebvttCueParserBridge {
    private WebvttCueParserBridge() {
    }

    public static Cue.Builder parseCueSettingsList(String cueSettingsList) {
        return WebvttCueParser.parseCueSettingsList(cueSettingsList);
    }

    public static SpannedString parseCueText(String id, String markup, List<WebvttCssStyle> styles) {
        return WebvttCueParser.parseCueText(id, markup, styles);
    }

    public static Cue newCueForText(CharSequence text) {
        return WebvttCueParser.newCueForText(text);
    }
}
