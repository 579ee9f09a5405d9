/*
 * Turns the system broadcast that closes system dialogs into home-key and recent-apps callbacks,
 * based on the broadcast's reason extra. The receiver is only created in setCallback, so the order
 * of calls is: construct, setCallback, register, and later unregister on the same watcher. Before
 * setCallback, both register and unregister do nothing.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class HomeKeyWatcher
{
    private Context context;
    private IntentFilter intentFilter;
    private HomeKeyCallback callback;
    private SystemDialogReceiver receiver;

    public HomeKeyWatcher(Context context)
    {
        this.context = context;
        // The filter matches this single action, so onReceive only has to tell the reasons apart.
        intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setCallback(HomeKeyCallback callback)
    {
        this.callback = callback;
        // Each call builds a new receiver, and register and unregister act on whichever receiver
        // this field holds when they run.
        receiver = new SystemDialogReceiver();
    }

    public void register()
    {
        if (receiver != null)
        {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public void unregister()
    {
        if (receiver != null)
        {
            context.unregisterReceiver(receiver);
        }
    }

    public abstract static class HomeKeyCallback
    {
        public abstract void onHomeKeyPressed();
        public abstract void onRecentAppsPressed();
    }

    /**
     * Inner, non-static class, so each broadcast reads the watcher's current callback field.
     */
    class SystemDialogReceiver extends BroadcastReceiver
    {
        final String reasonKey = "reason";
        final String globalActionsValue = "globalactions";
        final String recentAppsValue = "recentapps";
        final String homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            {
                String reason = intent.getStringExtra(reasonKey);
                // A broadcast without a reason extra is ignored. Any other reason, such as the
                // global-actions value, is logged but triggers no callback.
                if (reason != null) {
                    Log.e("hg", "action:" + action + ",reason:" + reason);
                    if (callback != null) {
                        if (reason.equals(homeKeyValue)) {
                            callback.onHomeKeyPressed();
                        } else if (reason.equals(recentAppsValue)) {
                            callback.onRecentAppsPressed();
                        }
                    }
                }
            }
        }
    }
}
