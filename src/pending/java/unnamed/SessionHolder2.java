package unnamed;

public final class SessionHolder2 {
    public final PlaybackSession session;

    public SessionHolder2(PlaybackSession session) {
        this.session = session;
    }
}
