// Small working replacement of FlexibleAdapter 5.0.0-beta's IFilterable
// (eu.davidea:flexible-adapter): an item that says whether it matches a search text.
package eu.davidea.flexibleadapter.items;

public interface IFilterable {

    boolean filter(String constraint);
}
