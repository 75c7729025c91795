package com.dravitro.manchestercity.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.ui.l_2;
import com.google.android.exoplayer2.ui.m_2;
import com.dravitro.manchestercity.activity.MainActivity;
import com.dravitro.manchestercity.data.music.Music;

import d.e.b.b.s2;

import i.u;

import java.util.List;

public final class MusicNotificationAdapter implements l_2.e_2 {

    private final Context context;
    private final List<Music> songList;
    private final i.a0.c.l_2<Integer, u> newSongCallback;

    /**
     * The callback's wildcard type is narrowed by an unchecked cast; it is only ever called with
     * an Integer.
     */
    public MusicNotificationAdapter(Context context, List<Music> songList, i.a0.c.l_2<? super Integer, u> newSongCallback) {
        i.a0.d.l_2.e(context, "context");
        i.a0.d.l_2.e(songList, "songList");
        i.a0.d.l_2.e(newSongCallback, "newSongCallback");
        this.context = context;
        this.songList = songList;
        this.newSongCallback = (i.a0.c.l_2<Integer, u>) newSongCallback;
    }

    @Override
    public PendingIntent a(s2 player) {
        i.a0.d.l_2.e(player, "player");
        Intent openApp = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and updates the same
        // PendingIntent.
        PendingIntent openRun = PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT);
        return openRun;
    }

    @Override
    public CharSequence b(s2 player) {
        i.a0.d.l_2.e(player, "player");
        // The title comes from songList at the player's position, so the list must match the
        // playlist order or get throws IndexOutOfBoundsException.
        int position = player.t();
        // The callback fires only while the player state is 3, and may fire again each time the
        // title is asked for.
        if (player.S() == 3) newSongCallback.b(position);
        return songList.get(position).getMusicName();
    }

    @Override
    public Bitmap c(s2 player, l_2.b_2 callback) {
        i.a0.d.l_2.e(player, "player");
        i.a0.d.l_2.e(callback, "callback");
        // No artwork is ever supplied, so the callback is never used.
        return null;
    }

    @Override
    public CharSequence d(s2 player) {
        i.a0.d.l_2.e(player, "player");
        // A fixed string is always returned whatever the track.
        return "Cityzens";
    }

    @Override
    public CharSequence e(s2 player) {
        // Delegates to the interface's default implementation.
        return m_2.a(this, player);
    }
}
