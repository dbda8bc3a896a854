package unnamed;

import java.io.File;

/** Picks the picture a channel shows: the logo file set for it, else its playlist logo. */
public final class IconResolver {
    private IconResolver() {
    }

    /** flags holds the Kotlin default-argument bits of the caller; the channel alone decides. */
    public static ResolvedIcon resolve(int flags, Channel2 channel) {
        String logoFile = channel.getEpgProgram().getLogoFile();
        if (logoFile != null && logoFile.length() > 0) {
            return new ResolvedIcon(new File(logoFile), null);
        }
        String logo = channel.logo;
        return new ResolvedIcon(null, logo != null && logo.length() > 0 ? logo : null);
    }
}
