package obfuscated.billing;

import androidx.room.util.TableInfo;

import java.util.List;

/** androidx.room.util.TableInfo.ForeignKey (final) under the name DatabaseSchemaDelegate uses. */
public final class ForeignKeySpec {
    public final TableInfo.ForeignKey foreignKey;

    public ForeignKeySpec(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
