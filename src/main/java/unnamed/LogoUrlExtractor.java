package unnamed;

import java.util.EnumMap;

public final class LogoUrlExtractor {

    /**
     * Returns the normalized group-logo value only when it contains "://"; otherwise, or when it
     * is missing, returns null.
     */
    public static final String extractLogoUrl(EnumMap response) {
        String s = StringUtils2.normalize((String) response.get(M3uTag.GROUP_LOGO));
        if (s != null && StringUtils.contains(s, "://", false)) {
            return s;
        }
        return null;
    }
}
