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

    /** A profile as the stored profile list holds it (MultiTaskDispatcher 2 reads what ProfileListWriter writes). */
    public ReadyListener(int id, String name, String avatar, String description, boolean active) {
        this(name, id, 0, id == 0);
        this.avatar = avatar;
        this.description = description;
        this.active = active;
    }

    public ReadyListener(String name, int id, int mask, boolean isDefault) {
        this.name = name;
        this.id = id;
        this.isDefault = isDefault;
    }
}
