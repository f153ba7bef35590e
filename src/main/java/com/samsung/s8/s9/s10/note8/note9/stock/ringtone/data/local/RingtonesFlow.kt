package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local

import androidx.compose.ui.graphics.Color
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "ReplaceGetOrSet",
    "RemoveRedundantQualifierName"])
@Generated(value = ["androidx.room.RoomProcessor"])
internal class RingtonesFlow(
    _statement: RoomRawQuery,
    public val daoImpl: ItemsDao_Impl,
    _db: RoomDatabase,
    tableNames: Array<String>,
) : LimitOffsetPagingSource<RingtonesModel>(_statement, _db, *tableNames) {
    public override suspend fun convertRows(statement: RoomRawQuery, itemCount: Int): List<RingtonesModel> =
            performSuspending(this.daoImpl.__db, true, false) { __connection ->
                mapRingtoneRows(statement, this.daoImpl, __connection)
            }

    public companion object {
        public fun mapRingtoneRows(
            statement: RoomRawQuery,
            daoImpl: ItemsDao_Impl,
            __connection: SQLiteConnection,
        ): List<RingtonesModel> {
            val _stmt: SQLiteStatement = __connection.prepare(statement.sql)
            statement.getBindingFunction().invoke(_stmt)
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
                    val _item: RingtonesModel
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpShowName: String
                    _tmpShowName = _stmt.getText(_columnIndexOfShowName)
                    val _tmpDuration: Long
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                    val _tmpPath: String
                    _tmpPath = _stmt.getText(_columnIndexOfPath)
                    val _tmpIsFavorite: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
                    _tmpIsFavorite = _tmp != 0
                    val _tmpColor: Color
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfColor)
                    _tmpColor = daoImpl.__converters.toColor(_tmp_1)
                    _item = RingtonesModel(_tmpId,_tmpName,_tmpShowName,_tmpDuration,_tmpPath,_tmpIsFavorite,_tmpColor)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
