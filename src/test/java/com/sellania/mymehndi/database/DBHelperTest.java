/*
 * Exercises DBHelper's overloaded query, select, update, delete and count methods on the favorites
 * table. Each overload adds one more column and value pair to the equality filter. Setup inserts
 * three rows, which get DB_ID 1, 2 and 3 in insert order. read turns each result cursor into a
 * comma list, so a whole result compares as one string.
 */
package com.sellania.mymehndi.database;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    private static final String T = DBConstants.TABLE_Favorites;
    private DBHelper dbHelper;

    private static ContentValues favorite(String id, String image) {
        ContentValues values = new ContentValues();
        values.put("fav_id", id);
        values.put("fav_image", image);
        return values;
    }

    /** Closes the cursor and returns "first column of each row", joined by commas. */
    private static String read(Cursor cursor) {
        StringBuilder sb = new StringBuilder();
        while (cursor.moveToNext()) {
            // The comma goes before every value except the first, so an empty cursor gives an
            // empty string.
            sb.append(sb.length() == 0 ? "" : ",").append(cursor.getString(0));
        }
        cursor.close();
        return sb.toString();
    }

    @Before
    public void addRows() {
        dbHelper = new DBHelper(RuntimeEnvironment.getApplication());
        // Only the first insert is checked against -1, the failed-insert result.
        assertNotEquals(-1, dbHelper.addNewRecord(T, favorite("1-1", "simple_1")));
        dbHelper.addNewRecord(T, favorite("2-1", "simple_2"));
        dbHelper.addNewRecord(T, favorite("1-3", "simple_2"));
    }

    @Test
    public void queriesAndSelectsByOneTwoAndThreeColumns() {
        assertEquals("1,2,3", read(dbHelper.getAllRecord(T)));
        // Rows 2 and 3 share the image simple_2, so one filter column returns both.
        assertEquals("2,3", read(dbHelper.getAllRecord(T, "fav_image", "simple_2")));
        assertEquals("3", read(dbHelper.getAllRecord(T, "fav_image", "simple_2", "fav_id", "1-3")));
        assertEquals("2", read(dbHelper.getAllRecord(T, "DB_ID", "2", "fav_id", "2-1", "fav_image", "simple_2")));
        // Row 3 has id 1-3, so DB_ID 3 combined with id 2-1 matches nothing.
        assertEquals("", read(dbHelper.getAllRecord(T, "DB_ID", "3", "fav_id", "2-1", "fav_image", "simple_2")));

        assertEquals("simple_1", read(dbHelper.getSelectedRecord(T, "fav_image", "fav_id", "1-1")));
        assertEquals("2-1,1-3", read(dbHelper.getSelectedRecord(T, "fav_id", "fav_image", "simple_2")));
        // The column argument names two columns, fav_id then DB_ID, and read keeps only the first
        // of them.
        assertEquals("1-3", read(dbHelper.getSelectedRecord(T, "fav_id, DB_ID", "fav_image", "simple_2", "DB_ID", "3")));
        assertEquals("2-1", read(dbHelper.getSelectedRecord(T, "fav_id", "DB_ID", "2", "fav_id", "2-1", "fav_image", "simple_2")));
    }

    @Test
    public void updatesDeletesAndCounts() {
        // No row has id 2-1 with image simple_1, so this update changes nothing, as the zero count
        // after it shows.
        dbHelper.updateRecord(T, favorite("2-1", "bridal_1"), "fav_id", "2-1", "fav_image", "simple_1");
        assertEquals(0, dbHelper.getRecordSize(T, "fav_image", "bridal_1"));
        dbHelper.updateRecord(T, favorite("2-1", "bridal_1"), "fav_id", "2-1", "fav_image", "simple_2");
        assertEquals(1, dbHelper.getRecordSize(T, "fav_image", "bridal_1"));
        dbHelper.updateRecord(T, favorite("1-1", "bridal_2"), "DB_ID", "1", "fav_id", "1-1", "fav_image", "simple_1");
        assertEquals(1, dbHelper.getRecordSize(T, "fav_id", "1-1", "fav_image", "bridal_2"));

        // deleteRecord returns the number of rows removed, so an absent id gives 0.
        assertEquals(0, dbHelper.deleteRecord(T, "fav_id", "9-9"));
        assertEquals(1, dbHelper.deleteRecord(T, "fav_id", "1-3"));
        // Row 1 holds bridal_2 after the update above, so its old image no longer matches.
        assertEquals(0, dbHelper.deleteRecord(T, "fav_id", "1-1", "fav_image", "simple_1"));
        assertEquals(1, dbHelper.deleteRecord(T, "fav_id", "1-1", "fav_image", "bridal_2"));
        assertEquals(1, dbHelper.getRecordSize(T));
        dbHelper.deleteAllRecord(T);
        assertEquals(0, dbHelper.getRecordSize(T));
    }
}
