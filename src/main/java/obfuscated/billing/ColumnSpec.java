package obfuscated.billing;

import androidx.room.util.TableInfo;

/** androidx.room.util.TableInfo.Column (final) under the name DatabaseSchemaDelegate uses; note the other argument order. */
public final class ColumnSpec {
    public final TableInfo.Column column;

    public ColumnSpec(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
