/*
 * FlexibleAdapter over AbstractFlexibleItem rows that adds no behaviour of its own: both
 * constructors pass the item list, and optionally a listeners object, straight to the superclass.
 */
package my.welvovex.ramadanraya.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

public class RancanganAdapter extends FlexibleAdapter<AbstractFlexibleItem> {

    public RancanganAdapter(@NonNull List<AbstractFlexibleItem> newItems) {
        super(newItems);
    }

    public RancanganAdapter(@NonNull List<AbstractFlexibleItem> items, @Nullable Object listeners) {
        super(items, listeners);
    }
}
