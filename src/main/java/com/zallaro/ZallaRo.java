/*
 * Draws an animated circular progress stroke on a square arc fitted inside the view. onSizeChanged
 * builds the closed arc path and measures its length, and onDraw cuts segments of it with
 * PathMeasure, painting them in head, tail and middle colours chosen by progress. The animator
 * built in the constructor runs from 0 to 2 forever; it starts on window attachment and is
 * cancelled on detachment. Below startThreshold a single white arc grows, and above it the
 * coloured phases take over.
 */
package com.zallaro;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import listeners.ProgressUpdateListener;

import app.update.CoreUtils;

import interpolators.TensionInterpolator;

public class ZallaRo extends View {
    public int duration;

    public int headColor;

    public int tailColor;

    public int middleColor;

    public float tension;

    public float strokeWidth;

    public int startAngle;

    public RectF arcBounds;

    public Paint paint;

    public Path path;

    public PathMeasure pathMeasure;

    public ValueAnimator animator;

    /**
     * Circumference of the arc path, set in onSizeChanged; every segment in onDraw is a fraction
     * of it, so nothing is drawn before the first size change.
     */
    public float pathLength;

    public float progress;

    /**
     * 1st : from 0 to 0.6
     * from 0.6 to 1
     * <p/>
     * 2nd :from 0 to 0.6
     * from 0.3 to 0.7
     * from 0.6 to 1
     * from 0.95 to 1
     * <p/>
     * 3rd :
     * from 0 to 0.6
     * from 0.3 to 0.7
     * from 0.6 to 1
     * from 0.42 to 1
     * from 0.95 to 1
     */
    public float firstPhaseEnd = 1.21f;

    /**
     * Below this, progress draws the white sweep; at or above it, curProgress = progress − 1
     * drives the coloured phases, running 0 to 1 for progress 1 to 2.
     */
    public float startThreshold;

    public float secondPhaseEnd = 1.42f;

    public ProgressUpdateListener updateListener = new ProgressUpdateListener(this, 7);

