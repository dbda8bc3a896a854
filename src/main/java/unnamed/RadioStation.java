package unnamed;

/** A radio station of the radio list: its name and the stream address it plays from. */
public final class RadioStation {
    public final String name;
    public final String url;

    public RadioStation(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
