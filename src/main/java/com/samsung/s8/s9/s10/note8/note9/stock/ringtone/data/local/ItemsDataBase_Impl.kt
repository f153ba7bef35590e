package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class ItemsDataBase_Impl : ItemsDataBase() {
  private val _itemsDao: Lazy<ItemsDao> = lazy {
    ItemsDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "e9bddf2968799c81583d3676b4d661e2", "c8f35b960634ca1f5546550eae800f87") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ringtonesModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `showName` TEXT NOT NULL, `duration` INTEGER NOT NULL, `path` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `color` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9bddf2968799c81583d3676b4d661e2')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ringtonesModel`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override
          fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRingtonesModel: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsRingtonesModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsRingtonesModel.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsRingtonesModel.put("showName", TableInfo.Column("showName", "TEXT", true, 0, null, 1))
        _columnsRingtonesModel.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        _columnsRingtonesModel.put("path", TableInfo.Column("path", "TEXT", true, 0, null, 1))
        _columnsRingtonesModel.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
        _columnsRingtonesModel.put("color", TableInfo.Column("color", "TEXT", true, 0, null, 1))
        val _foreignKeysRingtonesModel: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRingtonesModel: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoRingtonesModel: TableInfo = TableInfo("ringtonesModel", _columnsRingtonesModel,
            _foreignKeysRingtonesModel, _indicesRingtonesModel)
        val _existingRingtonesModel: TableInfo = TableInfo.read(connection, "ringtonesModel")
        if (!_infoRingtonesModel.equals(_existingRingtonesModel)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ringtonesModel(com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel).
              | Expected:
              |""".trimMargin() + _infoRingtonesModel + """
              |
              | Found:
              |""".trimMargin() + _existingRingtonesModel)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ringtonesModel")
  }

  public override fun clearAllTables() {
    super.performClear(false, "ringtonesModel")
  }

  public override fun getRequiredTypeConverterClasses():
      Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> =
        mutableMapOf<KClass<out Any>, List<KClass<out Any>>>()
    _typeConvertersMap.put(ItemsDao::class, ItemsDao_Impl.requiredConverters)
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  public override fun itemsDao(): ItemsDao = _itemsDao.value
}
