package studio.daldefen.ottnavigator;

import unnamed.SettingsDefaults2;

/** Whether the UI animates: the animation level setting at 1 or more (0 turns animations off). */
public final class Animations {
    private Animations() {
    }

    public static boolean areEnabled() {
        return SettingsDefaults2.animationLevel.getInt() >= 1;
    }
}
