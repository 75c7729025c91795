/*
 * Supplies the playback notification's content: a tap intent that opens MainActivity, a title
 * taken from the song list at the player's current index, a fixed text line and no large icon.
 * While the player is ready, each title lookup also reports the current index through the callback
 * given at construction, so the caller learns which song is playing.
 */
package com.dravitro.manchestercity.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.ui.PlayerNotificationManager.MediaDescriptionAdapter;
import com.dravitro.manchestercity.activity.MainActivity;
import com.dravitro.manchestercity.data.music.Music;

import com.google.android.exoplayer2.Player;

import kotlin.Unit;

import java.util.List;

public final class MusicNotificationAdapter implements MediaDescriptionAdapter {

    private final Context context;
    private final List<Music> songList;
    /**
     * Receives the current window index; the constructor narrows its declared type from
     * Function1<? super Integer, Unit>, which holds because it is only ever invoked with an
     * Integer.
     */
    private final kotlin.jvm.functions.Function1<Integer, Unit> newSongCallback;

    public MusicNotificationAdapter(Context context, List<Music> songList, kotlin.jvm.functions.Function1<? super Integer, Unit> newSongCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(songList, "songList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSongCallback, "newSongCallback");
        this.context = context;
        this.songList = songList;
        this.newSongCallback = (kotlin.jvm.functions.Function1<Integer, Unit>) newSongCallback;
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        Intent openApp = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent,
        // updating it rather than creating another.
        PendingIntent openRun = PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT);
        return openRun;
    }

    @Override
    public CharSequence getCurrentContentTitle(Player player) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        int position = player.getCurrentWindowIndex();
        // The callback fires only while the player is ready, and may fire again each time the
        // title is asked for.
        if (player.getPlaybackState() == Player.STATE_READY) newSongCallback.invoke(position);
        // Assumes songList is in the same order as the player's playlist and at least as long;
        // otherwise the wrong name is shown, or get throws IndexOutOfBoundsException.
        return songList.get(position).getMusicName();
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        // Returns null and never uses the callback, so no large icon is shown or loaded later.
        return null;
    }

    @Override
    public CharSequence getCurrentContentText(Player player) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        return "Cityzens";
    }

    @Override
    public CharSequence getCurrentSubText(Player player) {
        return MediaDescriptionAdapter.super.getCurrentSubText(player);
    }
}
