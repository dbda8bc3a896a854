package unnamed;

/** What TaskAction calls for any kind other than 2 to 5. */
public interface TaskUpdateListener {
    void onUpdate();
}
