/*
 * getInstance creates the shared instance on its first call and returns that same one afterwards;
 * showErrorMessage shows the text as a short toast in the given context.
 */
package com.sellania.mymehndi.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shared UI helpers, used through the single instance.
 */
public class Utility {
    private static Utility instance;

    public static Utility getInstance() {
        if (instance == null) {
            instance = new Utility();
        }
        return instance;
    }

    public void showErrorMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
