/*
 * Sends a playback state and a progress in milliseconds over the cast session's channel when
 * executed, after building its CommandBase with the same session and false.
 */
package unnamed;

public final class SessionCommand extends CommandBase {
	public final CastSessionClient castSession;
	public final int playbackState;
	public final long progressMs;

	public SessionCommand(CastSessionClient castSession, int playbackState, long progressMs) {
		super(castSession, false);
		this.castSession = castSession;
		this.playbackState = playbackState;
		this.progressMs = progressMs;
	}

	@Override // unnamed.CommandBase
	public final void execute() throws SourceException {
		// requestContext comes from CommandBase; the trailing 0 and null are passed exactly as
		// written.
		this.castSession.channel.send(requestContext(), this.playbackState, this.progressMs, 0, null);
	}
}
