/*
 * Wraps a list of Favourite items in favourite_list; the getter returns that same list, null until
 * set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.Favourite;

public class FavouriteListResponse {

    List<Favourite> favourite_list;

    public List<Favourite> getFavouriteList() {
        return favourite_list;
    }
}
