/*
 * Wraps the Home menu entries in menu_list; getMenuList returns that same list, null until set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.Home;

public class MenuListResponse {

    List<Home> menu_list;

    public List<Home> getMenuList() {
        return menu_list;
    }
}
