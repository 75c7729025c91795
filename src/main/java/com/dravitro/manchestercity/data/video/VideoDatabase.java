package com.dravitro.manchestercity.data.video;

import androidx.room.t0;

/**
 * Room database holding only the `videos` table; the schema version is 1.
 */
public abstract class VideoDatabase extends t0 {
    public abstract VideoDao videoDao();
}
