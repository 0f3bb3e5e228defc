/*
 * Wraps one OoyalaVideo in ooyala_video; getOoyalaVideo returns that object unchanged, null until
 * set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import my.welvovex.ramadanraya.model.OoyalaVideo;

public class OoyalaVideoRestResponse {

    OoyalaVideo ooyala_video;

    public OoyalaVideo getOoyalaVideo() {
        return ooyala_video;
    }
}
