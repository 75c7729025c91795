// Stand-in for ArchedImageProgressBar 1.01 (not served): a view drawing a filled circle, the image inside it and an
// arc turning around it while shown.
package com.mrtyvz.archedimageprogress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArchedImageProgressBar extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint archPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF archBounds = new RectF();
    private final Rect imageBounds = new Rect();
    private Bitmap image;
    private float imagePadding;
    private int archLength = 90;
    private int archSpeed = 5;
    private float startAngle;

    public ArchedImageProgressBar(Context context) {
        this(context, null);
    }

    public ArchedImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.WHITE);
        archPaint.setColor(Color.GRAY);
        archPaint.setStyle(Paint.Style.STROKE);
        archPaint.setStrokeCap(Paint.Cap.ROUND);
        archPaint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
    }

    /** The image is drawn inside the circle, padding pixels in from the arc. */
    public void setProgressImage(Bitmap image, float padding) {
        this.image = image;
        this.imagePadding = padding;
        invalidate();
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setArchColor(int color) {
        archPaint.setColor(color);
        invalidate();
    }

    public int getArchLength() {
        return archLength;
    }

    /** Arc length in degrees. */
    public void setArchLength(int archLength) {
        this.archLength = archLength;
        invalidate();
    }

    public float getArchStroke() {
        return archPaint.getStrokeWidth();
    }

    public void setArchStroke(float archStroke) {
        archPaint.setStrokeWidth(archStroke);
        invalidate();
    }

    public int getArchSpeed() {
        return archSpeed;
    }

    /** Degrees the arc turns per frame. */
    public void setArchSpeed(int archSpeed) {
        this.archSpeed = archSpeed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = archPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= stroke) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        if (image != null) {
            int inner = Math.max(0, Math.round(radius - stroke / 2f - imagePadding));
            imageBounds.set(Math.round(cx) - inner, Math.round(cy) - inner, Math.round(cx) + inner, Math.round(cy) + inner);
            canvas.drawBitmap(image, null, imageBounds, imagePaint);
        }
        archBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(archBounds, startAngle, archLength, false, archPaint);
        if (isShown()) {
            startAngle = (startAngle + archSpeed) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
