/*
 * Draws an HSV color picker: a hue and saturation disc in the center, a ring whose left half shows
 * the current color and whose right half runs from black at the top to the full-brightness hue at
 * the bottom, and a triangle outside the ring that marks the value. All three components live in
 * hsvColor; touch handling, setColor and state restore write it, and onDraw reads it.
 * onSizeChanged derives every radius from the width and prebuilds the disc bitmap, ring paths and
 * shade rotation, so it must run before onDraw. The change listener fires when a gesture ends, not
 * while dragging.
 */
package com.ixvoro.lockscreen.view.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorsPickerView extends View {
    /**
     * Pixel radii set in onSizeChanged. For a 1000 px width they are outer 440, inner 340 and
     * wheel 290.
     */
    private int innerRadius;
    private int outerRadius;
    private int wheelRadius;
    /**
     * Also the triangle's length from tip to base. It is an integer 4% of the width, so it is zero
     * below 25 px, and onDraw then skips the triangle.
     */
    private int ringWidth;

    private Paint wheelPaint;
    private Paint shadePaint;
    private Paint indicatorPaint;
    private Paint borderPaint;
    private Paint colorPaint;
    private Bitmap wheelBitmap;

    private Path leftPath;
    private Path rightPath;
    private Path trianglePath;
    private RectF outerRect;
    private RectF innerRect;
    private RectF thumbRect;

    private Matrix rotationMatrix;
    /**
     * Hue in degrees, saturation and value in 0..1; the initial values give white.
     */
    private float[] hsvColor = {0, 0, 1};
    private Paint trianglePaint;

    public ColorsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private Bitmap createWheelBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] colors = new int[13];
        // Saturation and value are fixed at full, so only the hue varies along the sweep.
        float[] hsvColor = {0, 1, 1};
        for (int i = 0; i < colors.length; i++) {
            // Hue at sweep step i, counted clockwise from 3 o'clock in 30-degree steps: i=0 gives
            // 180 and i=6 gives 0. This matches the hue onTouchEvent computes from the touch
            // angle.
            hsvColor[0] = (i * 30 + 180) % 360;
            colors[i] = Color.HSVToColor(hsvColor);
        }
        // Ending the sweep on its first color avoids a seam at 3 o'clock.
        colors[colors.length - 1] = colors[0];
        SweepGradient s1 = new SweepGradient(width / 2, height / 2, colors, null);
        // White at the center fades to transparent at wheelRadius and is drawn over the hues, so
        // saturation falls toward the middle.
        RadialGradient r2 = new RadialGradient(width / 2, height / 2, wheelRadius, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        ComposeShader alphaWheelShader = new ComposeShader(s1, r2, PorterDuff.Mode.SRC_OVER);
        wheelPaint.setShader(alphaWheelShader);
        Canvas can = new Canvas(bitmap);
        can.drawCircle(width / 2, height / 2, wheelRadius, wheelPaint);
        return bitmap;
    }

    private void drawTriangle(Canvas canvas) {
        int w2 = getWidth() / 2;
        int h2 = getHeight() / 2;
        // Same angle as the indicator line: value 0 points straight up, 0.5 to 3 o'clock and 1
        // straight down, since y grows downward.
        double angle = (hsvColor[2] - 0.5f) * Math.PI;
        // Half of the triangle's opening angle is PI / 96
        double angle1 = angle + Math.PI / 96;
        double angle2 = angle - Math.PI / 96;
        // The tip touches the outer edge of the ring, and the base lies ringWidth further out.
        float x1 = (float) (outerRadius * Math.cos(angle));
        float y1 = (float) (outerRadius * Math.sin(angle));
        float x2 = (float) ((outerRadius + ringWidth) * Math.cos(angle1));
        float y2 = (float) ((outerRadius + ringWidth) * Math.sin(angle1));
        float x3 = (float) ((outerRadius + ringWidth) * Math.cos(angle2));
        float y3 = (float) ((outerRadius + ringWidth) * Math.sin(angle2));

        trianglePath.reset();
        trianglePath.moveTo(w2 + x1, h2 + y1);
        trianglePath.lineTo(w2 + x2, h2 + y2);
        trianglePath.lineTo(w2 + x3, h2 + y3);
        trianglePath.lineTo(w2 + x1, h2 + y1);
        // Fills with the current color, then outlines in black with the same paint, so the style
        // and color are reset on each call.
        trianglePaint.setColor(Color.HSVToColor(hsvColor));
        trianglePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(trianglePath, trianglePaint);
        trianglePaint.setStyle(Paint.Style.STROKE);
        trianglePaint.setStrokeJoin(Paint.Join.ROUND);
        trianglePaint.setColor(Color.BLACK);
        canvas.drawPath(trianglePath, trianglePaint);
    }

    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setARGB(128, 0, 0, 0);
        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(2);
        trianglePaint = new Paint();
        wheelPaint = new Paint();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);
        shadePaint = new Paint();
        shadePaint.setAntiAlias(true);
        shadePaint.setDither(true);
        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);
        leftPath = new Path();
        rightPath = new Path();
        trianglePath = new Path();
        outerRect = new RectF();
        innerRect = new RectF();
        thumbRect = new RectF();
    }

    /**
     * @return current color
     */
    public int getColor() {
        // Built from hsvColor on each call; HSVToColor returns an opaque color.
        return Color.HSVToColor(hsvColor);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        int w2 = getWidth() / 2;
        int h2 = getHeight() / 2;
        // The bitmap is 2*wheelRadius on each side, so this offset centers it on the view.
        canvas.drawBitmap(wheelBitmap, w2 - wheelRadius, h2 - wheelRadius, null);
        colorPaint.setColor(Color.HSVToColor(hsvColor));
        canvas.drawPath(leftPath, colorPaint);
        // Full value here, so the gradient runs evenly from black to the full-brightness hue to
        // white.
        float[] shadeHsv = {hsvColor[0], hsvColor[1], 1.0f};
        Shader wheelSaturationShader = new SweepGradient(
                /* cx= */ w2,
                /* cy= */ h2,
                new int[]{0xFF000000, Color.HSVToColor(shadeHsv), 0xFFFFFFFF},
                null);
        // Rotating by 270 moves the gradient start from 3 o'clock to the top. Black then sits at
        // the top of the right half and the full color at the bottom, where values 0 and 1 point.
        wheelSaturationShader.setLocalMatrix(rotationMatrix);
        shadePaint.setShader(wheelSaturationShader);
        canvas.drawPath(rightPath, shadePaint);
        double rns = (float) Math.toRadians(hsvColor[0]);
        // Negated to match touch handling, which adds 180 to the touch angle: hue 180 at full
        // saturation puts the thumb wheelRadius to the right of center.
        double sx = -Math.cos(rns) * hsvColor[1] * wheelRadius;
        double sy = -Math.sin(rns) * hsvColor[1] * wheelRadius;
        // Used as the side of a square centered on the thumb point; a wheelRadius of 290 gives
        // about 21.75 px.
        float thumbRadius = wheelRadius * 0.075f;
        float thumbLeft = (int) ((int) sx + w2 - thumbRadius / 2);
        float thumbTop = (int) ((int) sy + h2 - thumbRadius / 2);
        thumbRect.set(
                thumbLeft,
                thumbTop,
                thumbLeft + thumbRadius,
                thumbTop + thumbRadius);
        canvas.drawOval(thumbRect, borderPaint);
        // A gray with the inverted value keeps the line visible against the shade: value 0.2 gives
        // a 0.8 gray.
        float[] invertedColor = {0, 0, 1 - hsvColor[2]};
        indicatorPaint.setColor(Color.HSVToColor(invertedColor));
        double ans = (hsvColor[2] - 0.5f) * Math.PI;
        float cosA = (float) Math.cos(ans);
        float sinA = (float) Math.sin(ans);
        canvas.drawLine(
                w2 + innerRadius * cosA,
                h2 + innerRadius * sinA,
                w2 + outerRadius * cosA,
                h2 + outerRadius * sinA,
                indicatorPaint);
        if (ringWidth > 0)
            drawTriangle(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure modes are ignored, and the smaller offered size is used for both sides.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The ColorPickerView is always a circle
        int size = Math.min(widthSize, heightSize);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Replaces the array with the one saved under "color" by onSaveInstanceState.
            hsvColor = bundle.getFloatArray("color");
            // Unwraps the parent's state so the base View restores its own part.
            state = bundle.getParcelable("super");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putFloatArray("color", hsvColor);
        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        int w2 = width / 2;
        int h2 = height / 2;
        // Every size is an integer percentage of the width. onMeasure makes the view square, so
        // the height is used only for the center.
        int wheelWidth = width * 5 / 100;
        int ringMargin = width * 2 / 100;
        ringWidth = width * 4 / 100;
        int ringTriangleMargin = width * 10 / 100;

        // For width 1000: 500 - 20 - 40 = 440 outer, 440 - 100 = 340 inner, 340 - 50 = 290 wheel.
        outerRadius = w2 - ringMargin - ringWidth;
        innerRadius = outerRadius - ringTriangleMargin;
        wheelRadius = innerRadius - wheelWidth;
        outerRect.set(
                w2 - outerRadius, h2 - outerRadius, w2 + outerRadius, h2 + outerRadius);
        innerRect.set(
                w2 - innerRadius, h2 - innerRadius, w2 + innerRadius, h2 + innerRadius);
        // The disc bitmap is rebuilt on every size change because its radius depends on the width.
        wheelBitmap = createWheelBitmap(2 * wheelRadius, 2 * wheelRadius);
        rotationMatrix = new Matrix();
        rotationMatrix.preRotate(270, w2, h2);
        // Angles run clockwise from 3 o'clock, with 270 at the top. The outer arc sweeps
        // counter-clockwise to the bottom and the inner arc returns, giving the left half-ring.
        // rightPath mirrors it. Both are rebuilt for the new size.
        leftPath.reset();
        rightPath.reset();
        leftPath.arcTo(outerRect, 270, -180);
        leftPath.arcTo(innerRect, 90, 180);
        rightPath.arcTo(outerRect, 270, 180);
        rightPath.arcTo(innerRect, 90, -180);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Offsets from the center. Since y grows downward, atan2 on them gives an angle
                // measured clockwise from 3 o'clock.
                int cx = x - getWidth() / 2;
                int cy = y - getHeight() / 2;
                double d = Math.sqrt(cx * cx + cy * cy);
                if (d <= wheelRadius) {
                    // Adding 180 maps atan2's -180..180 range onto 0..360 hue.
                    hsvColor[0] = (float) (Math.toDegrees(Math.atan2(cy, cx)) + 180);
                    hsvColor[1] = Math.max(0f, Math.min(1f, (float) (d / wheelRadius)));
                } else if (x >= getWidth() / 2 && d >= innerRadius) {
                    // The top of the ring gives 0, 3 o'clock gives 0.5 and the bottom gives 1.
                    hsvColor[2] = (float) Math.max(0.0, Math.min(1.0, 0.5 + (Math.atan2(cy, cx) / Math.PI)));
                } else {
                    // Touches in the gap between the disc and the ring, or on the left half, are
                    // consumed with no change.
                    return true;
                }

                invalidate();
                break;
            default:
                // Runs for any other action, such as ACTION_UP, so the listener gets the final
                // color once per gesture end.
                if (colorChangeListener != null)
                    colorChangeListener.onColorChanged(getColor());
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * @param color Color as an ARGB value.
     */
    public void setColor(int color) {
        // Writes into the existing array and redraws; the change listener is not called.
        Color.colorToHSV(color, hsvColor);
        invalidate();
    }

    private ColorChangeListener colorChangeListener;

    public void setOnColorChange(ColorChangeListener listener) {
        colorChangeListener = listener;
    }

    public interface ColorChangeListener {
        void onColorChanged(int color);
    }
}
