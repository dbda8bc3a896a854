package unnamed;

import kotlin.text.StringsKt;

/** Where a channel's picture comes from: the playlist's logo URL or the logo file the user chose. */
public final class ChannelLogos {
    private ChannelLogos() {
    }

    /** The logo URL the playlist gives, or null when it gives none. */
    public static String logoUrl(Channel2 channel) {
        String logo = channel.logo;
        return logo == null || StringsKt.isBlank(logo) ? null : logo;
    }

    /** The logo file set in the channel's own settings, or null. */
    public static String iconUrl(Channel2 channel) {
        Channel settings = channel.getEpgProgram();
        return settings != null ? settings.getLogoFile() : null;
    }
}
