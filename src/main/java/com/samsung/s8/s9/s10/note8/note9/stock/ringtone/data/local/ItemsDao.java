package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local;

import paging.PageSource;

import stream.DataStream;

import async.SuspendCallback;

import java.util.List;

/**
 * Write methods take a SuspendCallback and return Object; read methods return paged or streamed
 * results.
 */
public interface ItemsDao {
    Object deleteRingtones(List<RingtonesModel> ringtones, SuspendCallback callback);

    PageSource getFavorite();

    DataStream getListRingtones();

    PageSource getRingtones();

    Object insertRingtones(List<RingtonesModel> ringtones, SuspendCallback callback);

    Object updateFavorite(int id, boolean favorite, SuspendCallback callback);
}
