/*
 * Draws the AppCompat drawer toggle glyph, a horizontal shaft with two angled strokes whose shape
 * changes with progress. The constructor reads colour, stroke thickness, gaps and lengths from the
 * theme's drawerArrowStyle once. draw rebuilds the single Path from these fields on each call,
 * then centres and rotates the canvas according to direction, layout direction, spinBars and
 * flipped. The setters invalidate only when a value really changes, except setColorFilter.
 */
package app.ui.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import util.PreferenceUtils;

import androidx.appcompat.R;
import androidx.core.graphics.drawable.DrawableCompat;


public final class ArrowToggleDrawable extends Drawable {
    /**
     * 45 degrees is the angle of each arrow head stroke, and it is also used to project half the
     * stroke width into strokeOffset.
     */
    public static final float ARROW_ANGLE_RADIANS = ((float) Math.toRadians(45.0d));
    public float arrowHeadLength;
    public float arrowShaftLength;
    public float barLength;
    public final int drawableSize;
    public boolean flipped = false;
    public float gapBetweenBars;
    /**
     * Direction 0 never points right and 1 always does. 3 points right when DrawableCompat.a(this) is 0,
     * other values when it is 1.
     */
    public int direction = 2;
    public final Paint paint = new Paint();
    public final Path path = new Path();
    /**
     * Mixing factor passed to PreferenceUtils.lerp for each shape value in draw.
     */
    public float progress;
    public boolean spinBars;
    /**
     * Half the stroke width projected at 45 degrees; for example, thickness 2 gives cos(45°)·1 ≈
     * 0.707. draw uses it to trim the shaft ends and to offset the head strokes.
     */
    public float strokeOffset;

    public ArrowToggleDrawable(Context context) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setAntiAlias(true);
        // Attributes come from the theme's drawerArrowStyle and fall back to AppCompat's base
        // toggle style; a missing attribute yields the 0 or true defaults below.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        int color = obtainStyledAttributes.getColor(R.styleable.DrawerArrowToggle_color, 0);
        // Each value is applied, followed by invalidateSelf, only when it differs from the current
        // paint state, the same pattern the setters use.
        if (color != this.paint.getColor()) {
            this.paint.setColor(color);
            invalidateSelf();
        }
        float barThickness = obtainStyledAttributes.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0f);
        if (this.paint.getStrokeWidth() != barThickness) {
            this.paint.setStrokeWidth(barThickness);
            this.strokeOffset = (float) (Math.cos((double) ARROW_ANGLE_RADIANS) * ((double) (barThickness / 2.0f)));
            invalidateSelf();
        }
        boolean spinEnabled = obtainStyledAttributes.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true);
        if (this.spinBars != spinEnabled) {
            this.spinBars = spinEnabled;
            invalidateSelf();
        }
        // Gap, bar length and arrow head length are rounded to whole pixels, while the shaft
        // length keeps its fractional value.
        float gapSize = (float) Math.round(obtainStyledAttributes.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0f));
        if (gapSize != this.gapBetweenBars) {
            this.gapBetweenBars = gapSize;
            invalidateSelf();
        }
        this.drawableSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.barLength = (float) Math.round(obtainStyledAttributes.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0f));
        this.arrowHeadLength = (float) Math.round(obtainStyledAttributes.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.arrowShaftLength = obtainStyledAttributes.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0f);
        // The TypedArray must be recycled, and only after every attribute above has been read from
        // it.
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int direction = this.direction;
        // Whether the arrow points right for the configured direction and the layout direction
        boolean pointsRight = direction != 0 && (direction == 1 || (direction != 3 ? DrawableCompat.getLayoutDirection(this) == 1 : DrawableCompat.getLayoutDirection(this) == 0));
        // sqrt(2·h²) is h·√2, the diagonal of a square with side arrowHeadLength; for h = 8 it is
        // about 11.31.
        float arrowHeadBarLength = PreferenceUtils.lerp((float) Math.sqrt((double) (this.arrowHeadLength * this.arrowHeadLength * 2.0f)), this.barLength, this.progress);
        float arrowShaft = PreferenceUtils.lerp(this.arrowShaftLength, this.barLength, this.progress);
        float arrowShaftCut = (float) Math.round(this.strokeOffset * this.progress);
        float rotation = PreferenceUtils.lerp(ARROW_ANGLE_RADIANS, 0.0f, this.progress);
        float canvasRotation = PreferenceUtils.lerp(pointsRight ? 180.0f : 0.0f, pointsRight ? 0.0f : -180.0f, this.progress);
        // At a rotation of 45 degrees both components of an 11.31 px stroke round back to 8, so
        // the head spans arrowHeadLength across and down.
        float arrowWidth = (float) Math.round(((double) arrowHeadBarLength) * Math.cos((double) rotation));
        float arrowHeight = (float) Math.round(((double) arrowHeadBarLength) * Math.sin((double) rotation));
        // rewind clears the old contours but keeps the Path's storage, since the same Path is
        // rebuilt on every draw.
        this.path.rewind();
        // Distance between bar centre lines: the gap plus one stroke width.
        float barGap = this.gapBetweenBars + this.paint.getStrokeWidth();
        float barOffset = PreferenceUtils.lerp(-this.strokeOffset, barGap, this.progress);
        // The shaft is centred on x = 0, and arrowShaftCut trims it by the same amount at both
        // ends.
        float shaftStart = (-arrowShaft) / 2.0f;
        this.path.moveTo(shaftStart + arrowShaftCut, 0.0f);
        this.path.rLineTo(arrowShaft - (arrowShaftCut * 2.0f), 0.0f);
        // Both head strokes start at the left end of the shaft, mirrored above and below it by
        // barOffset, so the unrotated path points left.
        this.path.moveTo(shaftStart, barOffset);
        this.path.rLineTo(arrowWidth, arrowHeight);
        this.path.moveTo(shaftStart, -barOffset);
        this.path.rLineTo(arrowWidth, -arrowHeight);
        this.path.close();
        // The canvas is saved before it is translated and rotated, so restore hands the caller
        // back its own transform.
        canvas.save();
        float strokeWidth = this.paint.getStrokeWidth();
        float height = ((float) bounds.height()) - (3.0f * strokeWidth);
        // Example: a bounds height of 24 with stroke 2 and gap 3 gives a height of 18, then
        // (int)(18 − 6) = 12 and 12 / 4 * 2 = 6 by integer division, so yOffset = 3 + 3 + 6 = 12,
        // the vertical centre. The integer steps keep that last term an even whole number.
        float yOffset = (strokeWidth * 1.5f) + this.gapBetweenBars + (float) (((int) (height - (2.0f * this.gapBetweenBars))) / 4 * 2);
        canvas.translate((float) bounds.centerX(), yOffset);
        // With spinBars the rotation follows canvasRotation, negated when flipped and pointsRight
        // differ; without spinBars the glyph is only turned 180 degrees when it must point right.
        if (this.spinBars) {
            canvas.rotate(canvasRotation * ((float) (this.flipped ^ pointsRight ? -1 : 1)));
        } else if (pointsRight) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    public final void setFlipped(boolean flipped) {
        if (this.flipped != flipped) {
            this.flipped = flipped;
            invalidateSelf();
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.drawableSize;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawableSize;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, matching antialiased strokes that leave partly
        // transparent pixels.
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
        if (alpha != this.paint.getAlpha()) {
            this.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        // Unlike the other setters, this always invalidates, even when the same filter is set
        // again.
        invalidateSelf();
    }
}
