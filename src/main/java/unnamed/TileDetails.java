package unnamed;

/** What a home-screen tile shows besides its picture: title, info line, subtitle, image address. */
public final class TileDetails {
    public final String title;
    public final String info;
    public final String subtitle;
    public final String imageUrl;

    public TileDetails(String title, String info, String subtitle, String imageUrl) {
        this.title = title;
        this.info = info;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }
}
