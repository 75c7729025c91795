/*
 * Wraps an inflated music player layout, whose root must be a RelativeLayout, and holds direct
 * references to its buttons, seek bar, logo and its time and title texts. The static bind method
 * looks up each child by id in a fixed order and passes the results to the private constructor, so
 * callers get either a fully populated instance or an exception. getRoot returns the same view
 * that was passed to bind.
 */
package com.dravitro.manchestercity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravitro.manchestercity.R;

public final class MusicPlayerBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The view passed to bind and returned by getRoot; it is the same object as rootLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView playStopButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final LinearLayout mainLayout;

    /**
     * Not looked up by id: bind casts the root itself, so this field and rootView always point to
     * one view.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageView teamLogo;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final TextView musicNameText;

    @NonNull
    public final TextView startTimeText;

    private MusicPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nextButton,
            @NonNull ImageView playStopButton, @NonNull ImageView previousButton,
            @NonNull LinearLayout mainLayout, @NonNull RelativeLayout rootLayout,
            @NonNull SeekBar seekBar, @NonNull ImageView teamLogo, @NonNull TextView endTimeText,
            @NonNull TextView musicNameText, @NonNull TextView startTimeText) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.playStopButton = playStopButton;
        this.previousButton = previousButton;
        this.mainLayout = mainLayout;
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.teamLogo = teamLogo;
        this.endTimeText = endTimeText;
        this.musicNameText = musicNameText;
        this.startTimeText = startTimeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * If the root is not a RelativeLayout, the cast for rootLayout throws ClassCastException,
     * unless an earlier lookup has already broken out.
     */
    @NonNull
    public static MusicPlayerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was missing.
        int id;
        // Lookups run in a fixed order and stop at the first null; if img_next is found but
        // img_play_stop is not, id stays R.id.img_play_stop and the later ids are never checked.
        missingId: {
            id = R.id.img_next;
            ImageView nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.img_play_stop;
            ImageView playStopButton = rootView.findViewById(id);
            if (playStopButton == null) {
                break missingId;
            }

            id = R.id.img_previous;
            ImageView previousButton = rootView.findViewById(id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.layout_main;
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.seek_bar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.team_logo;
            ImageView teamLogo = rootView.findViewById(id);
            if (teamLogo == null) {
                break missingId;
            }

            id = R.id.text_end;
            TextView endTimeText = rootView.findViewById(id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.text_music;
            TextView musicNameText = rootView.findViewById(id);
            if (musicNameText == null) {
                break missingId;
            }

            id = R.id.text_start;
            TextView startTimeText = rootView.findViewById(id);
            if (startTimeText == null) {
                break missingId;
            }

            return new MusicPlayerBinding((RelativeLayout) rootView, nextButton, playStopButton,
                    previousButton, mainLayout, rootLayout, seekBar, teamLogo, endTimeText,
                    musicNameText, startTimeText);
        }
        // Reached only through a break; getResourceName gives the package:type/entry form, so the
        // message reads like "Missing required view with ID: <package>:id/img_play_stop".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
