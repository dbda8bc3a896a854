package unnamed;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The guide's day label: a click lists the days the guide window covers, and the day chosen moves
 * the guide to the same time of day on that day.
 */
public final class GuideDayClickListener implements View.OnClickListener {
    private static final long DAY_MILLIS = 86400000L;

    public final int kind;
    public final GuideDialog dialog;

    public GuideDayClickListener(int kind, GuideDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        GuideCache state = dialog.guideState;
        ArrayList<Long> days = new ArrayList<>();
        // One entry per day from the window start back to now and on to the window end, each at
        // the cursor's time of day.
        int before = (int) ((state.cursorTime - state.windowStart) / DAY_MILLIS);
        int after = (int) ((state.windowEnd - state.cursorTime) / DAY_MILLIS);
        for (int i = -before; i <= after; i++) {
            days.add(state.cursorTime + i * DAY_MILLIS);
        }
        DialogBuilder builder = new DialogBuilder(14, null, dialog.dayView.getText(), false);
        String current = TimeFormatUtils.formatShortDate(state.cursorTime);
        for (Long day : days) {
            long time = day.longValue();
            boolean isCurrent = TimeFormatUtils.formatShortDate(time).equals(current);
            DialogBuilder.addItem(builder, TimeFormatUtils.formatRelativeDay(time), TimeFormatUtils.formatLongDate(time), null, false,
                    false, null, null, null, null, null, isCurrent ? Boolean.TRUE : null, isCurrent, null, null, false, null, null,
                    null, (Function0<Unit>) () -> {
                        GuideCache guide = dialog.guideState;
                        guide.updateCursor(time / 1800000L * 1800000L);
                        guide.lastUpdate = Math.max(guide.cursorTime, time);
                        dialog.updateTimeLabel();
                        dialog.refreshSelection();
                        return Unit.INSTANCE;
                    }, 521118);
        }
        builder.show(dialog.dialog.activity);
    }
}
