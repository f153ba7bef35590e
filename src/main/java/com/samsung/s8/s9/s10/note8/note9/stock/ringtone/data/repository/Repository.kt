/*
 * Keeps the ringtone table behind the DAO: two paged flows for all tones and for favorites, a
 * plain list flow, a favorite update, and a one-time seed from the bundled assets. The seed checks
 * the list flow's first emission to decide whether to insert. It gets each tone's length from
 * durationOf and picks its color from the companion's list by position.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.repository

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.compose.ui.graphics.Color
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDao
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class Repository(private val dao: ItemsDao) {

    /**
     * Each collection builds a new Pager whose source comes from the DAO lambda, 20 rows per page.
     */
    fun getRingtones(): Flow<PagingData<RingtonesModel>> =
        Pager(PagingConfig(pageSize = 20)) { dao.getRingtones() }.flow

    fun getRingtonesList(): Flow<List<RingtonesModel>> = dao.getListRingtones()

    suspend fun updateFavorite(id: Int, favorite: Boolean) = dao.updateFavorite(id, favorite)

    fun getFavorites(): Flow<PagingData<RingtonesModel>> =
        Pager(PagingConfig(pageSize = 20)) { dao.getFavorite() }.flow

    /** On first start, fills the table once from the tones in assets/ringtones. */
    suspend fun seedFromAssets(context: Context) {
        // Any stored row skips the seed, so repeat calls insert nothing.
        if (dao.getListRingtones().first().isNotEmpty()) return
        val names = context.assets.list("ringtones").orEmpty().sorted()
        // Colors cycle by index: with five colors, the sixth sorted name, index 5, gets colors[0]
        // again.
        dao.insertRingtones(names.mapIndexed { index, name ->
            RingtonesModel(
                id = 0,
                name = name,
                showName = name.substringBeforeLast('.'),
                duration = durationOf(context, name),
                path = "ringtones/$name",
                color = colors[index % colors.size]
            )
        })
    }

    private fun durationOf(context: Context, name: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            context.assets.openFd("ringtones/$name").use {
                retriever.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            // Runs on every path, including the 0 returns.
            retriever.release()
        }
    }

    private companion object {
        val colors = listOf(Color(0xFF1E88E5), Color(0xFF43A047), Color(0xFFE53935), Color(0xFF8E24AA), Color(0xFFFB8C00))
    }
}
