package app.main.core.manager.stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's stack of open activities, oldest first, and the class name of the page in front.
 * One instance, reached as ActivityTracker.INSTANCE, ActivityTracker.tracker or Holder.INSTANCE.
 * BaseActivity adds each activity in onCreate and removes it in onDestroy, locking the tracker.
 */
public class PageTracker {

    public final List<Activity> activities = new ArrayList<>();

    /** Class name of the page last created or resumed; "" once that page is destroyed. */
    public String currentActivityName = "";

    /** Drops activities that are already finishing or destroyed. */
    public synchronized void cleanUp() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) iterator.remove();
        }
    }

    /** Puts the activity on top of the stack (once) and makes it the current page. */
    public synchronized void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
        currentActivityName = activity.getClass().getName();
    }

    /** A page came to the front: it becomes the current page. */
    public synchronized void onPageResume(Activity activity) {
        currentActivityName = activity.getClass().getName();
    }

    public void onPageStart(Activity activity) {
        onPageResume(activity);
    }

    public static final class ActivityTracker {
        public static final PageTracker INSTANCE = new PageTracker();
        public static final PageTracker tracker = INSTANCE;
    }

    public static final class Holder {
        public static final PageTracker INSTANCE = ActivityTracker.INSTANCE;
    }
}
