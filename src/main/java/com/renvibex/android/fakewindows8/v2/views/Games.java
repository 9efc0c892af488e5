/*
 * Games activity that fills three TableRows with tiles for a fixed list of 25 apps, plus the same
 * toolbar actions as the desktop. loadApps builds the AppEntry list and deals the entries
 * round-robin to rows 0, 1 and 2 through addTile. addTile builds one tile per entry, sets its
 * icon, prefixed package, title and color, and adds it to the row with a right margin. Games_
 * binds the row fields before loadApps runs, moves loadApps onto a background executor and posts
 * each addTile to its handler. showError also reports to ACRA, and onStart and onStop notify
 * EasyTracker.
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

public class Games extends CommonActivity
{
	protected TableRow thirdRow;
	protected TableRow secondRow;
	protected TableRow firstRow;
	protected RelativeLayout background;
	
	public void loadApps()
	{
		try
		{
			// The list is rebuilt on each call and the rows are not cleared, so each call adds
			// another full set of tiles.
			ArrayList<AppEntry> appEntries = new ArrayList<AppEntry>();
			
			// Each entry holds a label, an icon drawable and a package name, in display order.
			appEntries.add(new AppEntry("Air Horn", activity.getResources().getDrawable(R.drawable.common_icon_airhorn), "com.renvibex.android.airhorn"));
			appEntries.add(new AppEntry("Coin Flip", activity.getResources().getDrawable(R.drawable.common_icon_cointoss), "com.renvibex.android.cointoss"));
			appEntries.add(new AppEntry("Crack Screen", activity.getResources().getDrawable(R.drawable.common_icon_crackscreen), "com.renvibex.android.crackscreen"));
			appEntries.add(new AppEntry("Easy Loan", activity.getResources().getDrawable(R.drawable.common_icon_easyloan), "com.renvibex.android.easyloan"));
			appEntries.add(new AppEntry("Electric Shaver", activity.getResources().getDrawable(R.drawable.common_icon_electricshaver), "com.renvibex.android.electricshaver"));
			appEntries.add(new AppEntry("Fake Call", activity.getResources().getDrawable(R.drawable.common_icon_fakecall), "com.renvibex.android.fakecall"));
			appEntries.add(new AppEntry("Fake iPhone", activity.getResources().getDrawable(R.drawable.common_icon_fakeiphone), "com.renvibex.android.fakeiphone"));
			appEntries.add(new AppEntry("Whoopee Cushion", activity.getResources().getDrawable(R.drawable.common_icon_fartingmachine), "com.renvibex.android.fartingmachine"));
			appEntries.add(new AppEntry("Fake Binoculars", activity.getResources().getDrawable(R.drawable.common_icon_binoculars), "com.renvibex.android.binoculars"));
			appEntries.add(new AppEntry("Fake Hammer", activity.getResources().getDrawable(R.drawable.common_icon_fakehammer), "com.renvibex.android.fakehammer"));
			appEntries.add(new AppEntry("Shot Screen", activity.getResources().getDrawable(R.drawable.common_icon_shotscreen), "com.renvibex.android.shotscreen"));
			appEntries.add(new AppEntry("Fake Spray", activity.getResources().getDrawable(R.drawable.common_icon_spraycan), "com.renvibex.android.spraycan"));
			appEntries.add(new AppEntry("Steamy Windows", activity.getResources().getDrawable(R.drawable.common_icon_steamywindows), "com.renvibex.android.steamywindows"));
			appEntries.add(new AppEntry("Fake Taser", activity.getResources().getDrawable(R.drawable.common_icon_taser), "com.renvibex.android.taser"));
			appEntries.add(new AppEntry("Fingerprint Scanner", activity.getResources().getDrawable(R.drawable.common_icon_fingerprintscanner), "com.renvibex.android.fingerprintscanner"));
			appEntries.add(new AppEntry("Light saber", activity.getResources().getDrawable(R.drawable.common_icon_lightsaber), "com.renvibex.android.lightsaber.v2"));
			appEntries.add(new AppEntry("Magic 8 Ball", activity.getResources().getDrawable(R.drawable.common_icon_magic8ball), "com.renvibex.android.magicball"));
			appEntries.add(new AppEntry("MIB Neuralizer", activity.getResources().getDrawable(R.drawable.common_icon_neuralizer), "com.renvibex.android.neuralizer"));
			appEntries.add(new AppEntry("Russian Roulette", activity.getResources().getDrawable(R.drawable.common_icon_russianroulette), "com.renvibex.android.russianroulette"));
			appEntries.add(new AppEntry("Service Bell", activity.getResources().getDrawable(R.drawable.common_icon_servicebell), "com.renvibex.android.servicebell"));
			appEntries.add(new AppEntry("The Whip", activity.getResources().getDrawable(R.drawable.common_icon_whip), "com.renvibex.android.whip"));
			appEntries.add(new AppEntry("Toilet Paper", activity.getResources().getDrawable(R.drawable.common_icon_toiletpaper), "com.renvibex.android.toiletpaper"));
			appEntries.add(new AppEntry("Chinese Chess", activity.getResources().getDrawable(R.drawable.common_icon_xiangqi), "com.renvibex.android.xiangqi"));
			appEntries.add(new AppEntry("Fake Windows 8", activity.getResources().getDrawable(R.drawable.common_icon_fakewindows8), "com.renvibex.android.fakewindows8"));
			appEntries.add(new AppEntry("Bubble Wrap", activity.getResources().getDrawable(R.drawable.common_icon_bubblewrap), "com.renvibex.android.bubblewrap"));
			
			// currentIndex cycles 0, 1, 2, matching currApp % 3. With 25 entries the first row
			// gets 9 tiles and the other two get 8 each; the last entry, index 24, lands in the
			// first row.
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
			// The exception is only logged, and tiles queued before the failure stay.
			e.printStackTrace();
		}
	}
	
	public void addTile(int rowIndex, AppEntry appEntry)
	{
		Tile newTile = Tile_.createTile(activity);
		newTile.setPrimaryIcon(appEntry.icon);
		
		// None of the package names listed in loadApps contains the tested substring, so each of
		// those tiles gets the "mdb_" prefix.
		if(appEntry.packageName.contains("odupont"))
		{
	        newTile.setPrimaryPackage("odp_" + appEntry.packageName);
		}
		else
		{
	        newTile.setPrimaryPackage("mdb_" + appEntry.packageName);
		}
			
        newTile.setPrimaryTitle(appEntry.label);
        newTile.setPrimaryColor(TileColor.colorForTile(appEntry.label));
        
        TableRow parentRow = null;
        
        // Any rowIndex other than 0 or 1, including out-of-range values, falls through to
        // thirdRow.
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
        
        // Adding first lets the row assign its own TableRow params, a LinearLayout.LayoutParams
        // subtype, so the cast below holds.
        parentRow.addView(newTile);
        LinearLayout.LayoutParams tileParams = (LinearLayout.LayoutParams) newTile.getLayoutParams();
        // Margins are in pixels: 10 on the right only, spacing the tiles along the row.
        tileParams.setMargins(0, 0, 10, 0);
        // Reassigning the params makes the row apply the new margin on its next layout.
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
        // Calling overridePendingTransition right after finish makes the exit use the fade
        // animations.
        activity.overridePendingTransition(
        		R.anim.common_alpha_in,
        		R.anim.common_alpha_out);
	}
	
	@Override
	public void onBackPressed()
	{
        // The back key behaves exactly like btnHome.
        activity.finish();
        activity.overridePendingTransition(
        		R.anim.common_alpha_in,
        		R.anim.common_alpha_out);
	}
	
    @Override
    public void showError(final Exception e)
    {
            super.showError(e);
            // Reported to ACRA after the base handling.
            ErrorReporter.getInstance().handleException(e);
    }
    
    @Override
    public void onStart() 
    {
      super.onStart();
      // Paired with activityStop in onStop.
      EasyTracker.getInstance().activityStart(this);
    }

    @Override
    public void onStop() 
    {
      super.onStop();
      EasyTracker.getInstance().activityStop(this);
    }
    
}
