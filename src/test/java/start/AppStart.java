/*
 * Sets up a calendar provider and a local account server, builds the splash activity and accepts
 * its privacy dialog, then builds MainActivity from the intent the splash starts. Each tab is then
 * clicked, the main looper idled, and the decor view drawn to a PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.providers.calendar.CalendarProvider;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.net.HttpUtils;
import com.evvotor.qingdan.ui.MainActivity;
import com.evvotor.qingdan.ui.SplashActivity;
import com.evvotor.qingdan.ui.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import account.AccountServer;

/**
 * The start command (see README): runs the app under Robolectric from its launcher, agrees to the
 * privacy terms, reaches the main window and writes a screenshot of each tab to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        AccountServer server = new AccountServer();
        // Set before any activity is built, so the app's HTTP calls reach the local server. The
        // server picks its port at start, so this URL changes from run to run.
        HttpUtils.setBaseUrl(server.url());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTest.waitForJump(splash);
        // This is null if the splash started nothing, and the next line would then fail.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started " + next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] tabs = {R.id.tab_main, R.id.tab_calendar, R.id.tab_look_list, R.id.tab_mine};
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Advances the main looper one simulated second so that work posted by the click runs
            // before drawing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View decor = main.getWindow().getDecorView();
            // Under the w400dp-h800dp-xhdpi qualifiers (2 px per dp), a full-window decor is 800 x
            // 1600 px, about 5 MB at 4 bytes a pixel.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Files are named by loop index, so tab-0.png is tab_main and tab-3.png is tab_mine;
            // reruns overwrite them.
            File out = new File(dir, "tab-" + i + ".png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Wrote " + out.getAbsolutePath());
        }
        server.stop();
    }
}
