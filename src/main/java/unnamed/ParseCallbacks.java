package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads an M3U playlist line by line (StreamUtils.forEachLine) into a catalog store for the media library of
 * a playlist source (PlaylistSource2.fetchChildren and handleRequest, format 1). Only on-demand entries are
 * taken, by the test PlaylistSource2.shouldSkip makes (a /movie/, /movies/ or /series/ path, a movie or
 * series type, a video file extension); when onDemandOnly is off (TextParser: a playlist that is all media
 * library) every entry is. Each entry becomes an item (title, stream URL in its description as
 * PlaylistSource2.getOriginalUrl reads it back, logo) in the folder of its group ("group-title" or
 * "#EXTGRP"; entries without one go to parent, the top level when null; group folders go there too). The
 * other maps, the list and the two text slots are the reader's further state as its caller builds it; this
 * reader keeps folder ids in folders and counts the items in counter.
 */
public final class ParseCallbacks implements Function1<String, Unit> {
    public final M3uParser parser;
    public final EnumMap<M3uTag, String> entry;
    public final HashMap folders;
    public final HashMap series;
    public final ArrayList pending;
    public final HashMap seasons;
    public final CounterState counter;
    public final KeyValueStore store;
    public final StringField currentGroup;
    public final StringField currentSeries;
    public boolean onDemandOnly = true;
    public String parent;
    private boolean inEntry;

    public ParseCallbacks(M3uParser parser, EnumMap<M3uTag, String> entry, HashMap folders, HashMap series, ArrayList pending,
                          HashMap seasons, CounterState counter, KeyValueStore store, StringField currentGroup, StringField currentSeries) {
        this.parser = parser;
        this.entry = entry;
        this.folders = folders;
        this.series = series;
        this.pending = pending;
        this.seasons = seasons;
        this.counter = counter;
        this.store = store;
        this.currentGroup = currentGroup;
        this.currentSeries = currentSeries;
    }

    private static boolean startsWith(String line, String prefix) {
        return line.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /** The on-demand test of PlaylistSource2.shouldSkip. */
    static boolean isOnDemand(String url, java.util.Map<M3uTag, String> tags) {
        if (StringUtils.contains(url, "/movie/", false) || StringUtils.contains(url, "/movies/", false)
                || StringUtils.contains(url, "/series/", false)) {
            return true;
        }
        String type = tags.get(M3uTag.TYPE);
        if ("movie".equals(type) || "series".equals(type)) {
            return true;
        }
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        int dot = path.lastIndexOf('.');
        String extension = dot >= 0 ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : null;
        return extension != null && XmlPlaylistParser.VIDEO_EXTENSIONS.contains(extension);
    }

    @Override
    public final Unit invoke(String raw) {
        String line = raw.trim();
        if (line.length() == 0) {
            return Unit.INSTANCE;
        }
        if (startsWith(line, "#EXTINF:")) {
            this.entry.clear();
            this.parser.parseEntry(line.substring(8), this.entry);
            this.inEntry = true;
        } else if (startsWith(line, "#EXTGRP:")) {
            String group = line.substring(8).trim();
            if (this.inEntry && group.length() > 0 && !this.entry.containsKey(M3uTag.GROUP_TITLE)) {
                this.entry.put(M3uTag.GROUP_TITLE, group);
            }
        } else if (line.charAt(0) != '#' && this.inEntry) {
            this.inEntry = false;
            String name = this.entry.get(M3uTag.NAME);
            if (name == null || (this.onDemandOnly && !isOnDemand(line, this.entry))) {
                return Unit.INSTANCE;
            }
            String group = this.entry.get(M3uTag.GROUP_TITLE);
            String folderId = this.parent;
            if (group != null) {
                folderId = (String) this.folders.get(group);
                if (folderId == null) {
                    ChapterNode folder = new ChapterNode(null, EntryKind.Group);
                    folder.setName(group);
                    folderId = this.store.get(folder, this.parent);
                    this.folders.put(group, folderId);
                }
                this.currentGroup.value = group;
            }
            ChapterNode item = new ChapterNode(null, EntryKind.Show);
            item.setName(name);
            item.description = line;
            String logo = this.entry.get(M3uTag.TVG_LOGO);
            if (logo != null) {
                item.metadata.image = logo;
            }
            this.store.remove(item, folderId);
            this.counter.value++;
        }
        return Unit.INSTANCE;
    }
}
