/*
 * The whole run is the single start method. It launches the first screen, then loops: each round
 * gives the app up to ten one-second settles to start another activity. It launches each activity
 * started, and when none comes it performs the next tap named in the lws.taps property; the loop
 * ends when there is neither. Each launch and tap prints the screen's texts, and those of a
 * showing dialog, to target/start.txt. The final screen goes to screenshot, with any showing
 * dialog drawn over it.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import app.modules.verify.RealNameVerifier;
import backend.Backend;
import backend.VerifyEndpoints;
import testsupport.AppTest;

/**
 * The start (./start.sh): what a phone does when the app's icon is tapped. It starts the backend
 * stand-in on loopback, points the app's settings at it, launches the manifest's launcher activity,
 * follows each activity the app itself starts until one waits for the user, prints each screen's
 * class and visible texts, and saves a screenshot of the last one to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private PrintStream out;

    @Test
    public void start() throws Exception {
        new File("target").mkdirs();
        // Autoflush is on, so each line reaches the file even if the run stops midway.
        out = new PrintStream(new FileOutputStream("target/start.txt"), true, "UTF-8");
        Backend backend = new Backend().start();
        AppTest.pointAt(backend);
        // The real-name verifier's static keys are set to the ones the backend's verify endpoints
        // expect.
        RealNameVerifier.ACCESS_KEY_ID = VerifyEndpoints.KEY_ID;
        RealNameVerifier.ACCESS_KEY_SECRET = VerifyEndpoints.KEY_SECRET;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Id names separated by commas: a value of x,y gives two taps, x then y, and an unset or
        // empty property gives none.
        String[] taps = System.getProperty("lws.taps", "").isEmpty() ? new String[0] : System.getProperty("lws.taps").split(",");
        int tap = 0;
        Activity activity = launch(intent);
        while (true) {
            intent = null;
            // Each wait is at most 10 rounds, each moving the main looper's clock 1 s, and stops
            // at the first started intent.
            for (int second = 0; second < 10 && intent == null; second++) {
                settle(Duration.ofSeconds(1));
                intent = shadowOf(app).getNextStartedActivity();
                // An intent with no component is a request to the system, not one of the app's
                // screens; it is logged and the wait goes on.
                if (intent != null && intent.getComponent() == null) {
                    out.println("(the app asks the system: " + intent.getAction() + ")");
                    intent = null;
                }
            }
            if (intent != null) {
                // The newest screen replaces the current one, so later taps and the screenshot go
                // to it.
                activity = launch(intent);
            } else if (tap < taps.length) {
                tap(activity, taps[tap++]);
            } else {
                break;
            }
        }
        if (activity.isFinishing()) {
            out.println("(the app closed)");
        }
        screenshot(activity);
        backend.shutdown();
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws Exception {
        // Only intents naming a component reach here, so the class is read from that component.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // A zero duration runs only tasks already due, with short sleeps for background work.
        settle(Duration.ZERO);
        out.println("== " + type.getName());
        print(activity.getWindow().getDecorView());
        // Only the latest dialog is looked at, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.println("  [dialog " + dialog.getClass().getSimpleName() + "]");
            print(dialog.getWindow().getDecorView());
        }
        return activity;
    }

    /** The user taps the view with this id name, in the showing dialog or else the screen. */
    private void tap(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The showing dialog is searched first; the screen is the fallback when the dialog has no
        // such view.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = activity.findViewById(id);
        }
        out.println("-- tap " + idName);
        view.performClick();
        // A tap that finishes the screen prints nothing here; the next round of the loop looks for
        // what it started.
        if (!activity.isFinishing()) {
            out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
        }
    }

    /** Lets the main looper run for the given time, with pauses for work on background threads. */
    private void settle(Duration time) throws InterruptedException {
        // Five steps of 100 ms real sleep, each moving the clock a fifth of the time: one second
        // gives five steps of 200 ms.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(time.dividedBy(5));
        }
    }

    private void print(View view) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, depth first, so texts print in view tree order.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private void screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            // Dims what lies under the dialog with black at alpha 0x80, about half.
            canvas.drawARGB(0x80, 0, 0, 0);
            // Centres the dialog by half the size difference on each axis; for example, a 600x400
            // dialog on a 720x1280 screen is drawn from (60, 440).
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.println("(screenshot: target/screen.png)");
    }
}
