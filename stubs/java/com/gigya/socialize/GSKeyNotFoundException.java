// Plain stand-in for Gigya's GSKeyNotFoundException: thrown when a GSObject has no such key.
package com.gigya.socialize;

public class GSKeyNotFoundException extends Exception {
    public GSKeyNotFoundException(String message) {
        super(message);
    }
}
