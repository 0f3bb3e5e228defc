package my.welvovex.ramadanraya.client.entity.response;

/**
 * No caller reads a member of this response.
 */
public class RancanganDetailRestResponse {
}
