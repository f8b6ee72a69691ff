/*
 * Tests the favorites screen against rows written straight into the favorites table with
 * Screens.saveFavorites, with the screen opened through the home options menu. They cover the
 * two-column grid and the empty view when no row exists. They also check removal through each
 * cell's remove control, with database and grid kept in step, and taps that arrive after a row is
 * gone.
 */
package com.sellania.mymehndi.app;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sellania.mymehndi.R;
import com.sellania.mymehndi.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {
    @Test
    public void savedFavoritesShowInATwoColumnGrid() {
        // Arguments pair up as id then image, giving two rows: 1-3 with bridal_1 and 2-1 with
        // simple_2.
        Screens.saveFavorites("1-3", "bridal_1", "2-1", "simple_2");
        FavoritesActivity favorites = Screens.start(FavoritesActivity.class, Screens.favoritesIntent());
        RecyclerView grid = (RecyclerView) favorites.findViewById(R.id.recyViewList);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        assertNotNull(((ImageView) Screens.cell(favorites, 1, R.id.ivFavoriteImg)).getDrawable());
        assertEquals(View.GONE, favorites.findViewById(R.id.lnNoDataFound).getVisibility());
    }

    // No rows shows the empty view and sets no adapter.
    @Test
    public void noFavoritesShowsTheEmptyView() {
        // Relies on each Robolectric test starting with an empty favorites table, since nothing is
        // saved here.
        FavoritesActivity favorites = Screens.start(FavoritesActivity.class, Screens.favoritesIntent());
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.lnNoDataFound).getVisibility());
        assertNull(((RecyclerView) favorites.findViewById(R.id.recyViewList)).getAdapter());
    }

    // Each remove deletes its row and cell; the empty view shows after the last one.
    @Test
    public void removeDeletesTheRowAndShowsEmptyViewAfterTheLast() {
        DBHelper dbHelper = Screens.saveFavorites("1-3", "bridal_1", "2-1", "simple_2");
        FavoritesActivity favorites = Screens.start(FavoritesActivity.class, Screens.favoritesIntent());
        RecyclerView grid = (RecyclerView) favorites.findViewById(R.id.recyViewList);

        // Cell 0 holds the 1-3 row, the first one saved; settle lets the ripple finish so the
        // removal has run before the checks.
        Screens.cell(favorites, 0, R.id.rvRemove).performClick();
        Screens.settle();
        assertEquals(0, dbHelper.getRecordSize("favorites", "fav_id", "1-3"));
        assertEquals(1, grid.getChildCount());
        assertEquals(View.GONE, favorites.findViewById(R.id.lnNoDataFound).getVisibility());

        // After the first removal, the remaining 2-1 row has moved up to cell 0.
        Screens.cell(favorites, 0, R.id.rvRemove).performClick();
        Screens.settle();
        assertEquals(0, dbHelper.getRecordSize("favorites"));
        assertEquals(0, grid.getChildCount());
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.lnNoDataFound).getVisibility());
    }

    // A second tap on remove, or a tap on the image of a row already removed, finds no position.
    @Test
    public void tapsOnARemovedRowLeaveTheOtherFavorite() {
        DBHelper dbHelper = Screens.saveFavorites("1-3", "bridal_1", "2-1", "simple_2");
        FavoritesActivity favorites = Screens.start(FavoritesActivity.class, Screens.favoritesIntent());
        // The image view is kept before removal so it can still be tapped once its row is gone.
        View image = Screens.cell(favorites, 0, R.id.ivFavoriteImg);
        Screens.cell(favorites, 0, R.id.rvRemove).performClick();
        // Both clicks land on the same cell before settle, so both ripples are pending at once;
        // the check below shows that only one row is deleted.
        Screens.cell(favorites, 0, R.id.rvRemove).performClick();
        Screens.settle();
        image.performClick();
        Screens.settle();
        assertEquals(1, dbHelper.getRecordSize("favorites", "fav_id", "2-1"));
        // No started intent means the tap on the removed row's image opened no preview.
        assertNull(shadowOf(favorites).getNextStartedActivity());
    }
}
