/*
 * Room generates the implementation: insert adds one row per turn, and getAll returns every stored
 * row with no ORDER BY. With Room's default conflict strategy, inserting a row whose primary key
 * already exists fails.
 */
package com.renvofen.pishkhan_v3.DataBase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.renvofen.pishkhan_v3.Models.QueueDBResponse;

import java.util.List;

/**
 * The turns kept on the device (appointmentTable).
 */
@Dao
public interface QueueDao {

    @Insert
    void insert(QueueDBResponse queue);

    @Query("SELECT * FROM appointmentTable")
    List<QueueDBResponse> getAll();
}
