package com.obsavik.productmanager.data;

import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("all")
public final class ObsavikDatabase_Impl extends ObsavikDatabase {
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are tracked, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only changes to these four tables reach observers; a table missing from this list is never
    // reported as changed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_table","category_table","menu_cell_table","menu_table");
  }
}
