/*
 * Launches the splash activity as the platform would and lets six seconds of simulated time pass.
 * It then launches whatever activity the splash started and prints each screen's view tree to
 * standard output. It can run under JUnit or as a plain program through main, which runs the
 * single test and turns its result into the exit code. Each view prints as one line, indented two
 * more spaces per nesting level.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.exoplayerslowmotion.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app as Android would (Application, then the launcher activity) and prints what is on screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // JUnitCore still honours @RunWith, so the Robolectric sandbox is built even when started
        // from main.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup().visible();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        print(splash.get());
        // Advances the main looper's clock by six seconds and runs everything that falls due, so
        // work the splash posts with a delay up to that long gets to run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        if (next == null) {
            System.out.println("no activity started after the splash");
            return;
        }
        System.out.println("started: " + next.getComponent().getClassName());
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The recorded intent is passed on so the next activity receives the same extras it
            // would get on a device.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup().visible();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            print(controller.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry make getResourceEntryName throw, so the raw number is
                // printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // For example, a TextView with id title showing "Hi" at the top-left, 200 wide and 40
        // high, prints as TextView #title "Hi" [0,0 200x40].
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
