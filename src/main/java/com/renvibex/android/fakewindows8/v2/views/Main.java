/*
 * Home-screen activity logic. At startup it can show a rate dialog on some launches and a
 * changelog after a version change, then fills in the admin name and starts LoadUserTask.
 * Installed apps that are not hidden by a prefs flag become tiles, dealt round-robin over three
 * table rows, and chooseTiles lets the user toggle those flags. The view fields start null and are
 * bound by Main_ after setContentView, which then calls showStartupDialogs, so the fields are set
 * before that method runs. Main_ overrides addTile, loadTiles and showError to move their work
 * onto the UI handler or a background thread.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.android.fakewindows8.v2.apps.AppEntry;
import com.renvibex.android.fakewindows8.v2.apps.AppList;
import com.renvibex.android.fakewindows8.v2.tiles.AppToggleListener;
import com.renvibex.android.fakewindows8.v2.tiles.DialogCancelListener;
import com.renvibex.android.fakewindows8.v2.tiles.TileColor;
import com.renvibex.android.fakewindows8.v2.tiles.TileLauncher;
import com.renvibex.utils.DismissDialogListener;
import com.renvibex.utils.DontShowAgainListener;
import com.renvibex.utils.HideKeyboardCancelListener;
import com.renvibex.utils.HideKeyboardConfirmListener;
import com.renvibex.utils.LayoutIds;
import com.renvibex.utils.NoOpClickListener;
import com.renvibex.utils.RateButtonListener;
import com.renvibex.utils.RateViewIds;
import com.renvibex.utils.ShareUtils;
import com.renvibex.utils.VersionChecker;
import com.renvibex.utils.b.PrefsHelper;
import com.renvibex.utils.views.CommonActivity;

import java.util.ArrayList;
import java.util.List;

import org.acra.ErrorReporter;

public class Main extends CommonActivity {
	
	protected RelativeLayout backgroundLayout;
	
	protected TableRow firstRow;	
	protected TableRow secondRow;
	protected TableRow thirdRow;
	
	protected TextView userNameView;
	
	protected boolean adsHidden = false;
	
	public final void showStartupDialogs(){
		/* dialogue que se va mostrando al iniciar la app */
		try{
			/* si tienen el hide_ads, guardar flag en las prefs */
			if (adsHidden){
				// Stores the flag so that later launches without the hide_ads extra still skip the
				// ad call in onBackPressed.
				PrefsHelper.putBoolean(activity, "billing_ads_removed", true);
			}
			Activity act = this.activity;
	    	String appName = this.getString(R.string.app_name);
	    	String packageName = this.getString(R.string.package_name);
	    	// The rate prompt counts only ordinary launches: not the first install, not a launch
	    	// after a version change, and not once don't-show-again has been stored.
	    	if (
	    		!VersionChecker.isFirstInstall(act) && 
	    		!VersionChecker.needsVersionUpdate(act, this.getString(R.string.version_name))
	    		&& !PrefsHelper.getBoolean(act, "rate_dontshowagain")
	    	){
	 	    	// A missing or non-positive count restarts at 1. For example, a stored 0 becomes
	 	    	// 1, and a stored 1 becomes 2, which opens the dialog below.
	 	    	int launchCount = PrefsHelper.getInt(act, "rate_launchcount");
	 	    	if (launchCount <= 0) launchCount = 1;
	 	    	else launchCount++;
   	    		PrefsHelper.putInt(act, "rate_launchcount", launchCount);
	    		// The first-launch time is written once and then kept. Only the time test below
	    		// reads it.
	    		Long date_firstLaunch = PrefsHelper.getLong(act, "rate_datefirstlaunch");
	    		if (date_firstLaunch <= 0) {
		    		date_firstLaunch = System.currentTimeMillis();
		    		PrefsHelper.putLong(act, "rate_datefirstlaunch", date_firstLaunch);
		    	}
	    		// The time term adds 1 * 0 ms, so the date test always passes and launchCount >= 2
	    		// alone decides.
	    		if (launchCount >= 2 && System.currentTimeMillis() >= date_firstLaunch + (1 * 0)) {
	    			final Dialog dialog = new Dialog(act);
		    		dialog.setTitle(appName);
		    		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    		LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    		View dialogView = inflater.inflate(LayoutIds.rateDialog, null);
		    		StringBuilder rateText = new StringBuilder()
		    		.append("If you enjoy ")
		    		.append(appName)
		    		.append(", please take a moment to rate it. It is very important for us... \n\n")
		    		.append(" Please take also the time to look at our other apps, they are fun :D");
		    		((TextView)dialogView.findViewById(RateViewIds.rateText)).setText(rateText.toString());
		    		Button rateButton = ((Button)dialogView.findViewById(RateViewIds.rateButton));
		    		rateButton.setOnClickListener(new RateButtonListener(act, packageName, dialog));
		    		
		    		CheckBox checkbox = ((CheckBox)dialogView.findViewById(RateViewIds.dontShowAgainCheckBox));
		    		checkbox.setOnCheckedChangeListener(new DontShowAgainListener(act));
		    		
		    		Button dismissButton = (Button)dialogView.findViewById(RateViewIds.dismissButton);
		    		dismissButton.setOnClickListener(new DismissDialogListener(dialog));
		    		dialog.setContentView(dialogView);
		    		dialog.show();	
		    		// Resetting to 0 means the next counted launch stores 1 and the one after
		    		// stores 2, so the dialog returns on every second counted launch until
		    		// don't-show-again is set.
		    		PrefsHelper.putInt(act, "rate_launchcount", 0);
	    		}
	    	}
	    	
	    	/* segunda llamada */
	    	
	    	act = this.activity;
	    	String currentVersion = this.getString(R.string.version_name);
	    	String changeLog = this.getString(R.string.change_log);
	    	// The flag keyed by the version name is written whether or not the dialog was actually
	    	// shown.
	    	if (VersionChecker.needsVersionUpdate(act, currentVersion)){
	    		AlertDialog alertDialog = new AlertDialog.Builder(act).create();
	    		alertDialog.setTitle(currentVersion);
	    		alertDialog.setMessage(changeLog);
	    		alertDialog.setButton("OK", new NoOpClickListener());
	    		// compareToIgnoreCase returns 0 only when changeLog is empty, so an empty
	    		// change_log resource skips the dialog.
	    		if (changeLog.compareToIgnoreCase("") != 0) alertDialog.show();
	    		PrefsHelper.putBoolean(act, "show_version_update_" + currentVersion, true);
	    	}
	    	
	    	/* cargar nombre del administrador */
	    	userNameView.setText(PrefsHelper.getString(activity, "admin_name"));
	    	new LoadUserTask(this).execute();
	    	
		}catch (Exception e){
			// Any failure in the steps above goes here. In Main_ this call is posted to the
			// handler and not shown at once.
			showError(e);
		}
	}

	public void addTile(int rowIndex, AppEntry tile){
		// createTile inflates and binds the tile's child views right away, so refreshContent below
		// has views to fill.
		Tile tileView = Tile_.createTile(activity);
		tileView.setPrimaryIcon(tile.icon);
		// The stored package gets an installed_ prefix, and launchPrimaryApp later passes it to
		// TileLauncher exactly as stored.
		tileView.setPrimaryPackage("installed_" + tile.packageName);
		tileView.setPrimaryTitle(tile.label);
		tileView.setPrimaryColor(TileColor.colorForTile(tile.label));
		// Only activated tiles respond to the show*TileChooserIfActivated methods.
		tileView.markActivated();
		// Any index other than 0 or 1 falls through to the third row.
		TableRow row = (rowIndex == 0 ? this.firstRow : (rowIndex == 1 ? this.secondRow : this.thirdRow));
		row.addView(tileView);
		// The params are read after addView because a new view has none until the row assigns its
		// defaults. TableRow's params extend LinearLayout.LayoutParams, so the cast holds.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)tileView.getLayoutParams();
		/* left, top, right, bottom */
		params.setMargins(0, 0, 10, 0);
		tileView.setLayoutParams(params);
		// Touches views, so it must run on the UI thread. Main_ reaches this body through
		// TileAddRunnable posted to its handler.
		tileView.refreshContent();
	}
	
	public final void openSearch(){
		TileLauncher.startSearch(activity);
	}
	
	public final void openSettings(){
		TileLauncher.launchTile(activity, "settings");
	}
	
	public final void shareApp(){
		ShareUtils.shareImage(
				this.activity, 
				this.getString(R.string.app_name), 
				this.getString(R.string.package_name), 
				this.backgroundLayout
		);
	}
	
	public void loadTiles(){
		try{
			AppList apps = AppList.getInstalledApps(this.activity);
			int rowIndex = 0;
			for (AppEntry app : apps){
				// A true pref under the package name hides the app. chooseTiles shows the same
				// flag inverted as its checkbox.
				if (!PrefsHelper.getBoolean(activity, app.packageName)){
					this.addTile(rowIndex, app);
					rowIndex++;
					// Round-robin over the shown apps: the 1st, 2nd, 3rd and 4th visible apps go
					// to rows 0, 1, 2 and 0.
					if (rowIndex == 3) rowIndex = 0;
				}
			}
		} catch (Exception e1){
			// A failure only prints a stack trace. Tiles already added stay in their rows.
			e1.printStackTrace();
		}
	}
	
	public final void editUserName(){
		final EditText input = new EditText(this.activity);
		/* cargar el valor guardado en caso de tenerlos */
		input.setText(PrefsHelper.getString(activity, "admin_name"));
		Context context = this.activity;
		String admin = this.getString(R.string.common_admin);
		String save = this.getString(R.string.common_save);
		String cancel = this.getString(R.string.common_cancel);
		// This listener receives the input field but is not kept on a button: the second
		// setPositiveButton replaces the first, leaving the HideKeyboardConfirmListener, which
		// receives it.
		DialogInterface.OnClickListener listener = new AdminNameClickListener(this, input);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		/* rellenar de forma dinámica */
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView caption = new TextView(context);
		caption.setText(admin);
		caption.setTextSize(20);
		layout.addView(caption);
		layout.addView(input);
		builder.setView(layout);
		builder.setPositiveButton(save, listener);
		builder.setPositiveButton(save, new HideKeyboardConfirmListener(context, input, listener));
		builder.setNegativeButton(cancel, new HideKeyboardCancelListener(context, input));
		builder.show();
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE); 
		// Forces the soft keyboard open after the dialog appears so the name can be typed at once.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	
	/**
	 * Lists every installed app. A box is checked when PrefsHelper has no true flag for that
	 * package name. labelsArray and checked follow the apps order index by index.
	 */
	public final void chooseTiles(){
		Context context = this.activity;
		AppList apps = AppList.getInstalledApps(context);
		List<String> labels = new ArrayList<String>();
		List<Boolean> itemsChecked = new ArrayList<Boolean>();
		for (AppEntry entry : apps){
			labels.add(entry.label);
			itemsChecked.add(!PrefsHelper.getBoolean(context, entry.packageName));
		}
		String[] labelsArray = labels.toArray(new String[0]);
		// setMultiChoiceItems needs a primitive array, so the Boolean list is copied into it index
		// by index.
		boolean[] checked = new boolean[itemsChecked.size()];
		int i = 0;
		for (boolean boo : itemsChecked){
			checked[i] = boo;
			i++;
		}
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle(context.getString(R.string.tile_chooser_title));
		// AppToggleListener receives only the context. The dialog reports each toggle by item
		// index, in the same order as labelsArray.
		DialogInterface.OnMultiChoiceClickListener listener = new AppToggleListener(context);
		alert.setMultiChoiceItems(labelsArray, checked, listener);
		alert.setPositiveButton(context.getString(R.string.common_save), new DialogCancelListener(context));
		AlertDialog dialog = alert.create();
		dialog.show();
	}
	
	@Override
	public void onBackPressed(){
		// When hide_ads was passed, back does nothing and the activity stays open. Otherwise the
		// com.appbrain call runs unless billing_ads_removed is stored, and the activity finishes.
		if (!this.adsHidden){
			if (!PrefsHelper.getBoolean(activity, "billing_ads_removed")){
				com.appbrain.b_2.a().a(this);
			}
			this.finish();
		}
	}

	@Override
	public void showError(Exception ex){
		super.showError(ex);
		ErrorReporter.getInstance().handleException(ex);
	}
	
	@Override
	public void onStart() {
	  super.onStart();
	  // EasyTracker start here and stop in onStop are paired, one per visible period of the
	  // activity.
	  EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
	  super.onStop();
	  EasyTracker.getInstance().activityStop(this);
	}
	
}
