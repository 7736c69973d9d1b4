package obfuscated.billing

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * androidx.sqlite.db.SupportSQLiteDatabase under the name DatabaseSchemaDelegate uses: the
 * connection Room opened, every call handed on to it.
 */
class DatabaseConnection(@JvmField val database: SupportSQLiteDatabase) : SupportSQLiteDatabase by database
