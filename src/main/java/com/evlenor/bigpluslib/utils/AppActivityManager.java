/*
 * Keeps a stack of activities that callers push and remove, and finishes them by exact class or
 * all together. exitApp finishes them and then kills the process. INSTANCE gives every caller the
 * same stack.
 */
package com.evlenor.bigpluslib.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/** Stack of the open activities. */
public class AppActivityManager {
    private static final AppActivityManager INSTANCE = new AppActivityManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Removes through the iterator so the stack can change during the walk without a
     * ConcurrentModificationException. Only an exact class match counts; subclasses are left open.
     */
    public void finishActivity(Class<?> clazz) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(clazz)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * Pops from the top, so the most recently added activity is finished first.
     */
    public void finishAllActivity() {
        while (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    public void exitApp() {
        finishAllActivity();
        // finish() only asks each activity to close, and the process is killed right after.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
