package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

import java.lang.reflect.Field;

/**
 * Door to the collector's event times (kept per event flag), for the app's merged dispatcher
 * unnamed.SwitchedCallback kind 0, the collector's own "iteration finished" event. The served
 * version has no public member giving them, so the private eventTimes is read by reflection.
 */
public final class AnalyticsCollectorBridge {
    private AnalyticsCollectorBridge() {
    }

    @SuppressWarnings("unchecked")
    public static SparseArray<AnalyticsListener.EventTime> eventTimes(AnalyticsCollector collector) {
        try {
            Field field = AnalyticsCollector.class.getDeclaredField("eventTimes");
            field.setAccessible(true);
            return (SparseArray<AnalyticsListener.EventTime>) field.get(collector);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
