package com.gallatix.ubanquan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.Gson;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches the app as Android would, under Robolectric, against the API stand-in.
 * The manifest's Application runs, then the launcher activity from the launch intent (or, with
 * -Dlaunch.activity=CLASS and -Dlaunch.extras='key=value;...' (key:int=value for an int extra,
 * key:json:CLASS={...} for an object extra made from JSON), that declared screen by intent, like
 * `am start`). Each screen that the app's own code moves on to is started in turn and printed with
 * the texts it shows. -Dlaunch.taps=idName,... taps those views, as a user would, where a screen
 * shows them (paging through a ViewPager to reach one). Not a test: `mvn test` skips it by name.
 */
@RunWith(AppTestRunner.class)
public class LaunchApp {
    private static final List<String> TAPS = new ArrayList<>();

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        String taps = System.getProperty("launch.taps", "");
        if (!taps.isEmpty()) TAPS.addAll(Arrays.asList(taps.split(",")));
        Intent intent;
        String target = System.getProperty("launch.activity", "");
        if (target.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, target);
            String extras = System.getProperty("launch.extras", "");
            for (String pair : extras.split(";")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                String[] typed = key.split(":", 3);
                if (typed.length == 2 && typed[1].equals("int")) intent.putExtra(typed[0], Integer.parseInt(value));
                else if (typed.length == 3 && typed[1].equals("json")) {
                    intent.putExtra(typed[0], (Serializable) new Gson().fromJson(value, Class.forName(typed[2])));
                } else intent.putExtra(key, value);
            }
        }
        for (int screens = 0; intent != null && screens < 10; screens++) {
            intent = show(intent);
        }
    }

    /** Starts one screen, lets it run, prints it; returns the next screen the app started, if any. */
    private static Intent show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        settle();
        for (String tap : TAPS) {
            View view = find(activity, tap);
            if (view != null && view.isShown()) {
                System.out.println("tap: " + tap);
                view.performClick();
                settle();
            }
        }
        System.out.println("launched: " + cls.getName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next;
    }

    /** Runs the main looper through delayed messages and lets network answers arrive. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static View find(Activity activity, String idName) throws InterruptedException {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        if (view != null && view.isShown()) return view;
        ViewPager pager = findPager(activity.getWindow().getDecorView());
        if (pager != null && pager.getAdapter() != null) {
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i);
                settle();
                view = activity.findViewById(id);
                if (view != null && view.isShown()) return view;
            }
        }
        return view;
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(indent + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }
}
