// Stand-in for SmileyRating's SmileyRatingView, so the app runs under Robolectric; not the real library.
package dev.yuganshtyagi.smileyrating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws a plain face: a filled circle whose colour goes from red (rating 0) to green (rating 5). */
public class SmileyRatingView extends View {

    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eyePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float smiley;

    public SmileyRatingView(Context context) {
        super(context);
        eyePaint.setColor(Color.BLACK);
    }

    public SmileyRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eyePaint.setColor(Color.BLACK);
    }

    public void setSmiley(float rating) {
        smiley = rating;
        invalidate();
    }

    public float getSmiley() {
        return smiley;
    }

    /** Face colour for the current rating, clamped to 0..5. */
    int faceColor() {
        float t = Math.max(0f, Math.min(5f, smiley)) / 5f;
        return Color.rgb(Math.round(255 * (1 - t)), Math.round(255 * t), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        facePaint.setColor(faceColor());
        canvas.drawCircle(cx, cy, radius, facePaint);
        float eye = radius / 8f;
        canvas.drawCircle(cx - radius / 3f, cy - radius / 4f, eye, eyePaint);
        canvas.drawCircle(cx + radius / 3f, cy - radius / 4f, eye, eyePaint);
    }
}
