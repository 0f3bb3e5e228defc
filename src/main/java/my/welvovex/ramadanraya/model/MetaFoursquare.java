/*
 * Holds response metadata: a status code kept as a string, and a request id.
 */
package my.welvovex.ramadanraya.model;

public class MetaFoursquare {

    String code;
    String requestId;

    public String getCode() {
        return code;
    }

    public String getRequestId() {
        return requestId;
    }
}
