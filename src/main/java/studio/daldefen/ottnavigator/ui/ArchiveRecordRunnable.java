/*
 * Runnable that calls the callback with the channel and program only if the condition returns true
 * when it runs, and logs any exception instead of letting it reach the thread that runs it.
 */
package studio.daldefen.ottnavigator.ui;

import unnamed.Function0;

import unnamed.EpgProgram;
import unnamed.Function22;
import unnamed.Clock;
import unnamed.Channel2;

public final class ArchiveRecordRunnable implements Runnable {
    public final Channel2 channel;
    public final Function22 callback;
    public final Function0 condition;
    public final EpgProgram program;


    public ArchiveRecordRunnable(Function0 condition, Function22 callback, Channel2 channel, EpgProgram program) {
        this.condition = condition;
        this.callback = callback;
        this.channel = channel;
        this.program = program;
    }

    @Override
    public final void run() {
        try {
            // The condition is evaluated at run time rather than at construction; a null or
            // non-Boolean result throws during the cast or unboxing and is caught by the handler
            // below.
            if ((Boolean) condition.invoke()) {
                callback.invoke(channel, program);
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
