package com.dravitro.manchestercity.data.music;

import androidx.room.RoomDatabase;

/**
 * Room database holding only the `Music` table; the schema version is 1.
 */
public abstract class MusicDatabase extends RoomDatabase {
    /**
     * Every call returns the same DAO instance.
     */
    public abstract MusicDao getMusicDao();
}
