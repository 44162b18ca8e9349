package com.google.firebase.crashlytics;

/**
 * Stand-in for the crash reporting library, which no registry here serves. The app only asks for
 * the instance at start; nothing is recorded or sent.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }
}
