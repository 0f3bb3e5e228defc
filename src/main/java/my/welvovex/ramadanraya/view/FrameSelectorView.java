/*
 * A clickable frame tile that shows an image and a selection overlay. The constructor applies the
 * theme's selectable-item foreground, inflates the card layout into itself and finds both image
 * views. setImageResource then sets the picture, and setSelected shows or hides the overlay.
 */
package my.welvovex.ramadanraya.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import my.welvovex.ramadanraya.R;

public class FrameSelectorView extends FrameLayout {
   protected ImageView mImageView;
   protected ImageView mSelectedView;

   public FrameSelectorView(Context context) {
      this(context, null);
   }

   public FrameSelectorView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public FrameSelectorView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);

      int[] attrIds = {android.R.attr.selectableItemBackground};
      // The TypedArray is recycled right after reading, keeping only the drawable.
      TypedArray ta = context.obtainStyledAttributes(attrIds);
      final Drawable foreground = ta.getDrawable(0);
      ta.recycle();

      setClickable(true);
      setForeground(foreground);
      // Every instance gets the same id, R.id.card.
      setId(R.id.card);

      LayoutInflater.from(context)
         .inflate(R.layout.card_frame_selector, this, true);
      mImageView = (ImageView) findViewById(R.id.image);
      mSelectedView = (ImageView) findViewById(R.id.selected);
   }

   public void setImageResource(int resId) {
      mImageView.setImageResource(resId);
   }

   /**
    * Only the overlay's visibility changes; super is not called, so the view's own selected state
    * stays as it was.
    */
   @Override
   public void setSelected(boolean selected) {
      mSelectedView.setVisibility(selected ? VISIBLE : GONE);
   }
}
