/*
 * Stream provider backed by a remote JSON channel feed. getSources downloads the feed and turns
 * each top-level member into a Channel2 with an id, title, stream URL, category group and marked
 * flag; it returns an empty list if the download or parsing fails. buildUrl and formatTitle
 * compose live, archive and timeshift URLs from the account token and the channel's epgId, joined
 * with decoded string pieces. The remaining overrides return fixed values.
 */
package unnamed;

import kotlin.collections.EmptyList;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteChannelSource extends StreamProvider {
    @Override // unnamed.StreamProvider
    public final String buildUrl(Channel2 channel) {
        // The account must be set: the null check yields the same null, so a missing account fails
        // when token is read.
        Account2 accountInfo = this.account;
        // Live URL: host, token, path, the channel's epgId, then the live suffix.
        return StreamHostStrings.decode(2) + (accountInfo == null ? null : accountInfo).token + StreamPathStrings.decode(0) + channel.epgId + LiveSuffixStrings.decode(3);
    }

    @Override // unnamed.StreamProvider
    public final List<Channel2> getSources() {
        EmptyList emptyList = EmptyList.INSTANCE;
        String str = null;
        try {
            // A null response gives an empty list without logging.
            str = HttpUtils.INSTANCE.fetchText(ChannelFeedStrings.decode(2), null, null, null, true);
            if (str == null) {
                return emptyList;
            }
            JSONObject jSONObject = new JSONObject(str);
            // names() is null for an object with no members, which gives an empty list.
            JSONArray names = jSONObject.names();
            if (names == null) {
                return emptyList;
            }
            ArrayList arrayList = new ArrayList(names.length());
            int length = names.length();
            for (int i = 0; i < length; i++) {
                // A member that is not a JSON object throws, and the catch below then discards the
                // whole list, not just that channel.
                JSONObject jSONObject2 = jSONObject.getJSONObject(names.getString(i));
                if (jSONObject2 != null) {
                    Channel2 channel2 = new Channel2();
                    String string = jSONObject2.getString(ChannelIdKeyStrings.decode(0));
                    Account2 accountInfo = this.account;
                    // Accounts created before this fixed millisecond timestamp pass the channel id
                    // to setName; later accounts pass null.
                    if ((accountInfo == null ? null : accountInfo).created < 1618645516000L) {
                        channel2.setName(string, jSONObject2.getString(ChannelTitleKeyStrings.decode(3)));
                    } else {
                        channel2.setName(null, jSONObject2.getString(ChannelTitleKeyStrings.decode(3)));
                    }
                    // epgId keeps the id for the URL builders, while name is overwritten with the
                    // title two lines down.
                    channel2.name = string;
                    channel2.epgId = string;
                    channel2.name = jSONObject2.getString(ChannelTitleKeyStrings.decode(3));
                    String string2 = jSONObject2.getString(ChannelPathKeyStrings.decode(1));
                    // The channel path is appended to a fixed host. The result is kept only if it
                    // is not blank, contains "://", starts with "http" and normalizeUrl returns
                    // non-null; otherwise url stays unset.
                    String concat = ChannelHostStrings.decode(4).concat(string2);
                    if (!StringUtils.isBlank(concat) && StringUtils.contains(concat, "://", false) && StringAffixes.startsWith(concat, "http", false) && (concat = StringUtils2.normalizeUrl(concat)) != null) {
                        channel2.url = concat;
                    }
                    JSONObject jSONObject3 = jSONObject2.getJSONObject(CategoryKeyStrings.decode(1));
                    // Every category starts as Generic and changes only when its id matches one of
                    // the known codes.
                    GroupType type = GroupType.Generic;
                    ChannelGroup channelGroup = new ChannelGroup(type, jSONObject3.getString(CategoryIdKeyStrings.decode(0)), jSONObject3.getString(CategoryNameKeyStrings.decode(3)));
                    channel2.group = channelGroup;
                    String str3 = channelGroup.id;
                    if (str3 != null) {
                        // The hash code only narrows the candidates; the equals check against the
                        // decoded code decides, and any mismatch keeps Generic.
                        int hashCode = str3.hashCode();
                        if (hashCode != 49) {
                            if (hashCode != 50) {
                                if (hashCode != 51) {
                                    if (hashCode != 52) {
                                        if (hashCode != 53) {
                                            if (hashCode != 54) {
                                                if (hashCode != 55) {
                                                    if (hashCode != 56) {
                                                        if (hashCode == 57 && str3.equals(NewsCodeStrings.decode(1))) {
                                                            type = GroupType.News;
                                                        }
                                                    } else if (str3.equals(ForeignCodeStrings.decode(4))) {
                                                        type = GroupType.Foreign;
                                                    }
                                                } else if (str3.equals(AdultCodeStrings.decode(1))) {
                                                    type = GroupType.Adult;
                                                }
                                            } else if (str3.equals(MusicCodeStrings.decode(4))) {
                                                type = GroupType.Music;
                                            }
                                        } else {
                                            // For this hash code the equals result is not used, so
                                            // the type stays Generic.
                                            str3.equals(FallbackCodeStrings.decode(1));
                                        }
                                    } else if (str3.equals(ChildrenCodeStrings.decode(4))) {
                                        type = GroupType.Children;
                                    }
                                } else if (str3.equals(MoviesCodeStrings.decode(4))) {
                                    type = GroupType.Movies;
                                }
                            } else if (str3.equals(InformationCodeStrings.decode(4))) {
                                type = GroupType.Information;
                            }
                        } else if (str3.equals(SportsCodeStrings.decode(0))) {
                            type = GroupType.Sports;
                        }
                    }
                    channelGroup.type = type;
                    // A missing or zero flag leaves the channel unmarked.
                    channel2.isMarked = jSONObject2.optInt(EnabledKeyStrings.decode(0), 0) > 0;
                    arrayList.add(channel2);
                }
            }
            return arrayList;
        } catch (Exception e) {
            // The log line includes the raw response, which is null if the fetch itself failed.
            Log.e(LogTagStrings.decode(1), DispatchingAction.newBuilderWith(e.getMessage()).append(LogDetailStrings.decode(0)).append(str).toString(), e);
            return emptyList;
        }
    }

    /**
     * Picks between an archive URL and a timeshift URL for a programme. The start is the track
     * start in seconds plus offset i; for example, 1000 and 30 give 1030.
     */
    @Override // unnamed.StreamProvider
    public final String formatTitle(Channel2 channel, MediaTrack2 mediaTrack2, int i) {
        long startSeconds = mediaTrack2.getStartSeconds() + i;
        long j = mediaTrack2.info.endTime;
        Logger5 logger5 = Clock.mainHandler;
        // Now is the device clock plus Clock.offset in milliseconds; a programme that has already
        // ended gets the archive URL with only the start time.
        if (j < System.currentTimeMillis() + Clock.offset) {
            Account2 accountInfo = this.account;
            return StreamHostStrings.decode(2) + (accountInfo == null ? null : accountInfo).token + StreamPathStrings.decode(0) + channel.epgId + ArchiveSuffixStrings.decode(4) + startSeconds;
        }
        Account2 accountInfo2 = this.account;
        String str3 = (accountInfo2 == null ? null : accountInfo2).token;
        String str4 = channel.epgId;
        // For a programme still running, the URL also carries the current time in seconds; for
        // example, 7,200,500 ms gives 7200.
        int currentTimeMillis = (int) ((System.currentTimeMillis() + Clock.offset) / 1000);
        return StreamHostStrings.decode(2) + str3 + StreamPathStrings.decode(0) + str4 + ShiftSuffixStrings.decode(2) + startSeconds + TimestampSuffixStrings.decode(4) + currentTimeMillis;
    }

    @Override // unnamed.StreamProvider
    public final boolean hasRating() {
        return true;
    }

    @Override // unnamed.StreamProvider
    public final List<String> getCategoryIds(EpgManager epgManager) {
        return Collections.singletonList(CategoryListStrings.decode(3));
    }

    @Override // unnamed.StreamProvider
    public final int getMaxRetries() {
        return 3;
    }

    @Override // unnamed.StreamProvider
    public final double getPriceFactor() {
        return 168.0d;
    }
}
