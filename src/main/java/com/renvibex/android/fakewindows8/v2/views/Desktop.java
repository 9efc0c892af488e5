/*
 * Desktop activity showing a clock and four toolbar actions. updateClock writes the current local
 * time as a 12-hour string into dateTimeView, and the btn methods open settings, share an image of
 * layBackground, start a search or close with a fade. Desktop_ binds the fields and drives the
 * clock. showError also hands the exception to ACRA, and onStart and onStop bracket the activity
 * for EasyTracker.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.android.fakewindows8.v2.tiles.TileLauncher;
import com.renvibex.utils.ShareUtils;
import com.renvibex.utils.views.CommonActivity;

import java.text.DecimalFormat;
import java.util.Date;

import org.acra.ErrorReporter;

public class Desktop extends CommonActivity
{
	protected RelativeLayout layBackground;
	protected TextView dateTimeView;

	public void updateClock()
	{
		try
		{
			// Pads to two digits, so 7 minutes prints as "07".
			DecimalFormat format = new DecimalFormat("00");
			Date date = new Date();
			int hours = date.getHours();
			int minutes = date.getMinutes();
			String amPm = hours >= 12 ? "PM" : "AM";
			// 12-hour clock: noon and midnight show as 12
			int displayHours = hours % 12 == 0 ? 12 : hours % 12;
			// Example: at 13:05 displayHours is 1, giving "01:05 PM"; at 00:30 it is 12, giving
			// "12:30 AM".
			dateTimeView.setText(format.format(displayHours) + ":" + format.format(minutes) + " " + amPm);
		}
		catch(Exception e)
		{
			// A failure is only logged, and the view keeps its last text.
			e.printStackTrace();
		}
	}
	
    // Clock stuff
    Thread clockThread = null;
    /**
     * Desktop_ sets and starts these when its content view is set; an interrupt ends the task.
     */
    Runnable clockTask = null;
	
	public final void btnSettings()
	{
		TileLauncher.launchTile(activity, "settings");
	}
	
	public final void btnShare()
	{
		ShareUtils.shareImage(activity, getString(R.string.app_name), getString(R.string.package_name), layBackground);
	}
	
	public final void btnSearch()
	{
		TileLauncher.startSearch(activity);
	}
	
	public final void btnHome()
	{
        activity.finish();
        // Runs right after finish so that closing uses the fade pair instead of the default
        // transition.
        activity.overridePendingTransition(
        		R.anim.common_alpha_in,
        		R.anim.common_alpha_out);
	}
	
	@Override
	public void onBackPressed()
	{
        activity.finish();
        activity.overridePendingTransition(
        		R.anim.common_alpha_in,
        		R.anim.common_alpha_out);
	}
	
    @Override
    public void showError(final Exception e)
    {
            super.showError(e);
            // Runs after the base handling, so the error is both handled locally and reported to
            // ACRA.
            ErrorReporter.getInstance().handleException(e);
    }
    
    @Override
    public void onStart() 
    {
      super.onStart();
      // Paired with activityStop in onStop, so EasyTracker sees each visible period.
      EasyTracker.getInstance().activityStart(this);
    }

    @Override
    public void onStop() 
    {
      super.onStop();
      EasyTracker.getInstance().activityStop(this);
    }
    
}
