package unnamed;

public abstract class ManagedTask extends RemoteMediaListenerBase {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void refresh();
}
