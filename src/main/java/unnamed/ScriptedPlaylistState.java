package unnamed;

/** The state of a scripted playlist being read: the host its stream links are built on. */
public final class ScriptedPlaylistState {
    public final String host;

    public ScriptedPlaylistState(String host) {
        this.host = host;
    }
}
