/*
 * Tests the preview screen both as reached from a category grid and as reached from favorites. The
 * favourite icon is read through its background drawable's resource id. Adding and removing are
 * checked against the favorites table and the latest toast. The last test swaps in a DBHelper
 * subclass before setup to capture each cursor the favourite check opens.
 */
package com.sellania.mymehndi.app;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;

import com.sellania.mymehndi.R;
import com.sellania.mymehndi.constant.Constant;
import com.sellania.mymehndi.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    /**
     * Returns the resource id the icon's background was created from, so the selected and
     * unselected mipmaps compare as plain ints.
     */
    private static int favoriteIcon(PreviewActivity preview) {
        return shadowOf(preview.findViewById(R.id.ivFavoriteIcon).getBackground()).getCreatedFromResId();
    }

    // An image not saved yet shows at the device size and is added by the tap.
    @Test
    public void previewFromCategoryShowsTheImageAndAddsItToFavorites() {
        PreviewActivity preview = Screens.previewFromCategory();
        ImageView image = (ImageView) preview.findViewById(R.id.ivImage);
        assertNotNull(image.getDrawable());
        // Only the width is asserted; the drawable's height is not checked.
        assertEquals(Constant.Device_Width, image.getDrawable().getIntrinsicWidth());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rvAddToFavorites).getVisibility());
        assertEquals(R.mipmap.ic_fav_unselected, favoriteIcon(preview));

        preview.findViewById(R.id.rvAddToFavorites).performClick();
        Screens.settle();
        // A fresh DBHelper on the application reads the rows that the tap wrote.
        DBHelper dbHelper = new DBHelper(RuntimeEnvironment.getApplication());
        // Both columns must match: id 1-3 and image bridal_1, which come from the first cell of
        // the Bridal grid.
        assertEquals(1, dbHelper.getRecordSize("favorites", "fav_id", "1-3", "fav_image", "bridal_1"));
        assertEquals(R.mipmap.ic_fav_selected, favoriteIcon(preview));
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
    }

    // An image already saved opens as a favourite, and the tap removes it.
    @Test
    public void savedImageOpensAsFavoriteAndTapRemovesIt() {
        // Saved before the preview starts, so the check made during start already finds the row.
        DBHelper dbHelper = Screens.saveFavorites("1-3", "bridal_1");
        PreviewActivity preview = Screens.previewFromCategory();
        assertEquals(R.mipmap.ic_fav_selected, favoriteIcon(preview));

        preview.findViewById(R.id.rvAddToFavorites).performClick();
        Screens.settle();
        assertEquals(0, dbHelper.getRecordSize("favorites"));
        assertEquals(R.mipmap.ic_fav_unselected, favoriteIcon(preview));
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
    }

    // A favourite opens its preview without the add-to-favorites control.
    @Test
    public void favoriteOpensPreviewWithoutTheFavoriteControl() {
        Screens.saveFavorites("1-3", "bridal_1");
        FavoritesActivity favorites = Screens.start(FavoritesActivity.class, Screens.favoritesIntent());
        // The intent from tapping the favourites cell is started directly, as the system would
        // after a user's tap.
        PreviewActivity preview = Screens.start(PreviewActivity.class, Screens.tap(favorites, 0, R.id.ivFavoriteImg));
        assertEquals("Fav", preview.getIntent().getStringExtra("from"));
        assertNotNull(((ImageView) preview.findViewById(R.id.ivImage)).getDrawable());
        assertEquals(View.GONE, preview.findViewById(R.id.rvAddToFavorites).getVisibility());
    }

    // The favourite check closes the cursor it reads.
    @Test
    public void favoriteCheckClosesItsCursor() {
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class, Screens.previewIntentFromCategory());
        final List<Cursor> cursors = new ArrayList<Cursor>();
        // Assigned on the instance that buildActivity created but before setup runs any lifecycle
        // step, so the check made during setup calls this override.
        controller.get().dbHelper = new DBHelper(RuntimeEnvironment.getApplication()) {
            @Override
            public Cursor getSelectedRecord(String table, String column, String column1, String value) {
                Cursor cursor = super.getSelectedRecord(table, column, column1, value);
                cursors.add(cursor);
                return cursor;
            }
        };
        controller.setup();
        // Exactly one captured cursor shows the check ran once during setup, and isClosed shows
        // the activity closed it after reading.
        assertEquals(1, cursors.size());
        assertTrue(cursors.get(0).isClosed());
    }
}
