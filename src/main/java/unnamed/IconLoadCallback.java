package unnamed;

/** The outcome of loading a picture into an icon view: onError when it failed (the view shows its fallback or hides), onSuccess when it came. */
public interface IconLoadCallback {
    void onError();

    void onSuccess();
}
