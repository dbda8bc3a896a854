/*
 * Holds one program or VOD item: its time span, catchup id, list metadata, episode numbering and
 * an extras map. copyWithOffset clones a program, shifted by a timeout and with a chosen
 * separator. mergeFrom fills blank or zero fields from another instance and unions the lists
 * through mergeUnique. The format methods build display strings from season, episode, year and
 * subtitle. The list getters return an empty list in place of null, so callers and the merge code
 * can iterate without null checks.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class EpgProgram {

    /**
     * Leading part of formatTitle and toString; it starts empty rather than null.
     */
    public String prefix = "";

    /**
     * Treated as epoch milliseconds: toString formats startTime as a date and divides the span by
     * 60000 to get minutes.
     */
    public long startTime;
    public long endTime;
    public String separator;

    /**
     * May be null; read it through getCatchupIdOrEmpty.
     */
    public String catchupId;

    /**
     * These lists may be null; the OrEmpty getters replace null with an empty list.
     */
    public List<String> subtitles;
    public List<String> genres;
    public List<String> tags;

    /**
     * mergeFrom treats values below 1900 as missing.
     */
    public int releaseYear;

    public int season;
    public int episode;
    public String subtitle;
    public int year;
    public List<String> actors;
    public List<String> directors;
    public List<String> countries;
    public int rating;
    public String posterUrl;

    /**
     * mergeFrom treats values below 1.0 as missing.
     */
    public double ratingValue;
    /** When a VOD item was uploaded, in seconds since the epoch (sort key "upl", SinceFilter). */
    public int reserved;

    public String description;
    public String iconUrl;

    /**
     * The shown methods never edit this map in place: setCatchupIdExtra swaps in a copy, a
     * singleton map or null, while copyWithOffset and mergeFrom share the source's instance.
     */
    public Map<String, String> extras;

    // Fields of a VOD item's metadata (ChapterNode.metadata, MediaTrack2.info).
    public String id;
    public String image;
    public String genre;
    public String programId;
    public String groupId;
    public String groupLabel;
    public List<String> creators;
    public List<String> groups;
    public int extra;
    public int quality;
    public int part;
    public int ageRating;
    public int ageLimit;
    public int number;
    public int disc;
    public int position;
    public int order;
    public int yearId;
    public int duration;
    public int episodeCount;
    public int start;
    public int priority;

    public EpgProgram() {
        separator = "_";
    }

    public EpgProgram(int releaseYear, long startTime, long endTime, String separator, String prefix, String catchupId) {
        // Delegating leaves prefix at its empty initializer until the next line overwrites it.
        this(startTime, endTime, separator);
        this.prefix = prefix;
        this.catchupId = catchupId;

        this.releaseYear = releaseYear;
    }

    public EpgProgram(long startTime, long endTime, String separator) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.separator = separator;
    }

    /**
     * Returns the same list when some entry satisfies StringAffixes.contains(entry, value).
     * Otherwise it returns a new ArrayList with value appended. A null or empty list yields an
     * immutable singleton list, and the input list is never modified.
     */
    public static List addUnique(String value, List list) {
        if (list != null && !list.isEmpty()) {
            for (Object item : list) {
                if (StringAffixes.contains((String) item, value)) {
                    return list;
                }
            }
            ArrayList result = new ArrayList(list);
            result.add(value);
            return result;
        }
        return Collections.singletonList(value);
    }

    /**
     * Bit 0 of flags discards overrideSeparator, so the source separator is kept; bit 1 discards
     * sourceTimeout, so no shift is applied. For example, flags 0 with a timeout whose millis is
     * 5000 moves both start and end 5000 later, while flags 2 copies the times unshifted.
     */
    public static EpgProgram copyWithOffset(EpgProgram p, String overrideSeparator, Timeout2 sourceTimeout, int flags) {
        boolean filterDefaults = (flags & (1 << 0)) > 0;
        boolean resetOpenTimeout = (flags & (1 << 1)) > 0;

        String separator = filterDefaults ? null : overrideSeparator;
        Timeout2 timeout = resetOpenTimeout ? null : sourceTimeout;

        long timeoutVal = timeout != null ? timeout.millis : 0L;
        EpgProgram r = new EpgProgram(p.startTime + timeoutVal, p.endTime + timeoutVal, separator != null ? separator : p.separator);
        r.prefix = p.prefix;

        // Null lists become empty lists in the copy, and non-null lists are shared with the
        // source, not duplicated. directors, countries and the VOD fields are not copied.
        r.catchupId = p.getCatchupIdOrEmpty();
        r.subtitles = p.getSubtitlesOrEmpty();
        r.genres = p.getGenresOrEmpty();
        r.tags = p.getTagsOrEmpty();

        r.releaseYear = p.releaseYear;

        r.season = p.season;
        r.episode = p.episode;
        r.subtitle = p.subtitle;
        r.year = p.year;
        r.actors = p.getActorsOrEmpty();
        r.rating = p.rating;
        r.posterUrl = p.posterUrl;

        r.ratingValue = p.ratingValue;
        r.reserved = p.reserved;

        r.description = p.description;
        r.iconUrl = p.iconUrl;

        r.extras = p.extras;

        return r;
    }

    /**
     * Returns null when there is nothing to add, which mergeFrom reads as no change: either
     * extendArr is null or empty, or every entry already matches one in mainArr. An empty mainArr
     * returns extendArr itself. Otherwise a new list holding mainArr is built on the first missing
     * entry, and later entries are also checked against the entries already added.
     */
    public static List mergeUnique(List mainArr, List extendArr) {
        if (extendArr == null || extendArr.isEmpty()) return null;
        if (mainArr == null || mainArr.isEmpty()) return extendArr;

        ArrayList mergedArr = null;
        for (Object tag : extendArr) {
            boolean exists = false;
            for (Object sTag : mergedArr != null ? mergedArr : mainArr) {
                if (StringAffixes.contains((String) sTag, (String) tag)) {
                    exists = true;
                    break;
                }
            }
            if (exists) continue;

            if (mergedArr == null) {
                int size = mainArr.size();
                int extra = extendArr.size();
                mergedArr = new ArrayList(size + extra);
                mergedArr.addAll(mainArr);
            }
            mergedArr.add(tag);
        }
        return mergedArr;
    }

    // An empty id removes the catchup-id entry from the extras, any other id sets it
    public final void setCatchupIdExtra(String id) {
        Map map = extras;
        // id must be non-null, because length() is called on it directly.
        if (id.length() == 0) {
            if (map != null && map.containsKey("catchup-id")) {
                // Copy first so the shared map stays untouched. A single remaining entry collapses
                // to a singleton map, and an empty result ends as null rather than an empty map.
                LinkedHashMap copy = new LinkedHashMap(map);
                map = copy;
                map.remove("catchup-id");
                int size = map.size();
                if (size != 0) {
                    if (size == 1) {
                        Map.Entry entry = (Map.Entry) copy.entrySet().iterator().next();
                        map = Collections.singletonMap(entry.getKey(), entry.getValue());
                    }
                } else {
                    map = Collections.emptyMap();
                }
                if (map.isEmpty()) {
                    map = null;
                }
            }
        } else if (map != null && !map.isEmpty()) {
            if (map.isEmpty()) {
                map = Collections.singletonMap("catchup-id", id);
            } else {
                // The LinkedHashMap keeps the existing order; a new catchup-id goes last, and an
                // existing one is overwritten in place.
                LinkedHashMap copy = new LinkedHashMap(map);
                copy.put("catchup-id", id);
                map = copy;
            }
        } else {
            // A null or empty map becomes a one-entry map.
            map = Collections.singletonMap("catchup-id", id);
        }
        extras = map;
    }

    /**
     * Builds an episode tag from whichever of season, episode and year are positive, taking the
     * first matching case in order. A season without an episode yields no tag. For example, season
     * 2, episode 5 and year 3 give "25 [3]". The tag and subtitle are then combined, or whichever
     * of them exists is returned, or "" when neither does.
     */
    public final String formatEpisodeNumber() {
        String title = subtitle;

        String episodeTag = null;
        if (season > 0 && episode > 0 && year > 0) {
            episodeTag = season + "" + episode + " [" + year + "]";
        }
        else if (episode > 0 && year > 0) {
            episodeTag = Joiner.g("", episode, " [", year, "]");
        }
        else if (season > 0 && episode > 0) {
            episodeTag = Joiner.join("", season, "", episode, "");
        }
        else if (episode > 0) {
            episodeTag = Joiner.join(episode, "", "");
        }

        String empty = "";

        if (title != null && episodeTag != null) {
            return Keys.concat3(episodeTag, empty, title);
        } else {
            if (title != null) {
                return title;
            } else if (episodeTag != null) {
                return episodeTag;
            } else {
                return empty;
            }
        }
    }

    /**
     * Uses the same case order as formatEpisodeNumber but without brackets. Unlike that method, it
     * never combines the number with the subtitle: a non-blank subtitle is returned only when
     * there is no episode number.
     */
    public final String formatSeasonEpisode() {
        String title = null;
        if (season > 0 && episode > 0 && year > 0) {
            title = season + "" + episode + "" + year;
        }
        else if (episode > 0 && year > 0) {
            title = Joiner.join("", episode, "", year, "");
        }
        else if (season > 0 && episode > 0) {
            title = Joiner.join("", season, "", episode, "");
        }
        else if (episode > 0) {
            title = Joiner.join(episode, "", "");
        }

        String empty = "";

        if (title != null) {
            return title;
        }
        if (subtitle != null && !StringUtils.isBlank(subtitle)) {
            return subtitle;
        }
        return empty;
    }

    public final String formatTitle() {
        String epText = StringUtils2.emptyToNull(formatEpisodeNumber());
        // When emptyToNull gives null for the episode text, the title is just prefix.
        if (epText == null) return prefix;

        if (subtitle != null) {
            return Keys.concat3(prefix, "", epText);
        } else {
            return Keys.concat3(prefix, "  ", epText);
        }
    }

    public final List<String> getGenresOrEmpty() {
        List<String> list = genres;
        return list != null ? list : Collections.<String>emptyList();
    }

    public final List<String> getSubtitlesOrEmpty() {
        List<String> list = subtitles;
        return list != null ? list : Collections.<String>emptyList();
    }

    public final List<String> getCreatorsOrEmpty() {
        List<String> list = creators;
        return list == null ? Collections.emptyList() : list;
    }

    public final List<String> getGroups() {
        return groups;
    }

    /** A single item stands alone: it is no episode of a series. */
    public final boolean isSingle() {
        return season == 0 && episode == 0;
    }

    /**
     * isPlayable and isStandalone both reduce to isSingle, so changing isSingle changes all three.
     */
    public final boolean isPlayable() {
        return isSingle();
    }

    public final boolean isStandalone() {
        return isSingle();
    }

    public final String groupKey() {
        return groupId;
    }

    public final List<String> getActorsOrEmpty() {
        List<String> list = actors;
        return list != null ? list : Collections.<String>emptyList();
    }

    public final String getCatchupIdOrEmpty() {
        String id = catchupId;
        return id != null ? id : "";
    }

    public final List<String> getTagsOrEmpty() {
        List<String> list = tags;
        return list != null ? list : Collections.<String>emptyList();
    }

    public final long getDurationMillis() {
        // Math.abs keeps the span non-negative even if endTime precedes startTime.
        return Math.abs(endTime - startTime);
    }

    /**
     * Fills only fields that are blank, zero or below a floor here and set in p; existing scalar
     * values are never overwritten. It returns true if anything changed. releaseYear is taken only
     * when p's value exceeds 1900, so a value of exactly 1900 is never copied; ratingValue follows
     * the same pattern with 1.0. extras is taken whole from p, as the same instance.
     */
    public final boolean mergeFrom(EpgProgram p) {
        boolean changed = false;

        if ((getCatchupIdOrEmpty() == null || StringUtils.isBlank(getCatchupIdOrEmpty())) && p.getCatchupIdOrEmpty() != null && !StringUtils.isBlank(p.getCatchupIdOrEmpty())) {
            catchupId = p.getCatchupIdOrEmpty();
            changed = true;
        }

        if (releaseYear < 1900 && p.releaseYear > 1900) {
            releaseYear = p.releaseYear;
            changed = true;
        }

        if (season == 0 && p.season > 0) {
            season = p.season;
            changed = true;
        }

        if (episode == 0 && p.episode > 0) {
            episode = p.episode;
            changed = true;
        }

        if ((subtitle == null || StringUtils.isBlank(subtitle)) && (p.subtitle != null && !StringUtils.isBlank(p.subtitle))) {
            subtitle = p.subtitle;
            changed = true;
        }

        if (year == 0 && p.year > 0) {
            year = p.year;
            changed = true;
        }

        if (rating == 0 && p.rating > 0) {
            rating = p.rating;
            changed = true;
        }

        if (ratingValue < 1.0 && p.ratingValue > 1.0) {
            ratingValue = p.ratingValue;
            changed = true;
        }

        if ((posterUrl == null || StringUtils.isBlank(posterUrl)) && p.posterUrl != null && !StringUtils.isBlank(p.posterUrl)) {
            posterUrl = p.posterUrl;
            changed = true;
        }

        if ((description == null || StringUtils.isBlank(description)) && p.description != null && !StringUtils.isBlank(p.description)) {
            description = p.description;
            changed = true;
        }

        if ((iconUrl == null || StringUtils.isBlank(iconUrl)) && p.iconUrl != null && !StringUtils.isBlank(p.iconUrl)) {
            iconUrl = p.iconUrl;
            changed = true;
        }

        if ((extras == null || extras.isEmpty()) && p.extras != null && !p.extras.isEmpty()) {
            extras = p.extras;
            changed = true;
        }

        // Passing the OrEmpty lists means mergeUnique never sees null, and any non-null result is
        // a real change.
        List arr = mergeUnique(getSubtitlesOrEmpty(), p.getSubtitlesOrEmpty());
        if (arr != null) {
            subtitles = arr;
            changed = true;
        }

        arr = mergeUnique(getGenresOrEmpty(), p.getGenresOrEmpty());
        if (arr != null) {
            genres = arr;
            changed = true;
        }

        arr = mergeUnique(getTagsOrEmpty(), p.getTagsOrEmpty());
        if (arr != null) {
            tags = arr;
            changed = true;
        }

        arr = mergeUnique(getActorsOrEmpty(), p.getActorsOrEmpty());
        if (arr != null) {
            actors = arr;
            changed = true;
        }

        return changed;
    }

    public final boolean isEmptyInfo() {
        // toString uses this to leave out the numbering part.
        return subtitle == null && season == 0 && episode == 0 && year == 0;
    }

    public final boolean isSameAs(EpgProgram p) {
        // Times, lists and ratings are ignored. A null catchup id and an empty one compare equal,
        // because both pass through getCatchupIdOrEmpty.
        return ObjectUtils.equal(prefix, p.prefix)
                && ObjectUtils.equal(subtitle, p.subtitle)
                && season == p.season && episode == p.episode
                && ObjectUtils.equal(getCatchupIdOrEmpty(), p.getCatchupIdOrEmpty())
                && ObjectUtils.equal(extras, p.extras);
    }

    @Override
    public final String toString() {
        String title = prefix;
        // For example, season 1, episode 2, year 3 and subtitle "X" give "1.2.3 - X".
        String subtitle = isEmptyInfo() ? null : (season + "." + episode + "." + year) + " - " + this.subtitle;
        SimpleDateFormat format = new SimpleDateFormat("MMM-dd HH:mm", Locale.getDefault());
        // The span in whole minutes, truncated: 90500 ms gives 1.
        int duration = (int) (getDurationMillis() / 60000);
        String time = format.format(startTime) + "+" + duration + "";
            return Keys.concat3(
                    "",
                    CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{title, subtitle, time}),
                            "; ", null, null, null, 62), ")");
    }
}
