/*
 * Wraps the Feed items in feed_list; getFeedList returns that same list, null until set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.Feed;

public class FeedListResponse {

    List<Feed> feed_list;

    public List<Feed> getFeedList() {
        return feed_list;
    }
}
