/*
 * Room access to the notify_sort table, whose rows are read back ordered by id.
 */
package com.dravator.ydrm.dao.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dravator.ydrm.dao.model.response.main.MainMessageBean;

import java.util.List;

import io.reactivex.Single;

/**
 * The user's order of the notice categories: rows come back in the order they were inserted.
 */
@Dao
public interface NotifySortDao {
    @Query("SELECT * FROM notify_sort ORDER BY id")
    Single<List<MainMessageBean>> getAll();

    @Insert
    void insertAll(List<MainMessageBean> list);

    /**
     * Clears every stored row at once.
     */
    @Query("DELETE FROM notify_sort")
    void deleteAll();
}
