/*
 * Runs the launcher activity in Robolectric and lets its background work run. It then walks the
 * visible view tree and prints one line per gallery, button, non-empty text or image it finds.
 * main turns the JUnit result into the process exit code.
 */
package com.ralsaro.macaronpictures.macarobackground;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the host does (the launcher activity of the manifest's MAIN/LAUNCHER intent)
 * on the Robolectric device, and prints what its screen shows. Not a test: README's start
 * command runs it through main().
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Failures print their stack traces, and the exit code is 0 only when the run succeeded.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class named by the launch intent is loaded by reflection and must be an Activity, or
        // asSubclass throws.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Fifty rounds of a 20 ms sleep and a main-looper idle give background loading about one
        // second to post its results.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("Started " + launcher.getSimpleName() + ": " + activity.getTitle());
        show(activity.getWindow().getDecorView());
    }

    private static void show(View view) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // AdapterView is a ViewGroup and Button is a TextView, so each is checked before its
        // parent type, and a gallery's children are not walked.
        if (view instanceof AdapterView) {
            System.out.println("gallery: " + ((AdapterView<?>) view).getCount() + " wallpapers");
        } else if (view instanceof Button) {
            System.out.println("button: " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println("preview: " + (((ImageView) view).getDrawable() != null ? "shows an image" : "empty"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
