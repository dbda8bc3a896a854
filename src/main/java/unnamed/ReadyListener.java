package unnamed;

/** A user profile: its id and name, whether it is the default one or the active one, and its avatar, description, icon and PIN. */
public final class ReadyListener {
    public String name;
    public final int id;
    public final boolean isDefault;
    public boolean active;
    public String avatar;
    public String description;
    public String icon;
    public String pin;

    public ReadyListener(String name, int id, int mask, boolean isDefault) {
        this.name = name;
        this.id = id;
        this.isDefault = isDefault;
    }
}
