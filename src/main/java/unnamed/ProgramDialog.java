package unnamed;

import android.app.Activity;

/**
 * The dialog of a programme (the PROGRAM_DIALOG key): the programme shown and the one it was opened
 * for, laid out for TV or touch. Its content is lost: showing it throws.
 */
public final class ProgramDialog {
    public final EpgProgram program;
    public final EpgProgram origin;
    public final boolean television;

    public ProgramDialog(EpgProgram program, EpgProgram origin, boolean television) {
        this.program = program;
        this.origin = origin;
        this.television = television;
    }

    public final void show(Activity activity) {
        throw new IllegalStateException("ProgramDialog");
    }
}