    /**
     * Defaults come first so each unset styled attribute keeps them; indices read: 0 duration, 1
     * head colour, 2 tension, 3 tail colour, 4 start angle, 5 stroke width, 6 middle colour.
     */
    public ZallaRo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);

        duration = 2000;
        progress = 0f;

        startThreshold = 1f;
        headColor = Color.WHITE;
        tailColor = Color.BLUE;
        middleColor = Color.YELLOW;
        strokeWidth = 15f;
        startAngle = -90;
        tension = 0.45f;

        TypedArray a = context.obtainStyledAttributes(attrs, CoreUtils.mclvAttrs);
        duration = a.getInteger(0, duration);
        headColor = a.getColor(1, headColor);
        tailColor = a.getColor(3, tailColor);
        middleColor = a.getColor(6, middleColor);
        tension = a.getFloat(2, tension);
        strokeWidth = a.getDimension(5, strokeWidth);
        startAngle = a.getInt(4, startAngle);
        a.recycle();

        arcBounds = new RectF();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        path = new Path();
        pathMeasure = new PathMeasure();

        // Duration and tension are copied into the animator here, so later changes to those fields
        // do not affect it.
        animator = ValueAnimator.ofFloat(0f, 2f).setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new TensionInterpolator(tension));
        animator.addUpdateListener(updateListener);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (progress >= startThreshold) {
            float curProgress = progress - startThreshold;
            // First phase, curProgress below 0.21: the tail runs from the path start to
            // curProgress / 0.6 of its length, e.g. 0.12 gives 0.2 of the circle.
            if (progress < firstPhaseEnd) {
                float endProgress = clampRatio(curProgress, 0.6f);
                paint.setColor(tailColor);
                float length = endProgress * pathLength;
                Path mPath = new Path();
                pathMeasure.getSegment(0f, length, mPath, true);
                canvas.drawPath(mPath, paint);
            } else if (progress < secondPhaseEnd) {
                // Second phase: the tail start is easeOffset(0.3, curProgress / 0.7), zero at
                // curProgress 0.21 (0.3 × 0.7), so the tail starts shrinking exactly at the phase
                // boundary.
                float endProgress = clampRatio(curProgress, 0.6f);
                // draw tail progress
                float startProgress = clampRatio(curProgress, 0.7f);
                paint.setColor(tailColor);
                float mstartProgress = easeOffset(0.3f, startProgress);
                float startPosition = mstartProgress * pathLength;
                float endPosition = endProgress * pathLength;
                Path mPath = new Path();
                // getSegment pins negative starts to 0 and draws nothing once start reaches end;
                // the tail end is full from curProgress 0.6 and its start from 0.7.
                pathMeasure.getSegment(startPosition, endPosition, mPath, true);
                canvas.drawPath(mPath, paint);

                // draw middle progress
                float mendProgress = clampRatio(curProgress, 0.95f);
                paint.setColor(middleColor);
                // 0.22105263 is 0.21 / 0.95, so the middle segment has zero length at curProgress
                // 0.21 and covers the circle from 0.95.
                float mLength = easeOffset(0.22105263f, mendProgress) * pathLength;
                Path mPath1 = new Path();
                pathMeasure.getSegment(0f, mLength, mPath1, true);
                canvas.drawPath(mPath1, paint);
            } else {
                float endProgress = clampRatio(curProgress, 0.6f);
                // draw tail progress
                float startProgress = clampRatio(curProgress, 0.7f);
                paint.setColor(tailColor);
                float mstartProgress = easeOffset(0.3f, startProgress);
                float startPosition = mstartProgress * pathLength;
                float endPosition = endProgress * pathLength;
                Path mPath = new Path();
                pathMeasure.getSegment(startPosition, endPosition, mPath, true);
                canvas.drawPath(mPath, paint);

                // draw middle progress
                float mendProgress = clampRatio(curProgress, 0.95f);
                paint.setColor(middleColor);
                // Third phase: the middle start is (curProgress − 0.42) / 0.58, zero at the
                // boundary and full at curProgress 1, so the middle segment closes up as the cycle
                // ends.
                mstartProgress = easeOffset(0.42f, curProgress);
                startPosition = mstartProgress * pathLength;
                endPosition = easeOffset(0.22105263f, mendProgress) * pathLength;
                Path mPath1 = new Path();
                pathMeasure.getSegment(startPosition, endPosition, mPath1, true);
                canvas.drawPath(mPath1, paint);
            }

            // draw head progress
            paint.setColor(headColor);
            // The head fills from where the tail ends to the path end; from curProgress 0.6 its
            // start equals pathLength and no head is drawn.
            float endProgress = clampRatio(curProgress, 0.6f);
            float mlength = endProgress * pathLength;
            Path mPath1 = new Path();
            pathMeasure.getSegment(mlength, pathLength, mPath1, true);
            canvas.drawPath(mPath1, paint);
        } else {
            paint.setColor(Color.WHITE);
            // The white sweep covers 0.5 × p × (3 − p) of the circle: 0 at p 0, 0.625 at p 0.5 and
            // the whole circle at p 1.
            float opt = 0.5f * progress;
            float mLength = opt * (3f - progress) * pathLength;
            Path mPath1 = new Path();
            pathMeasure.getSegment(0f, mLength, mPath1, true);
            canvas.drawPath(mPath1, paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        // Insets by half the stroke so the round-capped stroke stays inside, and splits the longer
        // side's excess so the arc stays a centred circle; w 300, h 200, stroke 15, no padding
        // gives bounds 57.5, 7.5, 242.5, 192.5, a 185 square.
        float swh = strokeWidth / 2f;
        float paddingStart = (float) this.getPaddingLeft();
        float paddingEnd = (float) this.getPaddingRight();
        float paddingTop = (float) this.getPaddingTop();
        float paddingBottom = (float) this.getPaddingBottom();
        if (w > h) {
            float incY = (float) (w - h) / 2f;
            this.arcBounds.set(paddingStart + swh + incY, paddingTop + swh, (float) w - swh - paddingEnd - incY,
                    (float) h - swh - paddingBottom);
        } else {
            float incX = (float) (h - w) / 2f;
            this.arcBounds.set(paddingStart + swh, paddingTop + swh + incX, (float) w - swh - paddingEnd,
                    (float) h - swh - paddingBottom - incX);
        }

        path.addArc(arcBounds, (float) startAngle, 360f);
        pathMeasure.setPath(path, true);
        // One full 360-degree arc from startAngle, so pathLength is the circumference, about 581
        // for the 185 square; the default −90 starts it at the top.
        pathLength = pathMeasure.getLength();
    }

    /**
     * Returns (input − eased) / (1 − eased), mapping eased..1 onto 0..1 and going negative below
     * eased; eased 0.3 and input 0.65 give 0.5.
     */
    public static float easeOffset(float eased, float input) {
        return (1f - (1f / (1f - eased))) + (input * (1f / (1f - eased)));
    }

    /**
     * Returns input / ratio capped at 1 but not floored; 0.3 with ratio 0.6 gives 0.5, and any
     * input from 0.6 gives 1.
     */
    public static float clampRatio(float input, float ratio) {
        float output = input / ratio;
        if (output > 1f) {
            return 1f;
        }
        return output;
    }
}
