// Stand-in for SimpleRatingBar 1.5.x BaseRatingBar (not served): five stars in a row; tapping star n sets the rating
// to n and tells the listener (fromUser = true).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;

    private final ImageView[] stars = new ImageView[NUM_STARS];
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            final int value = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(v -> changeRating(value));
            stars[i] = star;
            addView(star);
        }
        showRating();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    private void changeRating(float newRating) {
        rating = newRating;
        showRating();
        if (listener != null) {
            listener.onRatingChange(this, rating, true);
        }
    }

    private void showRating() {
        for (int i = 0; i < NUM_STARS; i++) {
            stars[i].setImageResource(i < rating ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }
}
