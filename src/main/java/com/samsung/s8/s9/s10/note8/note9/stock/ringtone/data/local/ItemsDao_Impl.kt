package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local

import androidx.compose.ui.graphics.Color
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "LocalVariableName", "RemoveRedundantQualifierName"])
@Generated(value = ["androidx.room.RoomProcessor"])
public class ItemsDao_Impl(
    __db: RoomDatabase,
) : ItemsDao {
    internal val __db: RoomDatabase

    internal val __converters: Converters = Converters()

    private val __insertAdapterOfRingtonesModel: EntityInsertAdapter<RingtonesModel>

    private val __deleteAdapterOfRingtonesModel: EntityDeleteOrUpdateAdapter<RingtonesModel>

    init {
        this.__db = __db
        this.__insertAdapterOfRingtonesModel = object : EntityInsertAdapter<RingtonesModel>() {
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `ringtonesModel` (`id`,`name`,`showName`,`duration`,`path`,`isFavorite`,`color`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: RingtonesModel) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.showName)
                statement.bindLong(4, entity.duration)
                statement.bindText(5, entity.path)
                val _tmp: Int = if (entity.isFavorite) 1 else 0
                statement.bindLong(6, _tmp.toLong())
                statement.bindText(7, __converters.fromColor(entity.color))
            }
        }
        this.__deleteAdapterOfRingtonesModel = object : EntityDeleteOrUpdateAdapter<RingtonesModel>() {
            protected override fun createQuery(): String =
                    "DELETE FROM `ringtonesModel` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: RingtonesModel) {
                statement.bindLong(1, entity.id.toLong())
            }
        }
    }

    public override suspend fun insertRingtones(models: List<RingtonesModel>): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfRingtonesModel.insert(_connection, models)
    }

    public override suspend fun deleteRingtones(models: List<RingtonesModel>): Unit =
            performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfRingtonesModel.handleMultiple(_connection, models)
    }

    public override suspend fun updateFavorite(id: Int, favValue: Boolean) {
        performSuspending(__db, false, true) { _connection ->
            val _sql: String = "UPDATE ringtonesModel SET isFavorite =? WHERE id =?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (favValue) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, id.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getRingtones(): PagingSource<Int, RingtonesModel> {
        val _sql: String = "SELECT * FROM ringtonesModel"
        val _statement: RoomRawQuery = RoomRawQuery(_sql)
        return RingtonesFlow(_statement, this, __db, arrayOf<String>("ringtonesModel"))
    }

    public override fun getFavorite(): PagingSource<Int, RingtonesModel> {
        val _sql: String = "SELECT * FROM ringtonesModel WHERE isFavorite=1"
        val _statement: RoomRawQuery = RoomRawQuery(_sql)
        return FavoriteRingtonesFlow(_statement, this, __db, arrayOf<String>("ringtonesModel"))
    }

    public override fun getListRingtones(): Flow<List<RingtonesModel>> {
        val _sql: String = "SELECT * FROM ringtonesModel"
        return createFlow(__db, false, arrayOf<String>("ringtonesModel")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfShowName: Int = getColumnIndexOrThrow(_stmt, "showName")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
                val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _result: MutableList<RingtonesModel> = mutableListOf<RingtonesModel>()
                while (_stmt.step()) {
                    val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpName: String = _stmt.getText(_columnIndexOfName)
                    val _tmpShowName: String = _stmt.getText(_columnIndexOfShowName)
                    val _tmpDuration: Long = _stmt.getLong(_columnIndexOfDuration)
                    val _tmpPath: String = _stmt.getText(_columnIndexOfPath)
                    val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
                    val _tmp_1: String = _stmt.getText(_columnIndexOfColor)
                    val _tmpColor: Color = __converters.toColor(_tmp_1)
                    _result.add(RingtonesModel(_tmpId,_tmpName,_tmpShowName,_tmpDuration,_tmpPath,_tmpIsFavorite,_tmpColor))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        public val requiredConverters: List<KClass<*>>
            get() = emptyList()

        /** The write of deleteRingtones on a connection, for DaoInvoker. */
        @JvmStatic
        public fun deleteRingtonesLambda(dao: ItemsDao_Impl, models: List<RingtonesModel>, connection: SQLiteConnection): Any =
                dao.__deleteAdapterOfRingtonesModel.handleMultiple(connection, models)

        /** The write of insertRingtones on a connection, for DaoInvoker. */
        @JvmStatic
        public fun insertRingtonesLambda(dao: ItemsDao_Impl, models: List<RingtonesModel>, connection: SQLiteConnection): Any =
                dao.__insertAdapterOfRingtonesModel.insert(connection, models)
    }
}
