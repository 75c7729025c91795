/*
 * Room database type whose single member hands out the video DAO.
 */
package com.dravitro.manchestercity.data.video;

import androidx.room.RoomDatabase;

public abstract class VideoDatabase extends RoomDatabase {
    public abstract VideoDao videoDao();
}
