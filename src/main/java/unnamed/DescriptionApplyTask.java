/*
 * Carries results that the background half gathered in StringField holders onto the main thread,
 * where run applies them to a ShowDescriptionView. The view's request counter ties the two halves
 * together. Each task keeps the id it was started with, and a mismatch drops the task, so only the
 * latest request paints the view.
 */
package unnamed;

import android.widget.TextView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * The main-thread half of DescriptionUpdateTask: once the background half has looked up the title,
 * the program, the past and next programs of the source, this shows them in the view, unless a
 * newer request has started meanwhile (the request id no longer matches the view's counter).
 */
public final class DescriptionApplyTask implements Runnable {
    public final Object source;
    public final int requestId;
    public final ShowDescriptionView view;
    public final StringField chapterRef;
    public final StringField programRef;
    public final StringField eventRef;
    public final int sequence;
    public final StringField titleRef;
    public final StringField pastRef;
    public final StringField nextRef;
    public final StringField channelRef;
    public final boolean forceUpdate;

    public DescriptionApplyTask(Object source, int requestId, ShowDescriptionView view, StringField chapterRef, StringField programRef, StringField eventRef, int sequence, StringField titleRef, StringField pastRef, StringField nextRef, StringField channelRef, boolean forceUpdate) {
        this.source = source;
        this.requestId = requestId;
        this.view = view;
        this.chapterRef = chapterRef;
        this.programRef = programRef;
        this.eventRef = eventRef;
        this.sequence = sequence;
        this.titleRef = titleRef;
        this.pastRef = pastRef;
        this.nextRef = nextRef;
        this.channelRef = channelRef;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void run() {
        ShowDescriptionView view = this.view;
        // A newer request has moved the counter on, so this result is stale and the view is left
        // alone.
        if (this.requestId != view.requestCounter.get()) {
            return;
        }
        EpgProgram program = (EpgProgram) this.programRef.value;
        // The shown source and program are held weakly, so the view keeps neither of them alive.
        // pendingSource is cleared because this request is now done.
        view.displayedSource = new WeakReference(this.source);
        view.displayedProgram = program != null ? new WeakReference(program) : null;
        view.pendingSource = null;
        String title = (String) this.titleRef.value;
        // A program with a non-empty prefix shows that prefix as the title instead of the
        // looked-up title.
        if (program != null && program.prefix != null && program.prefix.length() != 0) {
            title = program.prefix;
        }
        setText(view.titleView, title);
        // The time line appears only when the program ends after it starts; otherwise null hides
        // it.
        setText(view.timeView, program != null && program.endTime > program.startTime ? timeRange(program) : null);
        setText(view.textView, program != null ? program.description : null);
        setText(view.pastProgramsView, listing((List) this.pastRef.value));
        setText(view.nextProgramsView, listing((List) this.nextRef.value));
        view.setContentVisible(true);
        view.setVisibility(View.VISIBLE);
    }

    // "start - end" in the short time format of the device.
    private static String timeRange(EpgProgram program) {
        // Start and end each use the device's short time format and are joined as "start - end".
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
        return format.format(new Date(program.startTime)) + " - " + format.format(new Date(program.endTime));
    }

    // One line per program: its start time and title.
    private static String listing(List tracks) {
        // With no programs the result is null, and setText turns that into a hidden view.
        if (tracks == null || tracks.isEmpty()) {
            return null;
        }
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
        StringBuilder builder = new StringBuilder();
        for (Object item : tracks) {
            // Each line is the start time, two spaces and the prefix, with lines joined by
            // newlines, for example "t1  A\nt2  B" for two programs.
            EpgProgram info = ((MediaTrack2) item).info;
            if (builder.length() != 0) {
                builder.append('\n');
            }
            builder.append(format.format(new Date(info.startTime))).append("  ").append(info.prefix);
        }
        return builder.toString();
    }

    /**
     * A missing view is skipped. An empty or null text hides the view (GONE), and any other text
     * shows it.
     */
    private static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
