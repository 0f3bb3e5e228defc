/*
 * FlexibleAdapter subclass over AbstractFlexibleItem rows; both constructors only forward the item
 * list, and optionally the listeners object, to the library base class.
 */
package my.welvovex.ramadanraya.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

public class DoaAdapter extends FlexibleAdapter<AbstractFlexibleItem> {

	public DoaAdapter(@NonNull List<AbstractFlexibleItem> items) {
		super(items);
	}

	public DoaAdapter(@NonNull List<AbstractFlexibleItem> items, @Nullable Object listeners) {
		super(items, listeners);
	}
}
