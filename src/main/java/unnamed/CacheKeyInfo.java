package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.App;

/**
 * A setting stored under its key: a switch (boolean, with its default) or a value (string, number or
 * version, with its fallback when nothing is stored). Every one is listed in the registry by key.
 * A per-profile setting is kept once for each profile, under "profile/key" (CacheManager2.resolveKeyFor).
 */
public final class CacheKeyInfo {
    public static final String PREFS = "settings";
    public static final MapCache<String, CacheKeyInfo> registry = new MapCache<>(3);
    public static final MapCache<String, CacheKeyInfo> cache = registry;
    public static final MapCache<String, CacheKeyInfo> keys = registry;

    public String key;
    public final String name;
    public final boolean defaultFlag;
    /** The value read while nothing is stored (null: none). */
    public final Function0<String> fallback;
    public final boolean readOnly;
    /** The labels of the values, by value (null: values are shown as they are). */
    public final Function0 keySupplier;
    public final boolean profileScoped;
    public final boolean perProfile;
    public final boolean repeatable;
    public final Object extra;
    public final int flags;
    public String cacheKey;
    /** Its dialog heading shows no value (JsonFieldHandler kind 3); no setting in this copy sets it. */
    public boolean empty;
    /** Its value is shown through the label lookup, never raw (JsonFieldHandler kind 3); no setting in this copy sets it. */
    public boolean hidden;

    public CacheKeyInfo(String key, boolean defaultFlag, Function0 fallback, boolean readOnly, Function0 keySupplier, boolean profileScoped, Object extra, int flags) {
        this.key = key;
        this.name = key;
        this.cacheKey = key;
        this.defaultFlag = defaultFlag;
        this.fallback = fallback;
        this.readOnly = readOnly;
        this.keySupplier = keySupplier;
        this.profileScoped = profileScoped;
        this.perProfile = profileScoped;
        this.repeatable = profileScoped;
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

    public final String key() {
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

    /** The stored value as it was stored (Boolean, String, Long...), or null. */
    private Object stored() {
        return this.key != null ? prefs().getAll().get(this.key) : null;
    }

    public final boolean get() {
        Object value = stored();
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return this.defaultFlag;
    }

    /** The stored value, or null while nothing is stored. */
    public final Object getValue() {
        return stored();
    }

    public final Boolean currentValue() {
        return get();
    }

    /** The value as text: the stored one, else the fallback's. */
    public final String getString() {
        Object value = stored();
        if (value != null) {
            return String.valueOf(value);
        }
        return this.fallback != null ? this.fallback.invoke() : null;
    }

    /** The channel id a launcher option holds. */
    public final String getChannelId() {
        return getString();
    }

    /** The JSON text a config setting holds. */
    public final String getConfigJson() {
        return getString();
    }

    public final long getVersion() {
        String value = getString();
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public final int getInt() {
        return (int) getVersion();
    }

    public final int intValue() {
        return getInt();
    }

    /** Stores the value (Boolean as a switch, anything else as its text); null goes back to the default. */
    public final void setValue(Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(this.key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(this.key, (Boolean) value);
        } else {
            editor.putString(this.key, String.valueOf(value));
        }
        editor.apply();
    }

    public final void set(boolean value) {
        setValue(value);
    }

    public final void set(String value) {
        setValue(value);
    }
}
