/*
 * Gives Room's open helper the create, drop, open, pre-migration and schema-check steps for three
 * separate SQLite databases, and picks among them by the variant that the chosen constructor sets.
 * Each constructor passes a schema version to the base delegate and pairs a fixed variant with one
 * database implementation, so every later switch can cast the shared database field back to that
 * type. createAllTables builds the tables, indexes and Room's master row. onValidateSchema builds
 * the expected shape of each table and compares it, one table at a time, with what TableSpec.read
 * finds on the connection. onOpen stores the connection on the database, turns on foreign-key
 * enforcement for the two schemas that declare foreign keys, starts invalidation tracking and then
 * walks that database's callback list.
 */
package obfuscated.billing;

import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kr.co.norvebex.preview.common.defaultpack._legacydatabase.database.AppDatabase_Impl;
import kr.co.norvebex.preview.core.database.database.SumTalkDatabase_Impl;

/**
 * Holds no mutable state of its own: variant and database are final and set together in exactly
 * one constructor, so a single instance always serves one schema for its whole life.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    // 0: legacy app database, 1: chat database, 2: WorkManager database
    public final int variant;
    /**
     * Typed as the common base so one field can hold any of the three implementations; each method
     * casts it back to the implementation that matches variant, and that cast lines up only
     * because each constructor sets both fields as a pair.
     */
    public final BaseRoomDatabase database;

    /**
     * Serves the notifications schema. The int given to super is the schema version the base
     * delegate reports to Room, here 2.
     */
    public DatabaseSchemaDelegate(AppDatabase_Impl database) {
        // Room compares this version with the one stored in the file, so it must rise whenever the
        // tables built in createAllTables change shape.
        super(2);
        this.variant = 0;
        this.database = database;
    }

    /**
     * Serves the WorkManager schema at version 12. Its variant is 2, which only the default
     * branches of the switches below handle.
     */
    public DatabaseSchemaDelegate(WorkDatabase_Impl database) {
        super(12);
        this.variant = 2;
        this.database = database;
    }

    /**
     * Serves the chat schema at version 8, as variant 1.
     */
    public DatabaseSchemaDelegate(SumTalkDatabase_Impl database) {
        super(8);
        this.variant = 1;
        this.database = database;
    }

    /**
     * Room runs this on a file that has no schema yet. Every statement uses IF NOT EXISTS, so
     * running it again on a file that already has a table or index skips that object instead of
     * failing. Each branch ends by writing its identity hash into the master table.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase connection) {
        // Variants 0 and 1 have their own branches. Any other value falls to default, and the
        // constructors only ever set that other value to 2.
        switch (this.variant) {
            case 0:
                // id is AUTOINCREMENT, so SQLite does not reuse the id of a deleted row. profile
                // is the only nullable column, which matches the false flag given for it in
                // onValidateSchema.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `notify_img` TEXT NOT NULL, `name` TEXT NOT NULL, `profile` TEXT, `content` TEXT NOT NULL, `content_img` TEXT NOT NULL, `postTime` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)");
                // The key is title alone, so the table keeps at most one row per title. Inserting
                // a second row with the same title breaks the key constraint unless the insert
                // asks for replacement.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `last_contents` (`title` TEXT NOT NULL, `notify_img` TEXT NOT NULL, `content` TEXT NOT NULL, `postTime` INTEGER NOT NULL, PRIMARY KEY(`title`))");
                // Room's bookkeeping table. It is created last in every branch, so the hash row
                // below is written only after all the data tables exist.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 and INSERT OR REPLACE keep exactly one hash row, however often
                // this runs. Room checks this hash on later opens, so it has to change together
                // with any change to the statements above it.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cca48e3477c3bb779fad06a07cba6067')");
                break;
            case 1:
                // The parent of the other three chat tables, keyed by a text chat_room_id rather
                // than a generated number.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoom` (`chat_room_id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnail_image_path` TEXT, `favorite_order` INTEGER NOT NULL, `is_alarm_on` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_group_chat` INTEGER NOT NULL, `created_time` INTEGER NOT NULL, PRIMARY KEY(`chat_room_id`))");
                // Deleting a ChatRoom row removes its users through ON DELETE CASCADE, but only
                // while foreign keys are on, which onOpen turns on for this variant. user_id alone
                // is the key, so one user id cannot appear in two rooms.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`user_id` TEXT NOT NULL, `chat_room_id` TEXT NOT NULL, `name` TEXT NOT NULL, `profile_image_path` TEXT, `is_self` INTEGER NOT NULL, PRIMARY KEY(`user_id`), FOREIGN KEY(`chat_room_id`) REFERENCES `ChatRoom`(`chat_room_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // SQLite looks up child rows by this column when a parent row is deleted, and the
                // index lets it do so without scanning the whole table.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_User_chat_room_id` ON `User` (`chat_room_id`)");
                // Each message depends on two parents. Deleting its room or its user deletes the
                // message, and those deletions can cascade further into UnReadMessage.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`message_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_room_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `content_type` TEXT NOT NULL, `content_text` TEXT, `content_image_path` TEXT, `content_image_width` INTEGER, `content_image_height` INTEGER, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`chat_room_id`) REFERENCES `ChatRoom`(`chat_room_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_id`) REFERENCES `User`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_message_id` ON `Message` (`message_id`)");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_chat_room_id` ON `Message` (`chat_room_id`)");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_user_id` ON `Message` (`user_id`)");
                // One row marks one unread message in a room. The cascade from Message means
                // deleting a message also clears its unread marker.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `UnReadMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_room_id` TEXT NOT NULL, `message_id` INTEGER NOT NULL, FOREIGN KEY(`chat_room_id`) REFERENCES `ChatRoom`(`chat_room_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`message_id`) REFERENCES `Message`(`message_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexes both foreign-key columns, so cascades from either parent can find their
                // rows by index.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UnReadMessage_chat_room_id` ON `UnReadMessage` (`chat_room_id`)");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_UnReadMessage_message_id` ON `UnReadMessage` (`message_id`)");
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash belongs to the chat schema. The same single-row rule applies here as
                // in the other branches.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c82ce7cd5edc631518ca8ad9a7b27cdb')");
                break;
            default:
                // Dependency is created before WorkSpec, the table it references. SQLite checks
                // foreign-key targets only when rows change, not at CREATE TABLE, so this order
                // works. The two-column key stops the same pair from being stored twice. ON UPDATE
                // CASCADE rewrites these ids when a WorkSpec id changes.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Both columns of Dependency point at WorkSpec, so each gets its own index for the
                // cascades.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Holds 25 columns, the same count given to the HashMap in onValidateSchema.
                // Exactly three are nullable: input_merger_class_name, required_network_type and
                // content_uri_triggers.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // These two indexes are the only ones on WorkSpec. onValidateSchema expects both
                // of them and no foreign keys on this table.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // The key is the pair (tag, work_spec_id), so one work spec can carry many tags
                // and one tag can cover many specs, but no pair can repeat.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // work_spec_id alone is the key here, so each work spec has at most one system_id
                // row. No index is created because the key already covers the column.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Same two-column key pattern as WorkTag, keyed on name and work_spec_id.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                // At most one progress blob per work spec, and it is removed along with its
                // WorkSpec row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Stands alone with no foreign key. long_value may be null, which matches the
                // false flag for it in onValidateSchema.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash belongs to the WorkManager schema.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
        }
    }

    /**
     * Drops only this variant's data tables and leaves room_master_table in place. IF EXISTS lets
     * the drop run on a file where some of these tables are missing.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase connection) {
        // A local copy of the final field, which each branch casts to its own implementation.
        BaseRoomDatabase db = this.database;
        switch (this.variant) {
            case 0:
                connection.execSQL("DROP TABLE IF EXISTS `notifications`");
                connection.execSQL("DROP TABLE IF EXISTS `last_contents`");
                // Variant 0 is set only by the AppDatabase_Impl constructor, so this cast matches
                // the stored object.
                List callbacks = ((AppDatabase_Impl) db).callbacks;
                if (callbacks != null) {
                    for (DatabaseCallback callback : (List<DatabaseCallback>) callbacks) {
                        // Only getClass() is called on each entry, so no callback method runs
                        // here. The loop does nothing beyond throwing NullPointerException if an
                        // entry is null.
                        callback.getClass();
                    }
                    break;
                }
                break;
            case 1:
                // Parent tables are dropped before their children in this branch as well, in the
                // same order as createAllTables.
                connection.execSQL("DROP TABLE IF EXISTS `ChatRoom`");
                connection.execSQL("DROP TABLE IF EXISTS `User`");
                connection.execSQL("DROP TABLE IF EXISTS `Message`");
                connection.execSQL("DROP TABLE IF EXISTS `UnReadMessage`");
                // Variant 1 is paired only with the chat implementation in its constructor, which
                // matches this cast.
                List callbacks2 = ((SumTalkDatabase_Impl) db).callbacks;
                if (callbacks2 != null) {
                    for (DatabaseCallback callback2 : (List<DatabaseCallback>) callbacks2) {
                        callback2.getClass();
                    }
                    break;
                }
                break;
            default:
                // All seven WorkManager tables are listed, in the same order createAllTables used.
                connection.execSQL("DROP TABLE IF EXISTS `Dependency`");
                connection.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                connection.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                connection.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                connection.execSQL("DROP TABLE IF EXISTS `WorkName`");
                connection.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                connection.execSQL("DROP TABLE IF EXISTS `Preference`");
                int version = WorkDatabase_Impl.version;
                BaseRoomDatabase workDb = (WorkDatabase_Impl) db;
                List callbacks3 = workDb.callbacks;
                if (callbacks3 != null) {
                    // The size is read once before the loop, and each pass then fetches its entry
                    // by index from the field.
                    int size = callbacks3.size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) workDb.callbacks.get(i)).getClass();
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Room calls this after createAllTables has built a new file. It runs no SQL and only visits
     * each callback list in the same way dropAllTables does.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase connection) {
        BaseRoomDatabase db = this.database;
        switch (this.variant) {
            case 0:
                // When the list is null, the branch ends without visiting anything. The same holds
                // in the other two branches.
                List callbacks = ((AppDatabase_Impl) db).callbacks;
                if (callbacks != null) {
                    for (DatabaseCallback callback : (List<DatabaseCallback>) callbacks) {
                        callback.getClass();
                    }
                    break;
                }
                break;
            case 1:
                List callbacks2 = ((SumTalkDatabase_Impl) db).callbacks;
                if (callbacks2 != null) {
                    for (DatabaseCallback callback2 : (List<DatabaseCallback>) callbacks2) {
                        callback2.getClass();
                    }
                    break;
                }
                break;
            default:
                int version = WorkDatabase_Impl.version;
                // This branch reaches the callback list through the base type after casting,
                // unlike the two cases above, which read it from the concrete type.
                BaseRoomDatabase workDb = (WorkDatabase_Impl) db;
                List callbacks3 = workDb.callbacks;
                if (callbacks3 != null) {
                    int size = callbacks3.size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) workDb.callbacks.get(i)).getClass();
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Runs on every open. The connection is stored on the database first, so it is already in
     * place when invalidation tracking starts and when the callbacks run.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase connection) {
        switch (this.variant) {
            case 0:
                ((AppDatabase_Impl) this.database).connection = connection;
                ((AppDatabase_Impl) this.database).initInvalidationTracker(connection);
                // The callbacks run last, after tracking is set up. Any work they do on the
                // connection therefore happens once the connection is fully prepared.
                List callbacks = ((AppDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    for (DatabaseCallback callback : (List<DatabaseCallback>) callbacks) {
                        callback.getClass();
                        // DatabaseCallback.onOpen is called through the class, once per list entry
                        // and each time with the same connection, so a list of three entries makes
                        // three calls.
                        DatabaseCallback.onOpen(connection);
                    }
                    break;
                }
                break;
            case 1:
                ((SumTalkDatabase_Impl) this.database).connection = connection;
                connection.execSQL("PRAGMA foreign_keys = ON");
                ((SumTalkDatabase_Impl) this.database).initInvalidationTracker(connection);
                List callbacks2 = ((SumTalkDatabase_Impl) this.database).callbacks;
                if (callbacks2 != null) {
                    for (DatabaseCallback callback2 : (List<DatabaseCallback>) callbacks2) {
                        callback2.getClass();
                        // Same per-entry class call as in variant 0, with the same connection
                        // passed each time.
                        DatabaseCallback.onOpen(connection);
                    }
                    break;
                }
                break;
            default:
                BaseRoomDatabase db = (WorkDatabase_Impl) this.database;
                int version = WorkDatabase_Impl.version;
                // Stored through the base-typed reference, which holds the WorkManager
                // implementation here.
                db.connection = connection;
                // This makes the ON DELETE and ON UPDATE CASCADE rules from WorkSpec to
                // Dependency, WorkTag, SystemIdInfo, WorkName and WorkProgress take effect.
                connection.execSQL("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).initInvalidationTracker(connection);
                List callbacks3 = ((WorkDatabase_Impl) this.database).callbacks;
                if (callbacks3 != null) {
                    int size = callbacks3.size();
                    // Takes the size once and then re-reads the list field by index on each pass,
                    // the same pattern used in the other two methods.
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i)).getClass();
                        DatabaseCallback.onOpen(connection);
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Room calls this before running migrations. DBUtil.dropFtsSyncTriggers removes Room's
     * full-text-search sync triggers from the connection. All three branches make the same call,
     * and none of the tables created above is a full-text table.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase connection) {
        switch (this.variant) {
            case 0:
                DBUtil.dropFtsSyncTriggers(connection);
                break;
            case 1:
                DBUtil.dropFtsSyncTriggers(connection);
                break;
            default:
                DBUtil.dropFtsSyncTriggers(connection);
                break;
        }
    }

    /**
     * For each table it builds the expected spec from columns, foreign keys and indexes, reads the
     * live one, and returns at the first mismatch, so later tables are not checked. It reports the
     * schema valid only after every table of the variant has matched.
     */
    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
        switch (this.variant) {
            case 0:
                // Capacity 9 fits the nine columns. In each ColumnSpec, the first number is 1 for
                // the column in PRIMARY KEY and 0 otherwise, and the last flag is true exactly
                // where createAllTables wrote NOT NULL.
                HashMap map = new HashMap(9);
                map.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
                map.put("title", new ColumnSpec(0, 1, "title", "TEXT", null, true));
                map.put("notify_img", new ColumnSpec(0, 1, "notify_img", "TEXT", null, true));
                map.put("name", new ColumnSpec(0, 1, "name", "TEXT", null, true));
                map.put("profile", new ColumnSpec(0, 1, "profile", "TEXT", null, false));
                map.put("content", new ColumnSpec(0, 1, "content", "TEXT", null, true));
                map.put("content_img", new ColumnSpec(0, 1, "content_img", "TEXT", null, true));
                map.put("postTime", new ColumnSpec(0, 1, "postTime", "INTEGER", null, true));
                map.put("isRead", new ColumnSpec(0, 1, "isRead", "INTEGER", null, true));
                // The third TableSpec argument takes foreign keys and the fourth takes indexes, as
                // the later tables show. Both are empty here because this table declares neither.
                HashSet set = new HashSet(0);
                HashSet set2 = new HashSet(0);
                TableSpec sq = new TableSpec("notifications", map, set, set2);
                // Reads the shape the table actually has on this connection, so the comparison
                // reflects the file as it is, not the statements in createAllTables.
                TableSpec sq2 = TableSpec.read(connection, "notifications");
                if (!sq.equals(sq2)) {
                    // The message names the table and its entity class and prints both specs one
                    // after the other, so a mismatch can be found by comparing the two.
                    return new ValidationResult(false, "notifications(kr.co.norvebex.preview.common.defaultpack._legacydatabase.entity.KakaoEntity).\n Expected:\n" + sq + "\n Found:\n" + sq2);
                }
                HashMap map2 = new HashMap(4);
                // title carries 1 because it is the whole primary key of last_contents, while id
                // does not exist in this table.
                map2.put("title", new ColumnSpec(1, 1, "title", "TEXT", null, true));
                map2.put("notify_img", new ColumnSpec(0, 1, "notify_img", "TEXT", null, true));
                map2.put("content", new ColumnSpec(0, 1, "content", "TEXT", null, true));
                map2.put("postTime", new ColumnSpec(0, 1, "postTime", "INTEGER", null, true));
                HashSet set3 = new HashSet(0);
                HashSet set4 = new HashSet(0);
                TableSpec sq3 = new TableSpec("last_contents", map2, set3, set4);
                TableSpec sq4 = TableSpec.read(connection, "last_contents");
                if (!sq3.equals(sq4)) {
                    return new ValidationResult(false, "last_contents(kr.co.norvebex.preview.common.defaultpack._legacydatabase.entity.LastContent).\n Expected:\n" + sq3 + "\n Found:\n" + sq4);
                }
                // Both tables matched, so there is no message.
                return new ValidationResult(true, null);
            case 1:
                HashMap map3 = new HashMap(9);
                // The text key gets 1. The eight other columns get 0, and only
                // thumbnail_image_path is nullable.
                map3.put("chat_room_id", new ColumnSpec(1, 1, "chat_room_id", "TEXT", null, true));
                map3.put("name", new ColumnSpec(0, 1, "name", "TEXT", null, true));
                map3.put("thumbnail_image_path", new ColumnSpec(0, 1, "thumbnail_image_path", "TEXT", null, false));
                map3.put("favorite_order", new ColumnSpec(0, 1, "favorite_order", "INTEGER", null, true));
                map3.put("is_alarm_on", new ColumnSpec(0, 1, "is_alarm_on", "INTEGER", null, true));
                map3.put("is_hidden", new ColumnSpec(0, 1, "is_hidden", "INTEGER", null, true));
                map3.put("is_deleted", new ColumnSpec(0, 1, "is_deleted", "INTEGER", null, true));
                map3.put("is_group_chat", new ColumnSpec(0, 1, "is_group_chat", "INTEGER", null, true));
                map3.put("created_time", new ColumnSpec(0, 1, "created_time", "INTEGER", null, true));
                HashSet set5 = new HashSet(0);
                HashSet set6 = new HashSet(0);
                TableSpec sq5 = new TableSpec("ChatRoom", map3, set5, set6);
                TableSpec sq6 = TableSpec.read(connection, "ChatRoom");
                if (!sq5.equals(sq6)) {
                    return new ValidationResult(false, "ChatRoom(kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity).\n Expected:\n" + sq5 + "\n Found:\n" + sq6);
                }
                HashMap map4 = new HashMap(5);
                // The key is user_id and not chat_room_id, which matches PRIMARY KEY(user_id) in
                // createAllTables.
                map4.put("user_id", new ColumnSpec(1, 1, "user_id", "TEXT", null, true));
                map4.put("chat_room_id", new ColumnSpec(0, 1, "chat_room_id", "TEXT", null, true));
                map4.put("name", new ColumnSpec(0, 1, "name", "TEXT", null, true));
                map4.put("profile_image_path", new ColumnSpec(0, 1, "profile_image_path", "TEXT", null, false));
                map4.put("is_self", new ColumnSpec(0, 1, "is_self", "INTEGER", null, true));
                HashSet set7 = new HashSet(1);
                // The arguments are, in order: referenced table, delete action CASCADE, update
                // action NO ACTION, local columns, referenced columns. This mirrors ON UPDATE NO
                // ACTION ON DELETE CASCADE in the CREATE statement.
                set7.add(new ForeignKey("ChatRoom", "CASCADE", "NO ACTION", Arrays.asList("chat_room_id"), Arrays.asList("chat_room_id")));
                HashSet set8 = new HashSet(1);
                // A non-unique index on one column in ascending order, matching the CREATE INDEX
                // issued for User.
                set8.add(new IndexSpec("index_User_chat_room_id", false, Arrays.asList("chat_room_id"), Arrays.asList("ASC")));
                TableSpec sq7 = new TableSpec("User", map4, set7, set8);
                TableSpec sq8 = TableSpec.read(connection, "User");
                if (!sq7.equals(sq8)) {
                    return new ValidationResult(false, "User(kr.co.norvebex.preview.core.database.model.entity.UserEntity).\n Expected:\n" + sq7 + "\n Found:\n" + sq8);
                }
                HashMap map5 = new HashMap(9);
                // message_id is marked as the key. AUTOINCREMENT has no field in the spec, so the
                // check does not look at it.
                map5.put("message_id", new ColumnSpec(1, 1, "message_id", "INTEGER", null, true));
                map5.put("chat_room_id", new ColumnSpec(0, 1, "chat_room_id", "TEXT", null, true));
                map5.put("user_id", new ColumnSpec(0, 1, "user_id", "TEXT", null, true));
                map5.put("content_type", new ColumnSpec(0, 1, "content_type", "TEXT", null, true));
                // content_text, content_image_path, content_image_width and content_image_height
                // are all nullable, so a row can hold text, an image or both.
                map5.put("content_text", new ColumnSpec(0, 1, "content_text", "TEXT", null, false));
                map5.put("content_image_path", new ColumnSpec(0, 1, "content_image_path", "TEXT", null, false));
                map5.put("content_image_width", new ColumnSpec(0, 1, "content_image_width", "INTEGER", null, false));
                map5.put("content_image_height", new ColumnSpec(0, 1, "content_image_height", "INTEGER", null, false));
                map5.put("timestamp", new ColumnSpec(0, 1, "timestamp", "INTEGER", null, true));
                // Capacity 2 matches the two foreign keys, one to ChatRoom and one to User.
                HashSet set9 = new HashSet(2);
                set9.add(new ForeignKey("ChatRoom", "CASCADE", "NO ACTION", Arrays.asList("chat_room_id"), Arrays.asList("chat_room_id")));
                set9.add(new ForeignKey("User", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("user_id")));
                // All three indexes from createAllTables are expected, including the one on the
                // key column.
                HashSet set10 = new HashSet(3);
                set10.add(new IndexSpec("index_Message_message_id", false, Arrays.asList("message_id"), Arrays.asList("ASC")));
                set10.add(new IndexSpec("index_Message_chat_room_id", false, Arrays.asList("chat_room_id"), Arrays.asList("ASC")));
                set10.add(new IndexSpec("index_Message_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
                TableSpec sq9 = new TableSpec("Message", map5, set9, set10);
                TableSpec sq10 = TableSpec.read(connection, "Message");
                if (!sq9.equals(sq10)) {
                    return new ValidationResult(false, "Message(kr.co.norvebex.preview.core.database.model.entity.MessageEntity).\n Expected:\n" + sq9 + "\n Found:\n" + sq10);
                }
                HashMap map6 = new HashMap(3);
                // id is the AUTOINCREMENT key. The two other columns are non-null references.
                map6.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
                map6.put("chat_room_id", new ColumnSpec(0, 1, "chat_room_id", "TEXT", null, true));
                map6.put("message_id", new ColumnSpec(0, 1, "message_id", "INTEGER", null, true));
                // Both parents use CASCADE on delete and NO ACTION on update, matching the CREATE
                // statement.
                HashSet set11 = new HashSet(2);
                set11.add(new ForeignKey("ChatRoom", "CASCADE", "NO ACTION", Arrays.asList("chat_room_id"), Arrays.asList("chat_room_id")));
                set11.add(new ForeignKey("Message", "CASCADE", "NO ACTION", Arrays.asList("message_id"), Arrays.asList("message_id")));
                HashSet set12 = new HashSet(2);
                set12.add(new IndexSpec("index_UnReadMessage_chat_room_id", false, Arrays.asList("chat_room_id"), Arrays.asList("ASC")));
                set12.add(new IndexSpec("index_UnReadMessage_message_id", false, Arrays.asList("message_id"), Arrays.asList("ASC")));
                TableSpec sq11 = new TableSpec("UnReadMessage", map6, set11, set12);
                TableSpec sq12 = TableSpec.read(connection, "UnReadMessage");
                if (!sq11.equals(sq12)) {
                    return new ValidationResult(false, "UnReadMessage(kr.co.norvebex.preview.core.database.model.entity.UnReadMessageEntity).\n Expected:\n" + sq11 + "\n Found:\n" + sq12);
                }
                // All four chat tables matched.
                return new ValidationResult(true, null);
            default:
                HashMap map7 = new HashMap(2);
                // In this branch the first number shows the key position: work_spec_id is 1 and
                // prerequisite_id is 2, following PRIMARY KEY(work_spec_id, prerequisite_id).
                map7.put("work_spec_id", new ColumnSpec(1, 1, "work_spec_id", "TEXT", null, true));
                map7.put("prerequisite_id", new ColumnSpec(2, 1, "prerequisite_id", "TEXT", null, true));
                HashSet set13 = new HashSet(2);
                // Here both delete and update are CASCADE, matching the WorkManager CREATE
                // statements, unlike the NO ACTION updates in the chat schema.
                set13.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                set13.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet set14 = new HashSet(2);
                // This two-argument IndexSpec form gives only the name and columns, unlike the
                // four-argument form used for the chat indexes.
                set14.add(new IndexSpec("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                set14.add(new IndexSpec("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                TableSpec sq13 = new TableSpec("Dependency", map7, set13, set14);
                TableSpec sq14 = TableSpec.read(connection, "Dependency");
                if (!sq13.equals(sq14)) {
                    return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + sq13 + "\n Found:\n" + sq14);
                }
                // Capacity 25 matches the 25 columns listed below. Only id is marked as the key.
                HashMap map8 = new HashMap(25);
                map8.put("id", new ColumnSpec(1, 1, "id", "TEXT", null, true));
                map8.put("state", new ColumnSpec(0, 1, "state", "INTEGER", null, true));
                map8.put("worker_class_name", new ColumnSpec(0, 1, "worker_class_name", "TEXT", null, true));
                map8.put("input_merger_class_name", new ColumnSpec(0, 1, "input_merger_class_name", "TEXT", null, false));
                map8.put("input", new ColumnSpec(0, 1, "input", "BLOB", null, true));
                map8.put("output", new ColumnSpec(0, 1, "output", "BLOB", null, true));
                map8.put("initial_delay", new ColumnSpec(0, 1, "initial_delay", "INTEGER", null, true));
                map8.put("interval_duration", new ColumnSpec(0, 1, "interval_duration", "INTEGER", null, true));
                map8.put("flex_duration", new ColumnSpec(0, 1, "flex_duration", "INTEGER", null, true));
                map8.put("run_attempt_count", new ColumnSpec(0, 1, "run_attempt_count", "INTEGER", null, true));
                map8.put("backoff_policy", new ColumnSpec(0, 1, "backoff_policy", "INTEGER", null, true));
                map8.put("backoff_delay_duration", new ColumnSpec(0, 1, "backoff_delay_duration", "INTEGER", null, true));
                map8.put("period_start_time", new ColumnSpec(0, 1, "period_start_time", "INTEGER", null, true));
                map8.put("minimum_retention_duration", new ColumnSpec(0, 1, "minimum_retention_duration", "INTEGER", null, true));
                map8.put("schedule_requested_at", new ColumnSpec(0, 1, "schedule_requested_at", "INTEGER", null, true));
                map8.put("run_in_foreground", new ColumnSpec(0, 1, "run_in_foreground", "INTEGER", null, true));
                map8.put("out_of_quota_policy", new ColumnSpec(0, 1, "out_of_quota_policy", "INTEGER", null, true));
                // One of the three nullable WorkSpec columns, together with
                // input_merger_class_name and content_uri_triggers.
                map8.put("required_network_type", new ColumnSpec(0, 1, "required_network_type", "INTEGER", null, false));
                map8.put("requires_charging", new ColumnSpec(0, 1, "requires_charging", "INTEGER", null, true));
                map8.put("requires_device_idle", new ColumnSpec(0, 1, "requires_device_idle", "INTEGER", null, true));
                map8.put("requires_battery_not_low", new ColumnSpec(0, 1, "requires_battery_not_low", "INTEGER", null, true));
                map8.put("requires_storage_not_low", new ColumnSpec(0, 1, "requires_storage_not_low", "INTEGER", null, true));
                map8.put("trigger_content_update_delay", new ColumnSpec(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
                map8.put("trigger_max_content_delay", new ColumnSpec(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
                map8.put("content_uri_triggers", new ColumnSpec(0, 1, "content_uri_triggers", "BLOB", null, false));
                // WorkSpec references no table, so its foreign-key set is empty even though five
                // other tables reference it.
                HashSet set15 = new HashSet(0);
                HashSet set16 = new HashSet(2);
                set16.add(new IndexSpec("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                set16.add(new IndexSpec("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                TableSpec sq15 = new TableSpec("WorkSpec", map8, set15, set16);
                TableSpec sq16 = TableSpec.read(connection, "WorkSpec");
                if (!sq15.equals(sq16)) {
                    return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + sq15 + "\n Found:\n" + sq16);
                }
                HashMap map9 = new HashMap(2);
                // tag is 1 and work_spec_id is 2, following PRIMARY KEY(tag, work_spec_id).
                map9.put("tag", new ColumnSpec(1, 1, "tag", "TEXT", null, true));
                map9.put("work_spec_id", new ColumnSpec(2, 1, "work_spec_id", "TEXT", null, true));
                HashSet set17 = new HashSet(1);
                set17.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet set18 = new HashSet(1);
                set18.add(new IndexSpec("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                TableSpec sq17 = new TableSpec("WorkTag", map9, set17, set18);
                TableSpec sq18 = TableSpec.read(connection, "WorkTag");
                if (!sq17.equals(sq18)) {
                    return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + sq17 + "\n Found:\n" + sq18);
                }
                HashMap map10 = new HashMap(2);
                // A single-column key, so work_spec_id alone gets 1.
                map10.put("work_spec_id", new ColumnSpec(1, 1, "work_spec_id", "TEXT", null, true));
                map10.put("system_id", new ColumnSpec(0, 1, "system_id", "INTEGER", null, true));
                HashSet set19 = new HashSet(1);
                set19.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // Empty because createAllTables makes no index for SystemIdInfo.
                HashSet set20 = new HashSet(0);
                TableSpec sq19 = new TableSpec("SystemIdInfo", map10, set19, set20);
                TableSpec sq20 = TableSpec.read(connection, "SystemIdInfo");
                if (!sq19.equals(sq20)) {
                    return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + sq19 + "\n Found:\n" + sq20);
                }
                HashMap map11 = new HashMap(2);
                // name is 1 and work_spec_id is 2, the same two-column key pattern as WorkTag.
                map11.put("name", new ColumnSpec(1, 1, "name", "TEXT", null, true));
                map11.put("work_spec_id", new ColumnSpec(2, 1, "work_spec_id", "TEXT", null, true));
                HashSet set21 = new HashSet(1);
                set21.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet set22 = new HashSet(1);
                set22.add(new IndexSpec("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                TableSpec sq21 = new TableSpec("WorkName", map11, set21, set22);
                TableSpec sq22 = TableSpec.read(connection, "WorkName");
                if (!sq21.equals(sq22)) {
                    return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + sq21 + "\n Found:\n" + sq22);
                }
                HashMap map12 = new HashMap(2);
                map12.put("work_spec_id", new ColumnSpec(1, 1, "work_spec_id", "TEXT", null, true));
                map12.put("progress", new ColumnSpec(0, 1, "progress", "BLOB", null, true));
                HashSet set23 = new HashSet(1);
                set23.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // No index is expected, because the primary key already covers work_spec_id.
                HashSet set24 = new HashSet(0);
                TableSpec sq23 = new TableSpec("WorkProgress", map12, set23, set24);
                TableSpec sq24 = TableSpec.read(connection, "WorkProgress");
                if (!sq23.equals(sq24)) {
                    return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + sq23 + "\n Found:\n" + sq24);
                }
                HashMap map13 = new HashMap(2);
                // key is the only key column, and long_value is the only nullable one.
                map13.put("key", new ColumnSpec(1, 1, "key", "TEXT", null, true));
                map13.put("long_value", new ColumnSpec(0, 1, "long_value", "INTEGER", null, false));
                HashSet set25 = new HashSet(0);
                HashSet set26 = new HashSet(0);
                TableSpec sq25 = new TableSpec("Preference", map13, set25, set26);
                TableSpec sq26 = TableSpec.read(connection, "Preference");
                if (!sq25.equals(sq26)) {
                    return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + sq25 + "\n Found:\n" + sq26);
                }
                // All seven WorkManager tables matched their expected specs.
                return new ValidationResult(true, null);
        }
    }
}
