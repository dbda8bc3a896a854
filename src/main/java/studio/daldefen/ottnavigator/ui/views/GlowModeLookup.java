/*
 * Returns the WallpaperGlow.Mode whose label equals the given string, but only when
 * DeviceProfiles.resolveMode() is not enabled. An unmatched label, the NO mode, or an enabled
 * profile all yield null.
 */
package studio.daldefen.ottnavigator.ui.views;

import java.util.Iterator;

import unnamed.DeviceProfiles;

public final class GlowModeLookup {

    public static WallpaperGlow.Mode findMode(String str) {
        if (!DeviceProfiles.resolveMode().enabled) {
            Iterator it = WallpaperGlow.Mode.modes.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((WallpaperGlow.Mode) next).label.equals(str)) {
                    obj = next;
                    break;
                }
            }
            WallpaperGlow.Mode mode = (WallpaperGlow.Mode) obj;
            // The NO mode is reported as null, the same as an unknown label.
            return (mode == null || mode == WallpaperGlow.Mode.NO) ? null : mode;
        }
        return null;
    }

}
