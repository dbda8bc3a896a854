package unnamed;

/** Hears the start, resume, pause and stop of a screen. */
public interface StartListener {
    void onStart();

    void onResume();

    void onPause();

    void onStop();
}
