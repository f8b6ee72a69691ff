/*
 * Checks behaviour that every screen shares. Each back control must wait for its ripple before
 * finishing the screen. Each screen must hide its ad strip once the AdView reports a failed load.
 * All screens are reached through the taps a user makes, via Screens.
 */
package com.sellania.mymehndi.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellania.mymehndi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EveryScreenTest {
    // Each back control finishes its screen once the ripple completes, not before.
    @Test
    public void backFinishesEachScreenAfterTheRipple() {
        Activity[] screens = {
                Screens.start(SubCategoryActivity.class, Screens.openCategory(0)),
                Screens.start(FavoritesActivity.class, Screens.favoritesIntent()),
                Screens.previewFromCategory()};
        for (Activity screen : screens) {
            screen.findViewById(R.id.rvBack).performClick();
            // Checked right after the click, while the ripple has only started; settle then runs
            // the looper well past the 200 ms animation.
            assertFalse(screen.isFinishing());
            Screens.settle();
            assertTrue(screen.getClass().getName(), screen.isFinishing());
        }
    }

    // The ad stand-in's failed load reaches each screen's listener, which hides the ad strip.
    @Test
    public void failedAdLoadHidesEachScreensAdStrip() {
        // Intents line up with screens by index; home needs none, and the preview intent comes
        // from tapping the first cell of the grid for category 0.
        Intent[] intents = {null, Screens.openCategory(0), Screens.favoritesIntent(),
                Screens.tap(Screens.start(SubCategoryActivity.class, Screens.openCategory(0)), 0, R.id.ivSubCategoryImg)};
        Class<?>[] screens = {CategoryActivity.class, SubCategoryActivity.class, FavoritesActivity.class, PreviewActivity.class};
        for (int i = 0; i < screens.length; i++) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intents[i]).create();
            View lnAds = controller.get().findViewById(R.id.lnAds);
            // Forced visible between create and start, so only the failure listener can explain
            // the GONE seen at the end.
            lnAds.setVisibility(View.VISIBLE);
            // The remaining lifecycle steps run after the strip is forced visible, and settle lets
            // the posted failure callback run.
            controller.start().postCreate(null).resume().visible();
            Screens.settle();
            assertEquals(screens[i].getName(), View.GONE, lnAds.getVisibility());
        }
    }
}
