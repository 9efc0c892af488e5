/*
 * Kids activity that shows tiles for a fixed list of six apps across three TableRows, with the
 * same toolbar actions as the other screens. loadApps deals the entries round-robin through
 * addTile. addTile builds a tile with its icon, prefixed package, title and a label-based color,
 * and adds it to the chosen row with a right margin. Kids_ binds the rows first, runs loadApps in
 * the background and posts addTile to its handler.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import com.google.analytics.tracking.android.EasyTracker;
import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.android.fakewindows8.v2.apps.AppEntry;
import com.renvibex.android.fakewindows8.v2.tiles.TileColor;
import com.renvibex.android.fakewindows8.v2.tiles.TileLauncher;
import com.renvibex.utils.ShareUtils;
import com.renvibex.utils.views.CommonActivity;

import java.util.ArrayList;

import org.acra.ErrorReporter;

public class Kids extends CommonActivity
{
	protected TableRow firstRow;
	protected TableRow thirdRow;
	protected TableRow secondRow;
	protected RelativeLayout background;
	
	public void loadApps()
	{
		try
		{
			// The rows are not cleared, so each call adds another set of tiles.
			ArrayList<AppEntry> appEntries = new ArrayList<AppEntry>();			
			appEntries.add(new AppEntry("Animals sounds", activity.getResources().getDrawable(R.drawable.app_animalssounds), "com.pbs.android.animalssounds"));
			appEntries.add(new AppEntry("Math for kids", activity.getResources().getDrawable(R.drawable.app_mathforkids), "com.pbs.android.mathforkids"));			
			appEntries.add(new AppEntry("Crocodile Roulette", activity.getResources().getDrawable(R.drawable.app_crocodileroulette), "com.pbs.android.crocodileroulette"));
			appEntries.add(new AppEntry("Musical Instruments", activity.getResources().getDrawable(R.drawable.app_musicinstrument), "com.pbs.android.musicinstrument"));
			appEntries.add(new AppEntry("Puzzle For Toddlers", activity.getResources().getDrawable(R.drawable.app_animalpuzzle), "com.pbs.android.animalpuzzlefree"));
			appEntries.add(new AppEntry("Puzzle For Kids", activity.getResources().getDrawable(R.drawable.app_animalpuzzle2), "com.pbs.android.animalpuzzle2"));
			
			// The index cycles 0, 1, 2, so six entries give each row two tiles, with entries 0 and
			// 3 in firstRow.
			int currentIndex = 0;
			for(int currApp = 0; currApp < appEntries.size(); currApp++)
			{
				addTile(currentIndex, appEntries.get(currApp));
				currentIndex++;
				
				if(currentIndex == 3)
				{
					currentIndex = 0;
				}
			}
		}
		catch(Exception e)
		{
			// The exception is only logged, and tiles queued before the failure remain.
			e.printStackTrace();
		}
	}
	
	public void addTile(int rowIndex, AppEntry appEntry)
	{
		Tile newTile = Tile_.createTile(activity);
		newTile.setPrimaryIcon(appEntry.icon);
        // Every tile here gets the same fixed prefix ahead of its package name.
        newTile.setPrimaryPackage("pbs_" + appEntry.packageName);
        newTile.setPrimaryTitle(appEntry.label);
        newTile.setPrimaryColor(TileColor.colorForTile(appEntry.label));
        
        TableRow parentRow = null;
        
        // Any rowIndex other than 0 or 1 goes to thirdRow.
        if(rowIndex == 0)
        {
        	parentRow = firstRow;
        }
        else if(rowIndex == 1)
        {
        	parentRow = secondRow;
        }
        else
        {
        	parentRow = thirdRow;
        }
        
        // Adding first lets the row assign its TableRow params, a LinearLayout.LayoutParams
        // subtype, so the cast holds.
        parentRow.addView(newTile);
        LinearLayout.LayoutParams tileParams = (LinearLayout.LayoutParams) newTile.getLayoutParams();
        // A 10 px right margin separates the tiles in a row.
        tileParams.setMargins(0, 0, 10, 0);
        newTile.setLayoutParams(tileParams);
        
        newTile.refreshContent();
	}
	
	public final void btnSettings()
	{
		TileLauncher.launchTile(activity, "settings");
	}
	
	public final void btnShare()
	{
		ShareUtils.shareImage(activity, getString(R.string.app_name), getString(R.string.package_name), background);
	}
	
	public final void btnSearch()
	{
		TileLauncher.startSearch(activity);
	}
	
	public final void btnHome()
	{
        activity.finish();
        activity.overridePendingTransition(
        		R.anim.common_alpha_in,
        		R.anim.common_alpha_out);
	}
	
	@Override
	public void onBackPressed()
	{
        // The back key does the same as btnHome: finish with the fade.
        activity.finish();
        activity.overridePendingTransition(
        		R.anim.common_alpha_in,
        		R.anim.common_alpha_out);
	}
	
    @Override
    public void showError(final Exception e)
    {
            super.showError(e);
            // Also reported to ACRA after the base handling.
            ErrorReporter.getInstance().handleException(e);
    }
    
    @Override
    public void onStart() 
    {
      super.onStart();
      EasyTracker.getInstance().activityStart(this);
    }

    @Override
    public void onStop() 
    {
      super.onStop();
      EasyTracker.getInstance().activityStop(this);
    }
}
