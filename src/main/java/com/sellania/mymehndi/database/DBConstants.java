/*
 * Holds table names and the SQL that creates the favorites table, whose text columns take their
 * names from Constant.
 */
package com.sellania.mymehndi.database;

import com.sellania.mymehndi.constant.Constant;

public class DBConstants {
    public static final String TABLE_CATEGORY = "category";
    public static final String TABLE_SUBCATEGORY = "subcategory";
    public static final String TABLE_Favorites = "favorites";
    /**
     * DB_ID is an integer primary key, so SQLite assigns it when an insert omits it.
     */
    static final String CREATE_FAVORITES_TABLE = "CREATE TABLE " + TABLE_Favorites + "(" +
            "DB_ID INTEGER PRIMARY KEY," + Constant.FAVORITES_ID + " TEXT," +
            Constant.FAVORITES_IMG + " TEXT)";
}
