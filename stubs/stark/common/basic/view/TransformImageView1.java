// Stand-in for the maker's view (stark.common.basic.view, not served): a square ImageView showing
// its image fitted to the centre, which makeScale and makeRotation then zoom and turn about the
// view's centre.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TransformImageView1 extends ImageView {
    /** Zoom and rotation applied after the fit. */
    private final Matrix mTransform = new Matrix();

    public TransformImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void makeScale(float scale) {
        mTransform.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        updateMatrix();
    }

    public void makeRotation(float degrees) {
        mTransform.postRotate(degrees, getWidth() / 2f, getHeight() / 2f);
        updateMatrix();
    }

    /** A new image starts fitted and unturned. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mTransform.reset();
        updateMatrix();
    }

    /** Square, as the pixel grid that is cut from it: the smaller of the two sides. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.postConcat(mTransform);
        setImageMatrix(matrix);
    }
}
