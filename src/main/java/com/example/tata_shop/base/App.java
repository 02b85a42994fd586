/*
 * Stores the application Context in the static field context when the Application is created; it
 * stays null before that.
 */
package com.example.tata_shop.base;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
