/*
 * Shared base for the app's activities. On creation it throws if the files directory path looks
 * cloned, shows a blocking retry dialog when no network is active, applies or records the app
 * language, and shows a blocking dialog if a "su" process can be started. Subclasses then use its
 * helpers for toasts, a single loading dialog, a login flag in private shared preferences, toolbar
 * setup, logout and the signed-in user id. mContext is set during onCreate and cleared in
 * onDestroy, and the toast helpers do nothing outside that span.
 */
package com.ralbevel.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.ralbevel.MyApplication;
import com.ralbevel.models.server;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.utils.MyToast;
import com.ralbevel.utils.PreferencesUtils;
import com.yanzhenjie.loading.dialog.LoadingDialog;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {
	/**
	 * Name of the private preferences file that holds the isLoggedIn flag written by
	 * saveIsLoggedIn and read by isUserLoggedIn.
	 */
	public static final String SHARED_PREFERENCES_FILE_NAME = "wontracker_shared_pref"; //name
	private FirebaseAuth mAuth ;
	protected Context mContext;
	/**
	 * The loading dialog currently shown, or null; showProgressDialog replaces it and
	 * hideProgressDialog dismisses and clears it.
	 */
	private LoadingDialog progress = null;


	/**
	 * Set at construction, unlike mContext, so the no-network dialog in onCreate can use it before
	 * mContext is assigned.
	 */
	final Context context = this;
	static Context fancontext;

	server serverTime = MyApplication.getInstance().getServerTime();

	/**
	 * Highest number of dots a files directory path may contain before checkClonner throws;
	 * getDotCount also stops counting just past it.
	 */
	int APP_PACKAGE_COUNT = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs first, so a failing check throws before any dialog or preference work happens.
		checkClonner();

		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no connection; the dialog cannot be cancelled, so its
		// button, which starts StartServer, is the only way out of it.
		if (connectivityManager.getActiveNetworkInfo() == null) {
			final Dialog dialog = new Dialog(context);
			dialog.setContentView(R.layout.activity_info);
			TextView title = dialog.findViewById(R.id.text);
			dialog.setCancelable(false);
			title.setText(R.string.notconnected);
			TextView descriptionText = dialog.findViewById(R.id.yorumsatiri);

			descriptionText.setText(R.string.notconnectedtext);

			Button tryagain = dialog.findViewById(R.id.yes);
			tryagain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(context, StartServer.class);
					startActivity(intent);
				}
			});

			dialog.show();

		}
		// Assigned after the network dialog but before executeShellCommand, which needs a non-null
		// context for its own dialog.
		mContext = this;

		long firstInstall = PreferencesUtils.getFirstInstall(this);
		// A stored first-install value of zero or less counts as first run: the device language is
		// saved but not applied, since it is already the default. Later runs rebuild the locale
		// from the saved code, such as "en", and push it into the resources configuration.
		if (firstInstall <= 0) {
			// first run set device lang as app default
			String deviceLang = Locale.getDefault().getLanguage();
			PreferencesUtils.setLanguage(context, deviceLang);
		} else {
			Locale locale = new Locale(PreferencesUtils.getLanguage(mContext));
			Locale.setDefault(locale);
			Resources resources = context.getResources();
			Configuration config = resources.getConfiguration();
			// Configuration.setLocale exists only from API 17; below that only the default Locale
			// set above changes.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				config.setLocale(locale);
			}
			resources.updateConfiguration(config, resources.getDisplayMetrics());
		}

		executeShellCommand("su");
	}

	public void shortToast(String message){
		// Returns silently once onDestroy has cleared mContext or when the message is null or
		// empty; shortWarnToast and longToast use the same guard.
		if (mContext == null || TextUtils.isEmpty(message))
			return;
		MyToast.show(mContext, message);
	}

	public void shortWarnToast(String message){
		if (mContext == null || TextUtils.isEmpty(message))
			return;
		MyToast.showWarn(mContext, message);
	}

	public void longToast(String message){
		if (mContext == null || TextUtils.isEmpty(message))
			return;
		Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
		toast.show();
	}

	@Override
	protected void onDestroy() {
		// Cleared before super so toast calls arriving after destruction become no-ops.
		mContext = null;
		super.onDestroy();
	}

	public void hideProgressDialog() {
		// Clearing the field makes repeated calls harmless.
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
	}

	protected void saveIsLoggedIn(boolean isLoggedIn){
		SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFERENCES_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("isLoggedIn", isLoggedIn);
		// commit writes synchronously, so the flag is on disk when this returns; isUserLoggedIn
		// falls back to false if it was never saved.
		editor.commit();
	}

	protected boolean isUserLoggedIn(){
		SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFERENCES_FILE_NAME,
				Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("isLoggedIn", false);
	}

	public void setupActionBar(String title) {
		setupActionBar(title, false);
	}

	public void setupActionBar(String title, boolean isBackShow) {
		setupActionBar(title, isBackShow, 0);
	}

	/**
	 * The two shorter overloads land here with isBackShow false and drawableId 0, where 0 means no
	 * logo. The layout must already contain a Toolbar with id toolbar, so setContentView has to
	 * run first.
	 */
	public void setupActionBar(String title, boolean isBackShow, int drawableId){

		Toolbar toolbar = findViewById(R.id.toolbar);

		if (drawableId != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			toolbar.setLogo(drawableId);

		// Must precede getSupportActionBar so the bar returned is this toolbar's.
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		// When isBackShow is false the display flags are left as they are and only the title
		// changes.
		if (isBackShow) {
			actionBar.setDisplayUseLogoEnabled(drawableId != 0);

			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}

		// With a logo the title is padded, so "Home" becomes "   Home", and on API 21+ the
		// relative insets become 8 pixels at both ends.
		if (drawableId != 0) {
			title = "   " + title;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			toolbar.setContentInsetsRelative(8,8);
		}

		actionBar.setTitle(title);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The up button reports RESULT_OK to the caller and closes this activity; other items
			// go to the superclass.
			case android.R.id.home:
				setResult(RESULT_OK);
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void showProgressDialog() {
		// Any earlier dialog is dismissed first, so only one is held in progress.
		hideProgressDialog();
		progress = new LoadingDialog(mContext);
		progress.setCircleColors(getResources().getColor(R.color.turu),
				getResources().getColor(R.color.turu),
				getResources().getColor(R.color.turu));
		progress.show();
	}

	public void showLogoutDiaolog(){
		final Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.activity_close);
		TextView title = dialog.findViewById(R.id.text);
		title.setText(R.string.base_activity_page_log_out_dialog_title);
		TextView descriptionText = dialog.findViewById(R.id.yorumsatiri);
		descriptionText.setText(R.string.base_activity_page_log_out_dialog_desc);

		// Yes signs out of Firebase, clears the saved login flag, opens LoginActivity and finishes
		// this activity; No only dismisses the dialog.
		Button yes = dialog.findViewById(R.id.yes);
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FirebaseAuth.getInstance().signOut();
				saveIsLoggedIn(false);
				startActivity(new Intent(mContext, LoginActivity.class));
				finish();
			}
		});

		Button no = dialog.findViewById(R.id.no);
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	public void hideToolBar(boolean state){
		Toolbar toolbar = findViewById(R.id.toolbar);
		// true hides the toolbar without reserving its space; false shows it.
		toolbar.setVisibility(state? View.GONE : View.VISIBLE);
	}

	// A files dir path with more dots than the package name suggests a cloned app environment
	private void checkClonner(){

		// Six or more dots in the path throw and stop the activity from being created; a path with
		// four dots passes.
		int dotCount = getDotCount(BaseActivity.this.getFilesDir().getAbsolutePath());
		if(dotCount > APP_PACKAGE_COUNT)
			throw new RuntimeException("This app does not work in a cloning environment");
	}


	private int getDotCount(final String str) {

		int count=0;

		// Breaks as soon as the count passes APP_PACKAGE_COUNT, so the result never exceeds 6;
		// checkClonner only needs to know whether the limit was crossed.
		for(int index=0; index<str.length(); index++){
			if(str.charAt(index) == '.')
				count++;
			if(count > APP_PACKAGE_COUNT)
				break;
		}

		return count;
	}

	/**
	 * When mAuth.getCurrentUser() is null, this shows an error, starts StartServer and returns
	 * null; callers must handle null.
	 */
	public String getUid(){
		mAuth = FirebaseAuth.getInstance();

		if (mAuth.getCurrentUser() != null){
			return FirebaseAuth.getInstance().getCurrentUser().getUid();
		} else {
			Toast.makeText(mContext, R.string.somethingerrors, Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(mContext, StartServer.class);
			startActivity(intent);

			return null;
		}
	}

	// If the command can be started, the device is treated as rooted and a blocking dialog is shown
	private void executeShellCommand(String command) {
		Process process = null;
		try {
			// exec throws when the command cannot be started, so the catch skips the dialog; the
			// process is never read and is destroyed in finally.
			process = Runtime.getRuntime().exec(command);

			final Dialog dialog = new Dialog(mContext);
			dialog.setContentView(R.layout.activity_update);
			TextView title = dialog.findViewById(R.id.text);
			title.setText(R.string.rootttitle);
			dialog.setCancelable(false);
			TextView descriptionText = dialog.findViewById(R.id.yorumsatiri);
			descriptionText.setText(R.string.roottext);

			// Both lookups return the same R.id.yes button: its text becomes the okay label and
			// its click finishes the activity.
			Button yesnot = dialog.findViewById(R.id.yes);
			yesnot.setText(R.string.popup_two_okay);

			Button yes = dialog.findViewById(R.id.yes);
			yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});


			dialog.show();

		} catch (Exception e) {
		} finally {
			if (process != null) {
				try {
					process.destroy();
				} catch (Exception e) {
				}
			}
		}
	}
}
