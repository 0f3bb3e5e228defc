// Small working replacement of FlexibleAdapter 5.0.0-beta's AbstractHeaderItem
// (eu.davidea:flexible-adapter): the base class of a section header item.
package eu.davidea.flexibleadapter.items;

import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class AbstractHeaderItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH>
        implements IHeader<VH> {
}
