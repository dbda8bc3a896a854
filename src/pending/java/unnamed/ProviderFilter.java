package unnamed;

/** The providers (account ids) the user picked to show; kept as a comma-separated list. */
public final class ProviderFilter {
    public static final Settings2<String> selected = new Settings2<>("provider_filter", "");

    private ProviderFilter() {
    }

    public static int[] selectedIds() {
        String value = selected.get();
        if (value == null || value.isEmpty()) {
            return new int[0];
        }
        String[] parts = value.split(",");
        int[] ids = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            ids[i] = Integer.parseInt(parts[i].trim());
        }
        return ids;
    }
}
