package unnamed;

import java.util.List;

/**
 * The event store schema's steps as MultiCallbackAdapter.get reads them before it opens the served
 * datatransport SchemaManager (whose own list is package-private): the app's copy of the steps,
 * SchemaManager.MIGRATIONS, which keeps only the steps to versions 3 and 4.
 */
public final class EventSchemaManager {
    public static final List<SchemaMigration> MIGRATIONS = SchemaManager.MIGRATIONS;

    private EventSchemaManager() {
    }
}
