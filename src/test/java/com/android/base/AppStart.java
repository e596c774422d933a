/*
 * Builds each screen with Robolectric's setup(), which runs create, start and resume, and hands it
 * to screenshot. The order screen gets data_id 1, whose second row carries the pay action. The pay
 * screen is built from the intent that tapping this action recorded, not from a hand-made one, so
 * it receives exactly the extras the order screen sends.
 */
package com.android.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.android.base.app.activity.common.ChongZhiMainActivity;
import com.android.base.app.activity.profile.OrderDetailActivity;
import com.android.base.app.activity.profile.PayGoodActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the server stand-in and opens, as Android would, the recharge screen (the
 * launcher), the order detail screen of a won order and, through its 立即支付, the pay screen,
 * writing a screenshot of each to target/screens/. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        // Touching TestApp.SERVER first starts the server and sets server.url before any activity
        // loads the API classes that read it.
        System.out.println("server stand-in: " + TestApp.SERVER.url());
        // The launch intent carries the main action and launcher category, so the recharge screen
        // starts as it would from the home screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ChongZhiMainActivity charge = Robolectric.buildActivity(ChongZhiMainActivity.class, launcher).setup().get();
        screenshot(charge, "recharge");

        Intent order = new Intent(charge, OrderDetailActivity.class).putExtra("data_id", 1);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, order).setup().get();
        screenshot(detail, "order_detail");

        ((ListView) detail.findViewById(R.id.list_view)).getChildAt(1)
                .findViewById(R.id.listitem_order_progress_tv_action).performClick();
        // Robolectric records started intents instead of launching them, so the pay screen is
        // built by hand from the recorded one.
        Intent pay = shadowOf(detail).getNextStartedActivity();
        screenshot(Robolectric.buildActivity(PayGoodActivity.class, pay).setup().get(), "pay_good");
    }

    /** Waits for the screen's data, then draws it to target/screens/NAME.png. */
    static void screenshot(Activity activity, String name) throws IOException {
        View loading = activity.findViewById(R.id.empty_view);
        // Fails the test after about 5 s if the loading view never hides.
        TestApp.await(() -> !loading.isShown());
        View root = activity.getWindow().getDecorView();
        // setup() has already laid out the decor view, so its size is the configured screen in
        // pixels: 360dp by 640dp at xhdpi (2x) gives 720 by 1280.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens, relative to the working directory, on the first run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
