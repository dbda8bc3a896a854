package unnamed;

/**
 * A saved entry whose click (SavedIdClickListener) puts its id on the recent list
 * (SettingsDefaults2.recentIds); the screen that shows it then refreshes it. The screen is not in
 * this copy.
 */
public abstract class SavedItem {
    public int itemId;

    public abstract void refresh();
}
