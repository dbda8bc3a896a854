/*
 * Parses an RTSP RTP-Info header into one RtpInfo per comma-separated entry. Each entry is split
 * on semicolons into key=value pairs, and only url, seq and rtptime are accepted. Any other key, a
 * pair without '=', or a bad number fails the whole header with RtspParseException. resolveUrl
 * makes the url absolute against the request URI.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.util.UriUtil;
import com.google.common.collect.ImmutableList;

public final class RtpInfo {
    public final Uri url;
    public final  int sequence;
    public final long rtpTime;

    public  RtpInfo(int seq, long r, Uri uri) {
        this.rtpTime = r;
        this.sequence = seq;
        this.url = uri;
    }

    public static  ImmutableList<RtpInfo> parseRtpInfo(Uri uri, String str) throws RtspParseException {
        ImmutableList.Builder<RtpInfo> builder = new ImmutableList.Builder<>();
        int sdkInt = Defaults.sdkInt;
        String[] strArr = str.split(",", -1);
        int i = 0;
        while (i < strArr.length) {
            String[] split = strArr[i].split(";", -1);
            int i2 = 0;
            Uri uri2 = null;
            int i3 = -1;
            // -1 for seq and this value for rtptime mark them as absent.
            long j = -9223372036854775807L;
            while (i2 < split.length) {
                String str2 = split[i2];
                try {
                    String[] split2 = str2.split("=", 2);
                    String str3 = split2[0];
                    String str4 = split2[1];
                    // The hash checks only narrow the choice; equals decides the key, and anything
                    // unmatched falls through to the throw below.
                    int hashCode = str3.hashCode();
                    if (hashCode != 113759) {
                        if (hashCode != 116079) {
                            if (hashCode == 1524180539 && str3.equals("rtptime")) {
                                j = Long.parseLong(str4);
                                i2++;
                                continue;
                            }
                        } else if (str3.equals("url")) {
                            uri2 = resolveUrl(uri, str4);
                            i2++;
                            continue;
                        }
                    } else if (str3.equals("seq")) {
                        i3 = Integer.parseInt(str4);
                        i2++;
                        continue;
                    }
                    throw RtspParseException.create(null, str3);
                } catch (Exception e) {
                    // A pair with no '=' fails here when split2[1] is read.
                    throw RtspParseException.create(e, str2);
                }
            }
            if (uri2 == null || uri2.getScheme() == null || i3 == -1 && j == -9223372036854775807L) {
                throw RtspParseException.create(null, strArr[i]);
            }
            builder.add(new RtpInfo(i3, j, uri2));
            i++;
        }
        return builder.build();
    }

    public static Uri resolveUrl(Uri uri, String url) {
        String scheme = uri.getScheme();
        scheme.getClass();
        Assertions.checkArgument(scheme.equals("rtsp"));
        Uri parse = Uri.parse(url);
        if (parse.isAbsolute()) {
            return parse;
        }
        Uri parse2 = Uri.parse("rtsp://" + url);
        String uri2 = uri.toString();
        if (parse2.getHost().equals(uri.getHost())) {
            return parse2;
        }
        return UriUtil.resolveToUri(uri2.endsWith("/") ? uri2 : uri2 + "/", url);
    }
}
