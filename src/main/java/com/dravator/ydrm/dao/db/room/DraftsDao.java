/*
 * Room access to stored drafts, filtered per user: writes replace by id, and reads return RxJava
 * sources.
 */
package com.dravator.ydrm.dao.db.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.ydrm.dao.model.work.DraftsInfo;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Drafts of each user. A draft saved again under its id replaces the stored one.
 */
@Dao
public interface DraftsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DraftsInfo draft);

    /**
     * The whole array is written in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(DraftsInfo[] drafts);

    /**
     * Matches on id only, so the draft's other fields, including its user, need not match.
     */
    @Delete
    void delete(DraftsInfo draft);

    /** Completes empty when the user has no draft with this id. */
    @Query("SELECT * FROM draft WHERE id = :id AND userId = :userId")
    Maybe<DraftsInfo> getDraft(long id, String userId);

    /**
     * Newest createTime first; a user with no drafts gets an empty list.
     */
    @Query("SELECT * FROM draft WHERE userId = :userId ORDER BY createTime DESC")
    Single<List<DraftsInfo>> getDrafts(String userId);
}
