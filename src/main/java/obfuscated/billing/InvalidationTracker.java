package obfuscated.billing;

import java.util.Map;
import java.util.Set;

import obfuscated.app.core.shared.TableInvalidationTracker;

/** androidx.room.InvalidationTracker under the name SumTalkDatabase_Impl uses (see TableInvalidationTracker). */
public class InvalidationTracker extends TableInvalidationTracker {
    public InvalidationTracker(androidx.room.RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tables) {
        super(database, shadowTablesMap, viewTables, tables);
    }
}
