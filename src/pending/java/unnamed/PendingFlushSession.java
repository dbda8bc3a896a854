/*
 * Command whose flushPending passes its session and kind, with fixed arguments 0, -1L and 0, to
 * owner.c.d.
 */
package unnamed;

public final class PendingFlushSession extends CommandBase {
    public final lk3 owner;
    public final int kind;

    public PendingFlushSession(lk3 owner, int kind) {
        super(owner, false);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void flushPending() throws SourceException {
        owner.c.d(this.session(), 0, -1L, 0, kind);
    }
}
