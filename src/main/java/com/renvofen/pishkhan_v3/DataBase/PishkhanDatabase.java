package com.renvofen.pishkhan_v3.DataBase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.renvofen.pishkhan_v3.Models.QueueDBResponse;

/**
 * The app's Room database; it holds the booked turns. Queries run on the calling thread.
 */
@Database(entities = {QueueDBResponse.class}, version = 1)
public abstract class PishkhanDatabase extends RoomDatabase {

    public abstract QueueDao queueDao();

    public static PishkhanDatabase open(Context context) {
        return Room.databaseBuilder(context, PishkhanDatabase.class, "pishkhan.db").allowMainThreadQueries().build();
    }
}
