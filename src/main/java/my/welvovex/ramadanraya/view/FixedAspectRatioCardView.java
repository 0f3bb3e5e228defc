package my.welvovex.ramadanraya.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import my.welvovex.ramadanraya.R;

/**
 * A CardView whose height follows its width by a fixed width:height ratio (app:aspectRatio).
 * Without a ratio it measures like a plain CardView.
 */
public class FixedAspectRatioCardView extends CardView {

    protected float mAspectRatio;

    public FixedAspectRatioCardView(Context context) {
        this(context, null);
    }

    public FixedAspectRatioCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedAspectRatioCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioCardView);
        mAspectRatio = a.getFloat(R.styleable.FixedAspectRatioCardView_aspectRatio, 0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // The children are measured against the fixed height too.
            int height = Math.round(MeasureSpec.getSize(widthMeasureSpec) / mAspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
