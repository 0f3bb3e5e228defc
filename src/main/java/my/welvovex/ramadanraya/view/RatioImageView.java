package my.welvovex.ramadanraya.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import my.welvovex.ramadanraya.R;

/**
 * An ImageView that keeps a width:height ratio (app:aspectRatio, or setAspectRatio). The exact
 * side decides the other: a fixed width gives the height, a fixed height gives the width. Without
 * a ratio (0) it measures like a plain ImageView.
 */
public class RatioImageView extends ImageView {

    protected float mAspectRatio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mAspectRatio = a.getFloat(R.styleable.RatioImageView_aspectRatio, 0f);
        a.recycle();
    }

    /**
     * @param aspectRatio width divided by height, e.g. 1 for a square
     */
    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAspectRatio <= 0) {
            return;
        }
        boolean widthExact = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        boolean heightExact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        if (heightExact && !widthExact) {
            int height = getMeasuredHeight();
            setMeasuredDimension(Math.round(height * mAspectRatio), height);
        } else if (!heightExact) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width / mAspectRatio));
        }
    }
}
