/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * before then.
 */
package com.eldevik.library.sdk.app;

import android.app.Application;

/**
 * The library's Application, named in the manifest; keeps the running instance.
 */
public class AppHolder extends Application {
    private static AppHolder instance;

    public static AppHolder getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
