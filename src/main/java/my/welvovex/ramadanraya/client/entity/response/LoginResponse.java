package my.welvovex.ramadanraya.client.entity.response;

/**
 * Holds a login reply: an error string, a token and a nested User carrying only an email; each
 * getter returns its field unchanged, null until set.
 */
public class LoginResponse {

    String error;
    String token;
    User user;

    public String getError() {
        return error;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public static class User {

        String email;

        public String getEmail() {
            return email;
        }
    }
}
