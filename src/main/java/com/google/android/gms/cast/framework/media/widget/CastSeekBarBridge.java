package com.google.android.gms.cast.framework.media.widget;

import java.lang.reflect.Field;

/**
 * Door to the served CastSeekBar's state for the app's copy of its seek bar controller
 * (unnamed.RemoteSeekBarController). The public fields are zza (shown state, zze), zzb (ad clip
 * progress, zzc), zzc (ad break markers) and zzd (listener); the private zze (whether the user
 * drags the thumb) and zzf (the progress held while dragging) are reached by reflection.
 */
public final class CastSeekBarBridge {
    private CastSeekBarBridge() {
    }

    private static Field field(String name) {
        try {
            Field field = CastSeekBar.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("CastSeekBar." + name, e);
        }
    }

    /** Whether the user drags the thumb now (private zze); the shown state is not replaced then. */
    public static boolean isDragging(CastSeekBar bar) {
        try {
            return field("zze").getBoolean(bar);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops the progress held while dragging (private zzf). */
    public static void clearDragProgress(CastSeekBar bar) {
        try {
            field("zzf").set(bar, null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the shown state (zza) from the app's named copy. */
    public static void setState(CastSeekBar bar, unnamed.SeekBarState state) {
        zze shown = new zze();
        shown.zza = state.min;
        shown.zzb = state.max;
        shown.zzc = state.offset;
        shown.zzd = state.seekableStart;
        shown.zze = state.seekableEnd;
        shown.zzf = state.live;
        bar.zza = shown;
    }
}
