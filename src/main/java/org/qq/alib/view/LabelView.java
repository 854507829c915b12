/*
 * Draws a square corner ribbon across one of four corners, with text rotated 45 degrees along it.
 * The ribbon is either a diagonal band or, with fillTriangle, a filled half-square. XML attributes
 * are read once in the constructor into fields; setters update those fields and call invalidate so
 * that onDraw repaints from them. onMeasure makes the view square, sizing it from the width spec
 * and the text width. onDraw reuses one Path and two Paints, and sets the text colour and size
 * again on every draw because measureSize also changes textPaint.
 */
package org.qq.alib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import org.qq.alib.R;

public class LabelView extends View {
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path trianglePath = new Path();

    private String text;
    private int textColor;
    private float textSize;
    private boolean textBold;
    private boolean textAllCaps;
    private int bgColor;
    private float minSize;
    private float padding;
    private int gravity;
    private boolean fillTriangle;

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);

        // With centre alignment, the x passed to drawText is the middle of the text, which is how
        // both draw helpers centre it.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * EXACTLY returns the spec size untouched, without the minSize floor. Otherwise the text width
     * plus horizontal padding is scaled by the square root of two, AT_MOST caps it, and minSize
     * then raises it. Example: 60 px of text with 10 + 10 px padding gives 80 × 1.414 = 113; with
     * AT_MOST 100 and minSize 138 the result is 138, because the floor is applied last.
     */
    private int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }

        int hPadding = getPaddingLeft() + getPaddingRight();

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        int textWidth = (int) textPaint.measureText("" + text);

        int retSize = (int) ((textWidth + hPadding) * Math.sqrt(2));
        if (mode == MeasureSpec.AT_MOST) {
            retSize = Math.min(retSize, size);
        }
        retSize = Math.max((int) minSize, retSize);
        return retSize;
    }

    /**
     * Rotates the canvas about the square's centre and shifts the baseline by half of (offset + 2
     * × padding), upward when reverse is true. With offset set to the text height, this centres
     * the text in the band that onDraw paints, whose thickness across the diagonal is textHeight +
     * 2 × padding. Example: textHeight 30 and padding 10 give a shift of 25 px.
     */
    private void drawRotatedTextOffset(int width, float angle, Canvas canvas, float offset, boolean reverse) {
        canvas.save();
        canvas.rotate(angle, width / 2f, width / 2f);
        if (reverse) {
            offset = -(offset + padding * 2) / 2f;
        } else {
            offset = (offset + padding * 2) / 2f;
        }
        // descent + ascent is negative because ascent lies above the baseline, so subtracting half
        // of it lowers the baseline until the glyph box is centred on width / 2.
        float oriBaseLine = width / 2 - (textPaint.descent() + textPaint.ascent()) / 2 + offset;
        // All operands are ints, so this is integer division: a width of 99 with no padding gives
        // a centre x of 49.
        float oriStartX = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight()) / 2;
        // textAllCaps upper-cases only at draw time; the text field keeps its case, so getText
        // returns it unchanged.
        canvas.drawText(textAllCaps ? text.toUpperCase() : text, oriStartX, oriBaseLine, textPaint);
        canvas.restore();
    }

    /**
     * Used for the filled triangle. The text is placed a quarter of the side away from the
     * diagonal, toward the filled corner; reverse gives the negative shift that the two top
     * corners need in the rotated frame. Example: a width of 100 puts the text 25 px off the
     * diagonal.
     */
    private void drawRotatedText(int width, float angle, Canvas canvas, boolean reverse) {
        canvas.save();
        canvas.rotate(angle, width / 2f, width / 2f);
        float offset;
        if (reverse) {
            offset = -width / 4;
        } else {
            offset = width / 4;
        }
        float oriBaseLine = width / 2 - (textPaint.descent() + textPaint.ascent()) / 2 + offset;
        float oriStartX = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight()) / 2;
        canvas.drawText(textAllCaps ? text.toUpperCase() : text, oriStartX, oriBaseLine, textPaint);
        canvas.restore();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView);

        // Defaults: white bold all-caps text at 11sp, 3.5dp padding and the top-left corner.
        text = a.getString(R.styleable.LabelView_lv_text);
        // A label declared without lv_text draws no text.
        if (text == null) text = "";
        textColor = a.getColor(R.styleable.LabelView_lv_text_color, Color.parseColor("#ffffff"));
        textSize = a.getDimension(R.styleable.LabelView_lv_text_size, spToPx(11));
        textBold = a.getBoolean(R.styleable.LabelView_lv_text_bold, true);
        textAllCaps = a.getBoolean(R.styleable.LabelView_lv_text_all_caps, true);
        // fillTriangle is read before minSize because the minSize default depends on it: 35dp for
        // a filled triangle, 50dp for a band.
        fillTriangle = a.getBoolean(R.styleable.LabelView_lv_fill_triangle, false);
        bgColor = a.getColor(R.styleable.LabelView_lv_background_color, Color.parseColor("#FF4081"));
        minSize = a.getDimension(R.styleable.LabelView_lv_min_size, dpToPx(fillTriangle ? 35 : 50));
        padding = a.getDimension(R.styleable.LabelView_lv_padding, dpToPx(3.5f));
        gravity = a.getInt(R.styleable.LabelView_lv_gravity, Gravity.TOP | Gravity.LEFT);

        // After recycle the TypedArray goes back to the framework, so every attribute must already
        // have been read above.
        a.recycle();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3.5dp at density 3 gives 10.5 +
     * 0.5 = 11.
     */
    protected int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same rounding, using scaledDensity, which also reflects the user's font scale setting.
     */
    protected int spToPx(float sp) {
        return (int) (sp * getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Returns pixels, while setMinSize takes dp, so passing this value back into the setter scales
     * it a second time; getPadding and getTextSize behave the same way.
     */
    public float getMinSize() {
        return minSize;
    }

    public float getPadding() {
        return padding;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * gravity must equal one of four exact corner combinations; any other value, including a
     * single flag such as Gravity.TOP, draws nothing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the height as the side length; onMeasure always sets equal sides, so this matches
        // the width.
        int width = getHeight();

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(textBold);
        bgPaint.setColor(bgColor);
        // Full line height from ascent to descent; it sets the band thickness together with the
        // padding.
        float textHeight = textPaint.descent() - textPaint.ascent();
        boolean reverse = false;

        // Filled mode paints the half of the square that lies on the chosen corner's side of a
        // diagonal, then returns before the band code.
        if (fillTriangle) {
            if (gravity == (Gravity.TOP | Gravity.LEFT)) {
                trianglePath.reset();
                trianglePath.moveTo(0, 0);
                trianglePath.lineTo(0, width);
                trianglePath.lineTo(width, 0);
                trianglePath.close();
                canvas.drawPath(trianglePath, bgPaint);
                reverse = true;

                drawRotatedText(width, -45, canvas, reverse);
            } else if (gravity == (Gravity.TOP | Gravity.RIGHT)) {
                trianglePath.reset();
                trianglePath.moveTo(width, 0);
                trianglePath.lineTo(0, 0);
                trianglePath.lineTo(width, width);
                trianglePath.close();
                canvas.drawPath(trianglePath, bgPaint);
                reverse = true;
                drawRotatedText(width, 45, canvas, reverse);
            } else if (gravity == (Gravity.BOTTOM | Gravity.LEFT)) {
                trianglePath.reset();
                trianglePath.moveTo(0, width);
                trianglePath.lineTo(0, 0);
                trianglePath.lineTo(width, width);
                trianglePath.close();
                canvas.drawPath(trianglePath, bgPaint);
                drawRotatedText(width, 45, canvas, reverse);
            } else if (gravity == (Gravity.BOTTOM | Gravity.RIGHT)) {
                trianglePath.reset();
                trianglePath.moveTo(width, width);
                trianglePath.lineTo(0, width);
                trianglePath.lineTo(width, 0);
                trianglePath.close();
                canvas.drawPath(trianglePath, bgPaint);
                drawRotatedText(width, -45, canvas, reverse);
            }
            return;
        }

        // right is how far the band reaches along each edge. A thickness of textHeight + 2 ×
        // padding measured across the diagonal spans that amount × √2 along an edge; for example,
        // textHeight 30 and padding 10 give 50 × 1.414 ≈ 70.7 px.
        double right = (textHeight + padding * 2) * Math.sqrt(2);
        if (gravity == (Gravity.TOP | Gravity.LEFT)) {
            trianglePath.reset();
            // Each branch draws a quadrilateral between the diagonal that cuts off the chosen
            // corner and a parallel line right pixels nearer that corner; here the diagonal runs
            // from (0, width) to (width, 0).
            trianglePath.moveTo(0, (float) (width - right));
            trianglePath.lineTo(0, width);
            trianglePath.lineTo(width, 0);
            trianglePath.lineTo((float) (width - right), 0);
            trianglePath.close();
            canvas.drawPath(trianglePath, bgPaint);
            reverse = true;
            drawRotatedTextOffset(width, -45, canvas, textHeight, reverse);
        } else if (gravity == (Gravity.TOP | Gravity.RIGHT)) {
            trianglePath.reset();
            trianglePath.moveTo(0, 0);
            trianglePath.lineTo((float) right, 0);
            trianglePath.lineTo(width, (float) (width - right));
            trianglePath.lineTo(width, width);
            trianglePath.close();
            canvas.drawPath(trianglePath, bgPaint);
            reverse = true;
            drawRotatedTextOffset(width, 45, canvas, textHeight, reverse);
        } else if (gravity == (Gravity.BOTTOM | Gravity.LEFT)) {
            trianglePath.reset();
            trianglePath.moveTo(0, 0);
            trianglePath.lineTo(0, (float) right);
            trianglePath.lineTo((float) (width - right), width);
            trianglePath.lineTo(width, width);
            trianglePath.close();
            canvas.drawPath(trianglePath, bgPaint);
            drawRotatedTextOffset(width, 45, canvas, textHeight, reverse);
        } else if (gravity == (Gravity.BOTTOM | Gravity.RIGHT)) {
            trianglePath.reset();
            trianglePath.moveTo(0, width);
            trianglePath.lineTo((float) right, width);
            trianglePath.lineTo(width, (float) right);
            trianglePath.lineTo(width, 0);
            trianglePath.close();
            canvas.drawPath(trianglePath, bgPaint);
            drawRotatedTextOffset(width, -45, canvas, textHeight, reverse);
        }
    }

    /**
     * The height spec is ignored and both sides come from the width spec, which keeps the square
     * that onDraw assumes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    /**
     * Each setter stores the value and calls invalidate, so the change appears through onDraw; the
     * measured size is recomputed only on a later layout pass.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setFillTriangle(boolean fillTriangle) {
        this.fillTriangle = fillTriangle;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /**
     * Takes dp and stores the rounded pixel value; setPadding does the same, and setTextSize
     * converts from sp.
     */
    public void setMinSize(float minSize) {
        this.minSize = dpToPx(minSize);
        invalidate();
    }

    public void setPadding(float padding) {
        this.padding = dpToPx(padding);
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
        invalidate();
    }

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = spToPx(textSize);
        invalidate();
    }
}
