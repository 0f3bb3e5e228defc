/*
 * Holds the two parts of that reply, meta and response, each read through a plain getter that
 * returns the field unchanged, null until set.
 */
package my.welvovex.ramadanraya.client.entity;

import my.welvovex.ramadanraya.model.MetaFoursquare;
import my.welvovex.ramadanraya.model.ResponseFoursquare;

/**
 * Foursquare's venues/search envelope.
 */
public class NearbyMosqueResponse {

    MetaFoursquare meta;
    ResponseFoursquare response;

    public MetaFoursquare getMeta() {
        return meta;
    }

    public ResponseFoursquare getResponse() {
        return response;
    }
}
