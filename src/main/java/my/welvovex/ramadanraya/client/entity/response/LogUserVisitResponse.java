/*
 * Holds only an error string, returned unchanged by getError, null until set.
 */
package my.welvovex.ramadanraya.client.entity.response;

public class LogUserVisitResponse {

    String error;

    public String getError() {
        return error;
    }
}
