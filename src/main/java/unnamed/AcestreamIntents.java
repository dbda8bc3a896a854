/*
 * Classifies a link and then launches it. matchLink returns acestreamScheme for links that start
 * with that scheme, returns the host constant when the link's host ends with an entry of hosts,
 * and otherwise returns null. openLink takes that return value as its host argument. It either
 * fires a plain ACTION_VIEW intent or rebuilds the link into a content-id URI sent with the
 * start_content action.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AcestreamIntents {
    private static final String acestreamScheme = "acestream";
    private static final String acestreamStartContent = "org.acestream.action.start_content";
    private static final String acestreamId = "?content_id=";
    private static final String colon = ":";
    private static final String host = "";
    private static final String prefix = "://";
    private static final String slash = "/";

    /**
     * Suffixes that matchLink tests against a link's host; Arrays.asList gives a fixed-size list,
     * so entries can be replaced but not added or removed.
     */
    public static final List<String> hosts = Arrays.asList(new String[] {host, "youtube.com"});

    public static String matchLink(String link) {
        // A link without "://" never reaches either branch and yields null.
        if (link != null && StringUtils.contains(link, prefix, false)) {
            if (StringAffixes.startsWith(link, acestreamScheme, false)) {
                return acestreamScheme;
            } else {

                String host = StringUtils.substringBefore(StringUtils.substringAfter(link, prefix, link), slash);
                List<String> hosts = AcestreamIntents.hosts;

                if (!(hosts instanceof Collection) || !hosts.isEmpty()) {
                    Iterator<String> iterator = hosts.iterator();

                    while (iterator.hasNext()) {
                        if (StringAffixes.endsWith(host, iterator.next(), false)) {
                            // Every suffix match returns the same constant, not the entry that
                            // matched.
                            return AcestreamIntents.host;
                        }
                    }
                }
            }
        }
        return null;

    }

    public static void openLink(String link, String host, Activity activity) {
        // host must not be null, since equals is called on it. A value other than the two
        // constants starts nothing.
        if (host.equals(AcestreamIntents.host)) {
            Uri uri = Uri.parse(link);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));

        } else if (host.equals(acestreamScheme)) {
            Intent intent = new Intent(AcestreamIntents.acestreamStartContent);

            Uri intentUrl = Uri.parse((new StringBuilder())
                    .append(acestreamScheme)
                    .append(colon)
                    .append(acestreamId)
                    .append(StringUtils.substringAfter(link, prefix, link))
                    .toString());

            intent.setData(intentUrl);
            activity.startActivity(intent);
        }
    }

}
