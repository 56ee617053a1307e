package com.gallatix.ubanquan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.Gson;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import standin.ApiStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches the app as Android would, under Robolectric, against the API stand-in.
 * The manifest's Application runs, then the launcher activity from the launch intent (or, with
 * -Dlaunch.activity=CLASS and -Dlaunch.extras='key=value;...' (key:int=value for an int extra,
 * key:json:CLASS={...} for an object extra made from JSON), that declared screen by intent, like
 * `am start`). Each screen that the app's own code moves on to is started in turn and printed with
 * the texts it shows. -Dlaunch.steps='step;...' acts as a user would, in order, on the screens that
 * show the views named: `tap:idName` (paging through a ViewPager to reach it), `tap:text:Some text`,
 * `type:idName=text`, where `{sms}` in a text is the SMS code that the stand-in printed for the
 * phone typed before. Not a test: `mvn test` skips it by name.
 */
@RunWith(AppTestRunner.class)
public class LaunchApp {
    private static final List<String> STEPS = new ArrayList<>();
    private static String phone;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        String steps = System.getProperty("launch.steps", "");
        if (!steps.isEmpty()) STEPS.addAll(Arrays.asList(steps.split(";")));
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

    /**
     * Starts one screen, lets it run, prints it; returns the next screen the app started, if any. A screen of
     * another app (settings, gallery, camera, browser, installer) is printed as where the app went, and ends the run.
     */
    private static Intent show(Intent intent) throws Exception {
        if (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("left the app: " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData()));
            return null;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        settle();
        for (Iterator<String> it = STEPS.iterator(); it.hasNext() && shadowOf(activity).peekNextStartedActivity() == null; ) {
            String step = it.next();
            boolean typing = step.startsWith("type:");
            String target = step.substring(step.indexOf(':') + 1);
            String text = typing ? target.substring(target.indexOf('=') + 1) : null;
            if (typing) target = target.substring(0, target.indexOf('='));
            View view = null;
            for (View window : windows()) {
                if (!ownedBy(window, activity)) continue;
                view = target.startsWith("text:") ? findText(window, target.substring(5)) : find(activity, window, target);
                if (view != null && view.isShown()) break;
            }
            if (view == null || !view.isShown()) continue;
            it.remove();
            System.out.println(step);
            if (typing) {
                if (text.matches("1\\d{10}")) phone = text;
                ((TextView) view).setText(text.replace("{sms}", String.valueOf(ApiStandIn.lastSmsCode(phone))));
            } else {
                view.performClick();
            }
            settle();
        }
        System.out.println("launched: " + cls.getName() + (activity.isFinishing() ? " (finished)" : ""));
        for (View window : windows()) {
            if (ownedBy(window, activity)) print(window, "  ");
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // as Android does: a finished screen is destroyed, one left behind goes to the back stack
        if (activity.isFinishing()) controller.pause().stop().destroy();
        else if (next != null) controller.pause().stop();
        return next;
    }

    /** Runs the main looper through delayed messages and lets network answers arrive. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static View find(Activity activity, View window, String idName) throws InterruptedException {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = window.findViewById(id);
        if (view != null && view.isShown()) return view;
        ViewPager pager = findPager(window);
        if (pager != null && pager.getAdapter() != null) {
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i);
                settle();
                view = window.findViewById(id);
                if (view != null && view.isShown()) return view;
            }
        }
        return view;
    }

    /** The windows on screen, the top one first: the activity's and those of its dialogs. */
    private static List<View> windows() {
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        Collections.reverse(views);
        views.removeIf(v -> !v.isShown());
        return views;
    }

    private static boolean ownedBy(View window, Activity activity) {
        if (window == activity.getWindow().getDecorView()) return true;
        Context context = window.getContext();
        while (context != activity && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context == activity;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            // the tappable thing is the nearest clickable view around the text
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) return v;
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
