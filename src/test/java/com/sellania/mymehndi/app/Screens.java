/*
 * Test helpers that chain screens. start builds an activity through full setup and then settles.
 * tap clicks a view inside a list cell and returns the next intent Robolectric recorded as
 * started. openCategory, previewIntentFromCategory and favoritesIntent compose these from the home
 * screen, and the caller starts each new screen with start. saveFavorites writes rows straight
 * through DBHelper.
 */
package com.sellania.mymehndi.app;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;

import com.sellania.mymehndi.R;
import com.sellania.mymehndi.database.DBHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the app the way a user does: starts a screen, taps, and follows the intent the tap sends.
 */
class Screens {
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper past ripples and posts, and gives Glide's threads time to decode. */
    static void settle() {
        // Ten rounds give 3 s of looper time in all, far past the 200 ms ripple; the real sleeps
        // give background work wall-clock time between rounds.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static View cell(Activity activity, int position, int viewId) {
        // getChildAt counts laid-out children, so the position matches the adapter position only
        // while every item is on screen.
        return ((RecyclerView) activity.findViewById(R.id.recyViewList)).getChildAt(position).findViewById(viewId);
    }

    /** Taps a view of a list cell and returns the intent that the tap started. */
    static Intent tap(Activity activity, int position, int viewId) {
        cell(activity, position, viewId).performClick();
        settle();
        // Returns null if the tap started nothing; the call also consumes the recorded intent, so
        // a later call returns the next one.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent openCategory(int position) {
        return tap(start(CategoryActivity.class, null), position, R.id.ivCategory);
    }

    /** Home, then " Bridal" (category 3), then its first design: the preview of "1-3". */
    static Intent previewIntentFromCategory() {
        return tap(start(SubCategoryActivity.class, openCategory(1)), 0, R.id.ivSubCategoryImg);
    }

    static PreviewActivity previewFromCategory() {
        return start(PreviewActivity.class, previewIntentFromCategory());
    }

    static Intent favoritesIntent() {
        CategoryActivity home = start(CategoryActivity.class, null);
        // The options control opens a PopupMenu; choosing menu_fav through the shadow's latest
        // popup runs the same item handler a user's choice would.
        home.findViewById(R.id.rvOptions).performClick();
        settle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(R.id.menu_fav, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    static DBHelper saveFavorites(String... idsAndImages) {
        DBHelper dbHelper = new DBHelper(RuntimeEnvironment.getApplication());
        // Takes id and image pairs; with an odd count, the last unpaired id throws
        // ArrayIndexOutOfBoundsException after the earlier rows are already written.
        for (int i = 0; i < idsAndImages.length; i += 2) {
            ContentValues values = new ContentValues();
            values.put("fav_id", idsAndImages[i]);
            values.put("fav_image", idsAndImages[i + 1]);
            dbHelper.addNewRecord("favorites", values);
        }
        return dbHelper;
    }
}
