/*
 * Resolves this package's launcher activity the way a home screen would, from an ACTION_MAIN and
 * CATEGORY_LAUNCHER intent limited to the package. It then builds that class by name with the same
 * intent. After 100 ms of main-looper time it prints how many rows the home list holds and each
 * row's category title.
 */
package com.sellania.mymehndi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host (Robolectric) the way a launcher does, and prints the home screen's
 * rows. Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Null if the manifest declares no launcher activity in this package, in which case the
        // next line throws NullPointerException.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        // Only one 100 ms idle, unlike the tests' settle, so work posted later than that is not
        // reflected in the printed rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyViewList);
        System.out.println("Started " + info.activityInfo.name + ", showing " + list.getChildCount() + " rows:");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tvCategory)).getText());
        }
    }
}
