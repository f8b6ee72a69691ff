/*
 * Robolectric tests for the home screen and the category grid it opens, driven through Screens so
 * each screen is started from the intent the previous tap produced. They check the sorted titles
 * and images on home, then the header, column count, cells and preview intent of the second
 * category, and finally where the options menu leads.
 */
package com.sellania.mymehndi.app;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellania.mymehndi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    // The asset holds "Simple", "arabic", " Bridal"; trimming and ignoring case give this order.
    @Test
    public void homeListsCategoriesSortedByTrimmedTitleIgnoringCase() {
        CategoryActivity home = Screens.start(CategoryActivity.class, null);
        // The shown text keeps the leading space of " Bridal", so trimming affects only the sort
        // key, not the displayed title.
        String[] titles = {"arabic", " Bridal", "Simple"};
        assertEquals(titles.length, ((RecyclerView) home.findViewById(R.id.recyViewList)).getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) Screens.cell(home, i, R.id.tvCategory)).getText().toString());
            assertNotNull(((ImageView) Screens.cell(home, i, R.id.ivCategory)).getDrawable());
        }
    }

    // The header is upper-cased, the grid has three columns, item ids carry the category id.
    @Test
    public void categoryOpensItsGridWithItemIdsCarryingTheCategoryId() {
        // Position 1 of the sorted home list is " Bridal", so its header reads " BRIDAL" with the
        // space kept.
        SubCategoryActivity grid = Screens.start(SubCategoryActivity.class, Screens.openCategory(1));
        assertEquals(" BRIDAL", ((TextView) grid.findViewById(R.id.tvHeaderTitle)).getText().toString());
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.recyViewList);
        assertEquals(3, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());
        assertEquals(2, cells.getChildCount());
        assertNotNull(((ImageView) Screens.cell(grid, 1, R.id.ivSubCategoryImg)).getDrawable());
        Intent preview = Screens.tap(grid, 1, R.id.ivSubCategoryImg);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Cat", preview.getStringExtra("from"));
        // Tapping the second cell of category 3 gives "2-3": the 1-based cell number comes first
        // and the category id after the dash.
        assertEquals("2-3", preview.getStringExtra("image_id"));
        assertEquals("bridal_2", preview.getStringExtra("preview"));
    }

    @Test
    public void optionsMenuOpensFavorites() {
        assertEquals(FavoritesActivity.class.getName(), Screens.favoritesIntent().getComponent().getClassName());
    }
}
