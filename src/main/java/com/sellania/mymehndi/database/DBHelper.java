/*
 * Opens the local SQLite database and exposes generic insert, query, update, delete and count
 * helpers over any table. Table and column names are concatenated into the SQL, while values are
 * passed as bound arguments. Write helpers close the database after each call; query helpers
 * return open cursors that the caller must close. Only the favorites table is created, and an
 * upgrade discards it.
 */
package com.sellania.mymehndi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "DBMyMehndi";

    public DBHelper(Context context) {
        // The null factory gives default cursors; the version is compared with the installed one
        // to choose between onCreate and onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file does not yet exist.
        sqLiteDatabase.execSQL(DBConstants.CREATE_FAVORITES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // Any version change drops every stored favorite and recreates an empty table.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + DBConstants.TABLE_Favorites);

        onCreate(sqLiteDatabase);
    }

    public long addNewRecord(String TABLE_NAME, ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the new row id, or -1 if the insert fails.
        long addNewRecord = db.insert(TABLE_NAME, null, values);
        db.close();
        return addNewRecord;
    }

    public Cursor getAllRecord(String TABLE_NAME) {
        // Table names cannot be bound as arguments, so they are concatenated; callers should pass
        // fixed names such as the DBConstants values.
        String selectAllQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();
        // The database stays open and the cursor is returned unread; the caller owns it and must
        // close it.
        Cursor cursor = db.rawQuery(selectAllQuery, null);
        return cursor;
    }

    // Values are bound as arguments rather than concatenated into the SQL
    public Cursor getAllRecord(String TABLE_NAME, String COLUMN1, String COLUMN1_VALUE) {
        String selectAllQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + COLUMN1 + "= ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null value into the text "null", so a null argument matches that
        // literal string, not SQL NULL.
        Cursor cursor = db.rawQuery(selectAllQuery, new String[]{String.valueOf(COLUMN1_VALUE)});
        return cursor;
    }

    public Cursor getAllRecord(String TABLE_NAME, String COLUMN1, String COLUMN1_VALUE, String COLUMN2, String COLUMN2_VALUE) {
        // Conditions are joined with AND, so a row must match every column/value pair.
        String selectAllQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + COLUMN1 + "= ? AND " + COLUMN2 + "= ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectAllQuery,
                new String[]{String.valueOf(COLUMN1_VALUE), String.valueOf(COLUMN2_VALUE)});
        return cursor;
    }

    public Cursor getAllRecord(String TABLE_NAME, String COLUMN1, String COLUMN1_VALUE, String COLUMN2, String COLUMN2_VALUE, String COLUMN3, String COLUMN3_VALUE) {
        String selectAllQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + COLUMN1 + "= ? AND " + COLUMN2 + "= ? AND " + COLUMN3 + "= ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectAllQuery,
                new String[]{String.valueOf(COLUMN1_VALUE), String.valueOf(COLUMN2_VALUE), String.valueOf(COLUMN3_VALUE)});
        return cursor;
    }

    public Cursor getSelectedRecord(String TABLE_NAME, String COLUMN, String COLUMN1, String COLUMN1_VALUE) {
        // COLUMN is pasted into the select list verbatim, so it can name one column or a
        // comma-separated list.
        String selectAllQuery = "SELECT " + COLUMN + " FROM " + TABLE_NAME + " WHERE " + COLUMN1 + "= ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectAllQuery, new String[]{String.valueOf(COLUMN1_VALUE)});
        return cursor;
    }

    public Cursor getSelectedRecord(String TABLE_NAME, String COLUMN, String COLUMN1, String COLUMN1_VALUE, String COLUMN2, String COLUMN2_VALUE) {
        String selectAllQuery = "SELECT " + COLUMN + " FROM " + TABLE_NAME + " WHERE " + COLUMN1 + "= ? AND " + COLUMN2 + "= ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectAllQuery,
                new String[]{String.valueOf(COLUMN1_VALUE), String.valueOf(COLUMN2_VALUE)});
        return cursor;
    }

    public Cursor getSelectedRecord(String TABLE_NAME, String COLUMN, String COLUMN1, String COLUMN1_VALUE, String COLUMN2, String COLUMN2_VALUE, String COLUMN3, String COLUMN3_VALUE) {
        String selectAllQuery = "SELECT " + COLUMN + " FROM " + TABLE_NAME + " WHERE " + COLUMN1 + "= ? AND " + COLUMN2 + "= ? AND " + COLUMN3 + "= ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectAllQuery,
                new String[]{String.valueOf(COLUMN1_VALUE), String.valueOf(COLUMN2_VALUE), String.valueOf(COLUMN3_VALUE)});
        return cursor;
    }

    public void updateRecord(String TABLE_NAME, ContentValues values, String COLUMN1, String COLUMN1_VALUE, String COLUMN2, String COLUMN2_VALUE) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The count of updated rows is discarded; when no row matches, nothing changes and the
        // caller is not told.
        db.update(TABLE_NAME, values, COLUMN1 + " = ? AND " + COLUMN2 + " = ?",
                new String[]{COLUMN1_VALUE, COLUMN2_VALUE});
        db.close();
    }

    public void updateRecord(String TABLE_NAME, ContentValues values, String COLUMN1, String COLUMN1_VALUE, String COLUMN2, String COLUMN2_VALUE, String COLUMN3, String COLUMN3_VALUE) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NAME, values, COLUMN1 + " = ? AND " + COLUMN2 + " = ? AND " + COLUMN3 + " = ?",
                new String[]{COLUMN1_VALUE, COLUMN2_VALUE, COLUMN3_VALUE});
        db.close();
    }

    public int deleteRecord(String TABLE_NAME, String COLUMN1, String COLUMN1_VALUE) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns how many rows were deleted, not an id; 0 means no row matched.
        int rowDeletedId = db.delete(TABLE_NAME, COLUMN1 + " = ?",
                new String[]{COLUMN1_VALUE});
        db.close();
        return rowDeletedId;
    }

    public int deleteRecord(String TABLE_NAME, String COLUMN1, String COLUMN1_VALUE, String COLUMN2, String COLUMN2_VALUE) {
        SQLiteDatabase db = this.getWritableDatabase();
        int rowDeletedId = db.delete(TABLE_NAME, COLUMN1 + " = ? AND " + COLUMN2 + " = ?",
                new String[]{COLUMN1_VALUE, COLUMN2_VALUE});
        db.close();
        return rowDeletedId;
    }

    public void deleteAllRecord(String TABLE_NAME) {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row of the table.
        db.delete(TABLE_NAME, null,
                null);
        db.close();
    }

    public int getRecordSize(String TABLE_NAME) {
        int totalRecord = 0;
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts by fetching every row and reading getCount; unlike getAllRecord, the cursor is
        // closed here.
        Cursor cursor = db.rawQuery(countQuery, null);
        totalRecord = cursor.getCount();
        cursor.close();
        return totalRecord;

    }

    public int getRecordSize(String TABLE_NAME, String COLUMN, String COLUMN_VALUE) {
        int totalRecord = 0;
        // Same counting, limited to rows where one column equals the bound value.
        String countQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + COLUMN + "= ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(COLUMN_VALUE)});
        totalRecord = cursor.getCount();
        cursor.close();
        return totalRecord;

    }

    public int getRecordSize(String TABLE_NAME, String COLUMN1, String COLUMN1_VALUE, String COLUMN2, String COLUMN2_VALUE) {
        int totalRecord = 0;
        String countQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + COLUMN1 + "= ? AND " + COLUMN2 + "= ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery,
                new String[]{String.valueOf(COLUMN1_VALUE), String.valueOf(COLUMN2_VALUE)});
        totalRecord = cursor.getCount();
        cursor.close();
        return totalRecord;

    }
}
