/*
 * Immutable serializable record of eight values: type, pid, a name with season and episode
 * numbers, name2, a url and a marker, all set once by the constructor and read back through
 * getters.
 */
package studio.daldefen.ottnavigator.database;

import java.io.Serializable;

import studio.daldefen.ottnavigator.domain.DTO;

@DTO
public final class FileStorage$VodSuggest$Data implements Serializable {
    public final int type;
    public final int pid;
    public final String name;
    public final int season;
    public final int ep;
    public final String name2;
    public final String url;
    public final String marker;

    public final int getEp() {
        return this.ep;
    }

    public final String getMarker() {
        return this.marker;
    }

    public final String getName() {
        return this.name;
    }

    public final String getName2() {
        return this.name2;
    }

    public final int getPid() {
        return this.pid;
    }

    public final int getSeason() {
        return this.season;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Stores each argument exactly as given with no checks, so null strings and zero or negative
     * numbers pass through unchanged.
     */
    public FileStorage$VodSuggest$Data(int type, int pid, String name, int season, int ep, String name2, String url, String marker) {
        this.type = type;
        this.pid = pid;
        this.name = name;
        this.season = season;
        this.ep = ep;
        this.name2 = name2;
        this.url = url;
        this.marker = marker;
    }
}
