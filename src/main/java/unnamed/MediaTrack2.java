/*
 * Wraps an EPG programme with a display state and an optional replacement title. The EPG-based
 * constructor classifies the programme: the first of its tags found in the stop-words map sets the
 * state; otherwise the type of its channel's group decides, and for one group type a date-and-time
 * title is made. getDisplayName merges prefix, title, season and episode. equals, hashCode and
 * compareTo all key on start time, and equals also compares state, prefix, numbering, title and
 * whole-second length.
 */
package unnamed;

import java.util.List;
import java.util.TreeMap;

public final class MediaTrack2 implements Comparable {
    public volatile EpgProgram info;
    public String customTitle;
    public volatile boolean fromCache;
    /**
     * Starts at 0; isPlaceholder treats 6 as a placeholder, the group switch assigns 1 to 5 or 7,
     * and a tag lookup may store any value held in its map.
     */
    public int state;
    /** The channel the track belongs to, when known (ObfuscatedTask kind 8 opens it). */
    public Channel channel;

    /**
     * Times arrive in seconds and are stored in ms. Multiplying by 1000L widens to long first, so
     * a start of 3,000,000 s becomes 3,000,000,000 ms without int overflow. A null prefix becomes
     * empty, so later contains and equalsIgnoreCase calls on it cannot throw.
     */
    public MediaTrack2(int start, String prefix, int end, String title) {
        this.state = 0;
        this.info = new EpgProgram(start * 1000L, end * 1000L, title);
        this.info.prefix = prefix != null ? prefix : "";
    }

    public MediaTrack2(EpgProgram epg, boolean fromCache) {
        this.state = 0;
        Channel2 channel;
        this.info = epg;
        this.fromCache = fromCache;
        // Classification needs the programme's channel, looked up by separator; with no matching
        // channel the state stays 0.
        if (this.state != 0 || (channel = ChannelRepository.getChannel(AppState2.repository, this.info.separator)) == null) {
            return;
        }
        Integer categoryState = null;
        List<String> tags = this.info.getSubtitlesOrEmpty();
        if (tags != null) {
            // the first tag with a known state decides
            for (String tag : tags) {
                // The map values are the states. A tag missing from the map is skipped, and if
                // none match, the group-based rules below apply.
                Integer tagState = (Integer) ((TreeMap) StopWordsHolder.lazy.getValue()).get(tag);
                if (tagState != null) {
                    this.state = tagState.intValue();
                    return;
                }
            }
        }
        GroupType groupType = channel.group != null ? channel.group.type : null;
        // A channel with no group, or a group without a type, yields -1, which matches no case and
        // leaves state 0. Other types map through their ordinal to a case number, and numbers
        // outside 1 to 5 also leave it 0.
        int statusFromGroup = groupType == null ? -1 : GroupTypeShowKinds.INDEX[groupType.ordinal()];
        switch (statusFromGroup) {
            case 1:
                categoryState = 4;
                break;
            case 2:
                // Programmes with a season, an episode or a title get 2; bare ones get 1.
                categoryState = this.info.season != 0 || this.info.episode != 0 || getTitle() != null ? 2 : 1;
                break;
            case 3:
                categoryState = 5;
                break;
            case 4:
                // getTitle here still returns the subtitle, since customTitle is not yet set. When
                // any episode detail is present, the title is replaced by the start date plus hour
                // and minute, in 12-hour form if that setting is on; state 3 is set either way.
                if (this.info.season != 0 || this.info.episode != 0 || getTitle() != null) {
                    this.customTitle = TimeFormatUtils.formatIsoDate(this.info.startTime) + " " + TimeFormatUtils.formatHourMinute(this.info.startTime, TimeFormatUtils.use12HourClock);
                }
                categoryState = 3;
                break;
            case 5:
                categoryState = 7;
                break;
        }
        if (categoryState != null) {
            this.state = categoryState.intValue();
        }
    }

    public final long getStartSeconds() {
        // Integer division truncates: a start of 1,999 ms gives 1 s.
        return this.info.startTime / 1000;
    }

    public final long getDuration() {
        return this.info.endTime - this.info.startTime;
    }

    /**
     * Each time is truncated to seconds before subtracting, so a start of 1,500 ms and an end of
     * 4,999 ms give 4 minus 1, that is 3. No current time is involved, so this is the programme's
     * whole length in seconds.
     */
    public final int getRemainingSeconds() {
        return (int) ((this.info.endTime / 1000) - getStartSeconds());
    }

    public final String getTitle() {
        // A title set by the constructor, if any, takes precedence over the EPG subtitle.
        if (this.customTitle != null) {
            return this.customTitle;
        }
        return this.info.subtitle;
    }

    /** Programmes order by their start time (the first thing equals compares). */
    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        // Tracks with the same start compare as 0 even when equals says they differ, so a sorted
        // set keeps only one of them.
        return Long.compare(this.info.startTime, ((MediaTrack2) other).info.startTime);
    }

    public final String getDisplayName() {
        // Once GlobalState.initialized is set, every track returns string 1 from StringDecoderD
        // instead of its own name.
        if (GlobalState.initialized) {
            return StringDecoderD.decode(1);
        }
        String name = this.info.prefix;
        int season = this.info.season;
        int episode = this.info.episode;
        String subtitle = getTitle();
        // Numbering or title is appended only when the prefix lacks at least one of them; a prefix
        // such as S2 E5 with season 2, episode 5 and no title is returned unchanged.
        if ((season != 0 && !name.contains("" + season)) || (episode != 0 && !name.contains("" + episode)) || (subtitle != null && !name.contains(subtitle))) {
            if (subtitle != null) {
                name = StringJoin.concat(name, "", subtitle);
            }
            // For example, prefix News with season 2, episode 5 and no title returns News followed
            // by 2.5, with season and episode joined by a dot.
            if (season > 0 && episode > 0) {
                return name + "" + season + "." + episode;
            }
            if (season > 0) {
                // A season alone returns here, so the episode check below is reached only when
                // season is 0 or less.
                return Strings.appendNumber(season, name, "");
            }
            if (episode > 0) {
                name = Strings.appendNumber(episode, name, "");
            }
        }
        return name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MediaTrack2.class != obj.getClass()) {
            return false;
        }
        MediaTrack2 other = (MediaTrack2) obj;
        if (this.info.startTime != other.info.startTime) {
            return false;
        }
        // states 0 and 6 count as equal to each other
        if (this.state != other.state) {
            if ((this.state != 6 && this.state != 0) || (other.state != 6 && other.state != 0)) {
                return false;
            }
        }
        if (!this.info.prefix.equalsIgnoreCase(other.info.prefix) || this.info.season != other.info.season || this.info.episode != other.info.episode) {
            return false;
        }
        String title = getTitle();
        String otherTitle = other.getTitle();
        // A null title equals only a null title, and a non-null one must be equal as a string; the
        // whole-second lengths from getRemainingSeconds must also match.
        if ((title != null || otherTitle == null) && ((title == null || title.equals(otherTitle)) && getRemainingSeconds() == other.getRemainingSeconds())) {
            return true;
        }
        return false;
    }

    public final boolean isPlaceholder() {
        return this.state == 6;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the 64-bit start time into an int the way Long.hashCode does, then mixes in season
        // and episode with factor 31. All three are fields that equals requires to match, so equal
        // tracks hash alike.
        return ((int) (this.info.startTime ^ (this.info.startTime >>> 32)) * 31 + this.info.season) * 31 + this.info.episode;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.info.toString();
    }
}
