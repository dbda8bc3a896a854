package unnamed;

/**
 * An activity that plays while a sheet dialog covers it (ThemedDialog dims such sheets over the
 * player). The two switches are settings.
 */
public interface PlayerSheetHost {
    Settings2<Boolean> dimSheets = new Settings2<>("player_sheet_dim", Boolean.TRUE);
    Settings2<Boolean> dimSheetsAlways = new Settings2<>("player_sheet_dim_always", Boolean.FALSE);

    PlayerSession getPlayer();

    static boolean isDimEnabled() {
        return dimSheets.get();
    }

    static boolean isDimForced() {
        return dimSheetsAlways.get();
    }
}
