package obfuscated.app.core.shared;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/**
 * androidx.room.InvalidationTracker of the hand-written _Impl databases. It keeps the table
 * names, which BaseRoomDatabase.clearAllTables empties.
 */
public class TableInvalidationTracker extends InvalidationTracker {
    public final String[] tables;

    public TableInvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tables) {
        super(database, shadowTablesMap, viewTables, tables);
        this.tables = tables;
    }
}
