package obfuscated.billing;

import androidx.room.util.TableInfo;

import java.util.List;

/** androidx.room.util.TableInfo.Index (final) under the name DatabaseSchemaDelegate uses. */
public final class IndexSpec {
    public final TableInfo.Index index;

    public IndexSpec(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }

    /** A non-unique index in ascending order (WorkManager's form). */
    public IndexSpec(String name, List<String> columns) {
        this.index = new TableInfo.Index(name, false, columns);
    }
}
