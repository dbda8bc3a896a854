package com.google.android.material.datepicker;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Door to MaterialCalendar's day frame (shown while days, not years, are picked), for the app's
 * copy of the calendar's header toggle delegate (unnamed.ToggleAccessibilityDelegate). The field
 * is private to the library, so it is read by reflection.
 */
public final class MaterialCalendarBridge {
    private MaterialCalendarBridge() {
    }

    public static View dayFrame(MaterialCalendar<?> calendar) {
        try {
            Field field = MaterialCalendar.class.getDeclaredField("dayFrame");
            field.setAccessible(true);
            return (View) field.get(calendar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MaterialCalendar.dayFrame", e);
        }
    }
}
