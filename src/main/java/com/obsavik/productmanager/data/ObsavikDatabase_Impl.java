/*
 * Supplies the concrete Room database. It has an open helper whose callback does nothing but start
 * change tracking when the file opens, an invalidation tracker over the product, category, menu
 * cell and menu tables, and a method that empties those same four tables. clearAllTables must stay
 * in step with the table names given to the tracker.
 */
package com.obsavik.productmanager.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("all")
public final class ObsavikDatabase_Impl extends ObsavikDatabase {
  /**
   * ObsavikDatabase declares no entity, so there is no schema to create or migrate: the helper
   * only opens the file at version 1 and starts the invalidation tracker on it.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new SupportSQLiteOpenHelper.Callback(1) {
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onUpgrade(SupportSQLiteDatabase _db, int _oldVersion, int _newVersion) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        internalInitInvalidationTracker(_db);
      }
    };
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches four tables. The empty maps mean there are no shadow tables and no views
    // whose changes must be traced back to base tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_table","category_table","menu_cell_table","menu_table");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes and VACUUM below can block for a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so if one statement throws, none of the tables is
      // left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `product_table`");
      _db.execSQL("DELETE FROM `category_table`");
      _db.execSQL("DELETE FROM `menu_cell_table`");
      _db.execSQL("DELETE FROM `menu_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete fails; setTransactionSuccessful was then skipped, so ending the
      // transaction rolls the deletes back.
      super.endTransaction();
      // A full checkpoint writes the write-ahead log back into the main file before vacuuming. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this is skipped when the caller still holds
      // an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
