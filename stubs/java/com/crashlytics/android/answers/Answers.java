// Plain stand-in for Crashlytics (Fabric) Answers: a kit instance that reports nothing.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }
}
