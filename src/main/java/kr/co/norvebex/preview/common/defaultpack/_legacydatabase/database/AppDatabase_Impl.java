/*
 * Wires the database into Room. createOpenHelper builds the SQLite helper around a schema
 * delegate, and createInvalidationTracker watches the two tables. kakaoDao lazily builds one DAO
 * per database instance. The converter, auto-migration-spec and auto-migration methods return
 * fixed collections, so this database declares one required converter type and no auto-migrations.
 */
package kr.co.norvebex.preview.common.defaultpack._legacydatabase.database;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kr.co.norvebex.preview.common.defaultpack._legacydatabase.dao.KakaoDao;
import obfuscated.billing.AppStatus;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import obfuscated.billing.DatabaseSchemaDelegate;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import obfuscated.app.core.shared.TableInvalidationTracker;

@SuppressWarnings("all")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that the unsynchronized first read in kakaoDao sees a DAO that another thread has
   * fully published.
   */
  private volatile KakaoDao _kakaoDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The open callback wraps this database's schema delegate. The helper comes from
    // config.sqliteOpenHelperFactory, so the caller's config decides its type.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this), "cca48e3477c3bb779fad06a07cba6067", "91acc5673fdca4a74a7eacb2f823d285");
    final Context _context = config.context;
    // The two false flags leave the no-backup-directory and allow-data-loss-on-recovery options
    // off, and config.name becomes the database file name.
    final Configuration _sqliteConfig = new Configuration(_context, config.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final TableInvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so only changes to notifications and last_contents are
    // reported to observers.
    return new TableInvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications","last_contents");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AppStatus is registered as a required converter type with an empty list of dependent
    // classes.
    _typeConvertersMap.put(AppStatus.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public KakaoDao kakaoDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second null
    // check inside the lock stops two threads that both passed the first check from each creating
    // a DAO.
    if (_kakaoDao != null) {
      return _kakaoDao;
    } else {
      synchronized(this) {
        if(_kakaoDao == null) {
          _kakaoDao = new KakaoDao(this);
        }
        return _kakaoDao;
      }
    }
  }
}
