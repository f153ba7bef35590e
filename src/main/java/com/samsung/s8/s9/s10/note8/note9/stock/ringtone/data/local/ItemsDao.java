/*
 * Room DAO contract for ringtone rows. The Continuation parameters mark Kotlin suspend functions
 * for the writes, the PagingSource methods page through all rows or only favourite rows, and
 * getListRingtones returns a Flow of lists.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local;

import androidx.paging.PagingSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ItemsDao {
    Object deleteRingtones(List<RingtonesModel> ringtones, Continuation<? super Unit> callback);

    PagingSource<Integer, RingtonesModel> getFavorite();

    Flow<List<RingtonesModel>> getListRingtones();

    PagingSource<Integer, RingtonesModel> getRingtones();

    Object insertRingtones(List<RingtonesModel> ringtones, Continuation<? super Unit> callback);

    Object updateFavorite(int id, boolean favorite, Continuation<? super Unit> callback);
}
