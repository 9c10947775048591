/*
 * Keeps a process-wide record of live activities: base activities add themselves when created and
 * remove themselves when destroyed, and one lazily built instance is shared through getInstance.
 */
package com.zalmelio.connotations.base;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    /**
     * The stack is static, so every ActivityStack instance sees the same list.
     */
    private static Stack<Activity> activities = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance(){
        // The nested holder class is only initialised on the first call here, so the instance is
        // created lazily and only once.
        return Holder.INSTANCE;
    }

    private static class Holder{
        private static final ActivityStack INSTANCE = new ActivityStack();
    }

    public void addActivity(Activity activity){
        activities.add(activity);
    }

    public void removeActivity(Activity activity){
        if (activity != null){
            // Stack.remove drops only the first matching entry, and does nothing if the activity
            // was never added.
            activities.remove(activity);
        }
    }
}
