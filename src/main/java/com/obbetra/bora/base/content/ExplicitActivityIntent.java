package com.obbetra.bora.base.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * An Intent for one activity class of this app, keeping that class so the started instance can be
 * cast to it.
 */
public class ExplicitActivityIntent extends Intent {
    public final Class<? extends Activity> activityClass;

    public ExplicitActivityIntent(Context context, Class<? extends Activity> activityClass) {
        super(context, activityClass);
        this.activityClass = activityClass;
    }
}
