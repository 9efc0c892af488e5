/*
 * Subclass whose showError posts the base error report to a Handler created with the activity, so
 * the toast runs on that thread's looper even when showError is called from another thread. Its
 * onCreate and setContentView overrides only delegate to the base class.
 */
package com.renvibex.utils.views;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class CommonActivity_ extends CommonActivity {

    private Handler handler = new Handler();


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }


    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
    }


    @Override
    public final void showError(final Exception e) {
        handler.post(new Runnable() {

            @Override
            public final void run() {
                try {
                    CommonActivity_.super.showError(e);
                }
                catch (RuntimeException e) {
                    // Runtime exceptions from the base report are logged here instead of crashing
                    // the looper thread.
                    Log.e("CommonActivity_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

}
