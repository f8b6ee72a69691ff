/*
 * Keeps the app's custom permission name as a compile-time string constant.
 */
package com.sellania.mymehndi;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sellania.mymehndi.permission.C2D_MESSAGE";
    }
}
