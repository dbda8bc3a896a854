package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;

/** A switch setting: a boolean stored under its key, with its default; every one is listed in the registry by key. */
public final class CacheKeyInfo {
    public static final String PREFS = "settings";
    public static final MapCache<String, CacheKeyInfo> registry = new MapCache<>(3);

    public String key;
    public final boolean defaultFlag;
    public final Function1 onChange;
    public final boolean readOnly;
    public final Object label;
    public final boolean profileScoped;
    public final Object extra;
    public final int flags;
    public String cacheKey;

    public CacheKeyInfo(String key, boolean defaultFlag, Function1 onChange, boolean readOnly, Object label, boolean profileScoped, Object extra, int flags) {
        this.key = key;
        this.cacheKey = key;
        this.defaultFlag = defaultFlag;
        this.onChange = onChange;
        this.readOnly = readOnly;
        this.label = label;
        this.profileScoped = profileScoped;
        this.extra = extra;
        this.flags = flags;
        if (key != null) {
            registry.put(key, this);
        }
    }

    private static SharedPreferences prefs() {
        return App.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final Boolean getDefaultValue() {
        return this.defaultFlag;
    }

    public final Boolean defaultValue() {
        return this.defaultFlag;
    }

    public final boolean get() {
        return prefs().getBoolean(this.key, this.defaultFlag);
    }

    public final Boolean getValue() {
        return get();
    }

    public final Boolean currentValue() {
        return get();
    }

    /** Stores the value; null goes back to the default. */
    public final void setValue(Boolean value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(this.key);
        } else {
            editor.putBoolean(this.key, value);
        }
        editor.apply();
        if (this.onChange != null) {
            this.onChange.invoke(get());
        }
    }

    public final void set(boolean value) {
        setValue(value);
    }
}
