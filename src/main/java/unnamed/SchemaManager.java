package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The event store's schema steps, in version order. Only the steps to version 3 (the contexts' extras column)
 * and 4 (the events' payload encoding) are in this copy; the earlier steps are lost.
 */
public final class SchemaManager {
    public static final List<SchemaMigration> MIGRATIONS = Collections.unmodifiableList(Arrays.<SchemaMigration>asList(
            AddExtrasColumnMigration.INSTANCE, EventsPayloadMigration.INSTANCE));

    private SchemaManager() {
    }
}
