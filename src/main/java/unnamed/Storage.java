package unnamed;

/** A store the process holds open (App.storage); the start checks close it. */
public interface Storage {
    void close();
}
