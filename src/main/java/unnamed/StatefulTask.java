package unnamed;

/** Something that rebuilds its state on request (DispatchRunnable14's last kind posts refresh(false)). */
public interface StatefulTask {
    void refresh(boolean delayed);
}
