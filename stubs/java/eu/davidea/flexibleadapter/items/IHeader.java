// Small working replacement of FlexibleAdapter 5.0.0-beta's IHeader (eu.davidea:flexible-adapter):
// a section header item, shown by the adapter before the first item of its section.
package eu.davidea.flexibleadapter.items;

import eu.davidea.viewholders.FlexibleViewHolder;

public interface IHeader<VH extends FlexibleViewHolder> extends IFlexible<VH> {
}
