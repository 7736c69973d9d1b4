package obfuscated.billing;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * androidx.room.util.TableInfo (a final class) under the name DatabaseSchemaDelegate uses: builds
 * the real one from the ColumnSpecs, foreign keys and IndexSpecs given, and compares, prints and
 * reads through it.
 */
public final class TableSpec {
    public final TableInfo info;

    public TableSpec(String name, Map<String, ColumnSpec> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<IndexSpec> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, ColumnSpec> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (IndexSpec index : indices) {
            realIndices.add(index.index);
        }
        this.info = new TableInfo(name, realColumns, foreignKeys, realIndices);
    }

    private TableSpec(TableInfo info) {
        this.info = info;
    }

    /** TableInfo.read: the table as the database has it. */
    public static TableSpec read(SupportSQLiteDatabase connection, String tableName) {
        return new TableSpec(TableInfo.read(connection, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableSpec && info.equals(((TableSpec) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
