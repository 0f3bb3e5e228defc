package my.welvovex.ramadanraya.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import my.welvovex.ramadanraya.R;

public class TextImageButton extends LinearLayout {

    protected AppCompatTextView mTitleView;
    protected ImageView mIconView;
    protected int mIconColor = 0;

    public TextImageButton(Context context) {
        this(context, null);
    }

    public TextImageButton(Context context, AttributeSet attrs) {
        // Falls back to the theme's textImageButtonStyle, so a theme can style every instance
        // without per-view attributes.
        this(context, attrs, R.attr.textImageButtonStyle);
    }

    public TextImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated before the findViewById lookups below, or they would find no
        // children.
        inflate(context, R.layout.view_text_image_button, this);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextImageButton, defStyleAttr, 0);
        mIconColor = attributes.getColor(R.styleable.TextImageButton_iconColor, 0);
        String text = attributes.getString(R.styleable.TextImageButton_text);
        Drawable icon = attributes.getDrawable(R.styleable.TextImageButton_icon);
        // Recycle only after all three values are read, because the TypedArray cannot be used
        // afterwards.
        attributes.recycle();

        mTitleView = (AppCompatTextView) findViewById(R.id.tv_title);
        mIconView = (ImageView) findViewById(R.id.iv_icon);

        setText(text);
        // With no icon colour given, the icon keeps its own colours.
        if (mIconColor != 0) setIconColor(mIconColor);
        setIcon(icon);
    }

    /**
     * Set the header view text
     * @param text Text to set
     */
    public void setText(CharSequence text) {
        mTitleView.setText(text);
    }

    /**
     * Set the header view text
     * @param resource Resource ID of the text to set
     */
    public void setText(@StringRes int resource) {
        mTitleView.setText(resource);
    }

    /**
     * Set the icon view
     * @param resource Resource ID of drawable to set it to
     */
    public void setIcon(@DrawableRes int resource) {
        // This does not change visibility, so an icon hidden by a null drawable stays GONE.
        mIconView.setImageResource(resource);
    }

    /**
     * Set the icon view
     * @param drawable A drawable to set it to
     */
    public void setIcon(Drawable drawable) {
        // A null drawable hides the icon with GONE, so it takes no space. A later non-null
        // drawable shows it again.
        if (drawable != null) {
            mIconView.setImageDrawable(drawable);
            mIconView.setVisibility(VISIBLE);
        } else {
            mIconView.setVisibility(GONE);
        }
    }

    /**
     * Set the icon view color
     * @param color Color to set it to
     */
    public void setIconColor(@ColorInt int color) {
        mIconColor = color;
        // SRC_IN keeps the icon's shape and replaces its colours with this one.
        mIconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Set the icon view color
     * @param resource Resource ID of color to set it to
     */
    public void setIconColorResource(@ColorRes int resource){
        int color = getResources().getColor(resource);
        setIconColor(color);
    }
}
