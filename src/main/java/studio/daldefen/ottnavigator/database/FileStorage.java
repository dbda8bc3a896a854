/*
 * Deletes per-key data files in the application's files directory and builds keys for watch-log
 * entries. FileStorage is used through its single INSTANCE, and deleteData maps a key to a file
 * named key plus ".data". The nested VodWatchLog supplies keys made from a pid and a type, and a
 * serializable Data record whose timestamp, in seconds, can default to the current time.
 */
package studio.daldefen.ottnavigator.database;

import android.app.Application;

import java.io.File;
import java.io.Serializable;

import unnamed.StringConcat;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.domain.DTO;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileStorage {

    public static final FileStorage INSTANCE = new FileStorage();

    /**
     * Static bridge that forwards to deleteData on the given instance.
     */
    public static final void accessDeleteData(FileStorage storage, String key) {
        storage.deleteData(key);
    }

    public final void deleteData(String key) {
        Application app = App.instance;
        // Example: key "f_vod_wl_5_2" maps to the file f_vod_wl_5_2.data; App.instance must
        // already be set before this runs.
        File f = new File(app.getFilesDir(), StringConcat.concat(key, ".data"));
        // The boolean result of delete is ignored, so a missing file is not reported.
        f.delete();
    }

    public static final class VodWatchLog {

        public static final VodWatchLog INSTANCE = new VodWatchLog();

        public static final String accessMakeKey(VodWatchLog log, int pid, int type) {
            return log.makeKey(pid, type);
        }

        @DTO
        public static final class Data implements Serializable {
            public final String name;
            public final int season;
            public final int ep;
            public final String name2;
            public final int at;

            public final int getAt() {
                return this.at;
            }

            public final int getEp() {
                return this.ep;
            }

            public final String getName() {
                return this.name;
            }

            public final String getName2() {
                return this.name2;
            }

            public final int getSeason() {
                return this.season;
            }

            public Data(String name, int season, int ep, String name2, int at) {
                this.name = name;
                this.season = season;
                this.ep = ep;
                this.name2 = name2;
                this.at = at;
            }

            // When bit 4 of mask is set, "at" defaults to the current time in seconds
            public Data(String name, int season, int ep, String name2, int at, int mask, DefaultConstructorMarker marker) {
                // Only bit 4 (value 16) of mask is tested and other bits have no effect. Example:
                // at a current time of 5,000 ms, mask 16 gives at = 5, while mask 0 keeps the
                // passed at.
                this(name, season, ep, name2, (mask & 16) != 0 ? (int) (System.currentTimeMillis() / ((long) 1000)) : at);
            }
        }

        public final String makeKey(int pid, int type) {
            // Example: pid 42 and type 1 give "f_vod_wl_42_1"; the underscore keeps pid 4 with
            // type 21 apart from pid 42 with type 1.
            return "f_vod_wl_" + pid + "_" + type;
        }
    }

}
