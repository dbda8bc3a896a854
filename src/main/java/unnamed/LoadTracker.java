package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The writer of one EPG source's load: it gathers the programmes the source finds for each
 * channel and, when the load finishes (after success and failure alike), writes them into the
 * programme store, each channel's touched days replaced by what was loaded. A channel counts as
 * loaded for the manager as soon as programmes for it arrive, and its programmes count for the
 * manager and for the source's progress.
 */
public final class LoadTracker {
    public final EpgManager manager;
    public final EpgSource source;
    private final LinkedHashMap<String, ArrayList<EpgProgram>> loaded = new LinkedHashMap<>();

    public LoadTracker(EpgManager manager, EpgSource source) {
        this.manager = manager;
        this.source = source;
    }

    /** Takes the programmes the source loaded for the channel; an empty list is skipped. */
    public final void onLoaded(Channel2 channel, List<EpgProgram> programs) {
        if (programs == null || programs.isEmpty()) {
            return;
        }
        synchronized (this.loaded) {
            ArrayList<EpgProgram> list = this.loaded.get(channel.id);
            if (list == null) {
                list = new ArrayList<>();
                this.loaded.put(channel.id, list);
            }
            list.addAll(programs);
        }
        this.manager.loadedChannelIds.add(channel.id);
        this.manager.recordCount.addAndGet(programs.size());
        EpgProgress progress = this.manager.progressFor(this.source);
        if (progress != null) {
            progress.count.addAndGet(programs.size());
        }
    }

    public final void setPrograms(Channel2 channel, List<EpgProgram> programs) {
        onLoaded(channel, programs);
    }

    /** Writes what was gathered into the programme store. */
    public final void finish() {
        ArrayList<Map.Entry<String, ArrayList<EpgProgram>>> entries;
        synchronized (this.loaded) {
            entries = new ArrayList<>(this.loaded.entrySet());
            this.loaded.clear();
        }
        EpgCache cache = AppState2.guide.cache();
        for (Map.Entry<String, ArrayList<EpgProgram>> entry : entries) {
            try {
                EpgCache.mergeRecords(cache, entry.getKey(), entry.getValue(), false, 0);
            } catch (RuntimeException e) {
                Clock.logError(e, null);
            }
        }
    }
}
