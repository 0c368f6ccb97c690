/*
 * Main screen for a signed-in user. It lists the user's tracks, gates adding a track on membership
 * expiry and a track limit, and shows ads when a stored preference allows them. onCreate sets up
 * the banner, binds views, then calls initView, which builds the drawer and calls loadUserData.
 * loadUserData reads the user record once for the header and expiry, then attaches live database
 * listeners: the user-tracks list subscribes one shared listener per track to fill the tracks
 * list, and the users listener keeps user and the ad flag current. A fab click may show an
 * interstitial before onAddTrackClick decides whether AddNewMember opens, and onDestroy detaches
 * the same listener instances.
 */
package com.ralbevel.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralbevel.MyApplication;
import com.ralbevel.models.Track;
import com.ralbevel.models.User;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.utils.PreferencesUtils;
import com.ralbevel.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own fab click handler and drawer item handler; setupFabListener and setupDrawer
 * register this instance.
 */
public class MainActivity extends BaseActivity implements  View.OnClickListener, NavigationView.OnNavigationItemSelectedListener{


    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;

    private AdView adView;
    /**
     * Holds a loaded interstitial only from onAdLoaded until it is dismissed or fails to show;
     * both of those callbacks set it back to null.
     */
    private InterstitialAd interstitialAd;
    @BindView(R.id.image_noresult)
    ImageView imageNoresult;
    @BindView(R.id.fab)
    LinearLayout fab;
    /**
     * The adapter wraps the same tracks list that the listeners edit, so changes appear once
     * refreshTrackList calls notifyDataSetChanged.
     */
    TracksAdapter tracksAdapter;
    DatabaseReference userRef;
    /**
     * Kept as fields so that onDestroy can remove exactly the instances that were added;
     * trackListener is one instance shared by every per-track subscription.
     */
    ValueEventListener trackListener, userTracksListener, userListener;
    @BindView(R.id.imageView2)
    ImageView imageViewAdd;

    /**
     * Latest value from the live users listener; it is null until the first snapshot arrives, and
     * onAddTrackClick returns early while it is null.
     */
    private User user;

    /**
     * Membership value that turns ads off in the users listener; any other value, or null, turns
     * them back on.
     */
    private int premiumLevel = 1;

    private DatabaseReference rootRef;
    /**
     * Reset to -1 each time the user-tracks list is reloaded.
     */
    private int selectedIndex;

    /**
     * True for 3000 ms after a first back press; a second press inside that window finishes the
     * activity.
     */
    private boolean backPressedOnce = false;
    TextView nameView, maxView, expiryView;
    private FrameLayout bannerContainer;

    private ListView tracksList = null;
    private ArrayList<Track> tracks = null;

    /**
     * Set by the one-time users read in loadUserData; if the record has no expiredTime it stays
     * null, and onAddTrackClick then only hides the progress dialog.
     */
    Long expiredTime = null;
    /**
     * Read when the activity object is constructed, before onCreate; loadUserData matches it
     * against the deviceId children under /userdeviceid/.
     */
    String deviceId = Utils.getDeviceId();


    // Returns false while the stored expiry time is still ahead of the server time.
    private boolean checkTrialExpired() {
        // This runs from the trial-over dialog buttons, so it first clears the progress dialog
        // that the fab click showed.
        hideProgressDialog();

        // When no server time is known, the downgrade is skipped, StartServer is opened and the
        // method still returns true.
        if (MyApplication.getInstance().getServerTime() != null) {
            Integer membership = user.memberStatus;
            long currentTime = serverTime.Time;

            // Compares the application-wide user's expiry with the server time: with expiredTime
            // 1000 and a server time of 900 it returns false at once, while a server time of 1200
            // goes on to the subscription check.
            if (MyApplication.getInstance().user.expiredTime > currentTime)
                return false;
                // toggle membership status
                if (MyApplication.getInstance().getCurrentUser() != null) {
                    // Only a user with subscriptions set is downgraded: membership 0 and
                    // subscriptions false are written, ads are re-enabled locally, and
                    // membershipkontrol pushes membership to the listed tracks.
                    if (user.subscriptions) {
                        Map<String, Object> userMap = new HashMap<>();
                        userMap.put("membership", 0);
                        userMap.put("subscriptions", false);
                        // updateChildren merges just these two keys into users/<uid> and leaves
                        // the other user fields as they are.
                        rootRef.child("/users/" + getUid()).updateChildren(userMap);

                        MyApplication.getInstance().setUser(user);
                        PreferencesUtils.setAdmobEnable(mContext, true);
                        shortToast(getString(R.string.main_activity_page_trial_version_over_message));
                        membershipkontrol();
                    }
                }
        } else {
            Toast.makeText(mContext, getString(R.string.falseerror), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(mContext, StartServer.class));
        }

        return true;
    }

    // Adaptive banner size for the current screen width.
    private AdSize createAdSize() {
        // getMetrics gives the display width in pixels, and dividing by density turns it into dp,
        // which the adaptive banner size expects; for example 1080 px at density 2.625 gives 411
        // dp after the int cast truncates.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        float widthPixels = metrics.widthPixels;
        float density = metrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Clicks on the fab go to onClick below, which checks the view id.
     */
    private void setupFabListener() {
        fab.setOnClickListener(this);
    }

    /**
     * The one-time read below uses rootRef in its callback; the callback is delivered later on the
     * main thread, after this method has assigned rootRef further down.
     */
    private void loadUserData() {
        // load Header view values;
        tracksList = findViewById(R.id.tracksListView);
        nameView = findViewById(R.id.myname);
        maxView = findViewById(R.id.max);
        expiryView = findViewById(R.id.track_exptime);
        // userRef points at users/<uid> on the default database instance, while rootRef below uses
        // a database instance named by URL; onDestroy uses userRef only for its null check and its
        // key.
        userRef = FirebaseDatabase.getInstance().getReference().child("users/" + getUid());
        userRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {

            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String fullName = snapshot.child("fullName").getValue(String.class);
                // The presence of expiredTime decides the branch: if it is present the header is
                // filled and expiry is checked, and if it is absent the device lookup below signs
                // the user out.
                expiredTime = snapshot.child("expiredTime").getValue(Long.class);
                if (expiredTime != null) {
                    // The expiry is cached in preferences, and the header shows it as
                    // day/month/year, a space, then a 24-hour time.
                    PreferencesUtils.setPrimiumTime(mContext, expiredTime);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy' 'HH:mm:ss");
                    String expiredDateTime = sdf.format(expiredTime);
                    // The cast to Long expects maxNoTracks to be stored as a whole number.
                    String maxNoTracks = Long.toString((Long) snapshot.child("maxNoTracks").getValue());

                    nameView.setText(fullName);
                    maxView.setText(maxNoTracks);
                    expiryView.setText(expiredDateTime);

                    if (MyApplication.getInstance().getServerTime() != null) {
                        // Once the server time has passed the expiry, ads are re-enabled and the
                        // non-cancelable trial-over dialog is shown; with no server time the user
                        // is sent to StartServer instead.
                        if (serverTime.Time > expiredTime) {
                            PreferencesUtils.setAdmobEnable(mContext, true);
                            showTrialOverDialog(getString(R.string.main_activity_page_on_resume_trial_over_message));
                        }
                    } else {
                        startActivity(new Intent(mContext, StartServer.class));
                    }

                } else {

                    // With no expiredTime, /userdeviceid/ is queried for entries whose deviceId
                    // equals this device's id. Both outcomes sign out, clear the logged-in flag,
                    // open StartServer and finish; only the toast text depends on whether a match
                    // exists.
                    rootRef.child("/userdeviceid/").orderByChild("deviceId")
                            .equalTo(deviceId).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError error) {
                        }

                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                Toast.makeText(mContext, getString(R.string.exptimecheckerror), Toast.LENGTH_SHORT).show();
                                FirebaseAuth.getInstance().signOut();
                                saveIsLoggedIn(false);
                                startActivity(new Intent(mContext, StartServer.class));
                                finish();
                            } else {
                                Toast.makeText(mContext, getString(R.string.exptimesignerror), Toast.LENGTH_SHORT).show();

                                FirebaseAuth.getInstance().signOut();
                                saveIsLoggedIn(false);
                                startActivity(new Intent(context, StartServer.class));
                                finish();
                            }
                        }
                    });
                }
            }
        });

        rootRef = FirebaseDatabase.getInstance("https://tracking-database.example/").getReference();
        // A new list is created here, and the adapter and every listener below share this one
        // instance.
        tracks = new ArrayList<>();
        tracksAdapter = new TracksAdapter(this, tracks);
        tracksList.setAdapter(tracksAdapter);
        tracksList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        tracks.clear();
        // The click passes the id at the clicked position; this matches the row because the
        // adapter shows this same list in the same order.
        tracksList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(mContext, TrackingActivity.class).putExtra(TrackingActivity.EXTRA_TRACK_ID, tracks.get(position).getId()));
            }
        });

        // Each update of a track node puts that track at the front after removing listed entries
        // with the same id, so the most recently changed track shows first and is checked. The id
        // comes from the node key, and a null value (a deleted node) is ignored.
        trackListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {

            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Track track = snapshot.getValue(Track.class);
                if (track != null) {
                    track.setId(snapshot.getKey());
                    for (int i=0; i<tracks.size(); i++) {
                        if (tracks.get(i).getId().equals(track.getId()))
                            tracks.remove(i);
                    }
                    tracks.add(0, track);

                    tracksList.setItemChecked(0, true);
                    refreshTrackList();
                }
            }
        };

        // On each change to user-tracks/<uid>, trackListener is detached from every listed track,
        // the list is cleared, and the listener is attached again for each child key. The list
        // then refills as each track's first value arrives; with no children it stays empty and
        // the no-result image shows.
        userTracksListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This detaching has to happen before clear(), because the track ids to detach are
                // read from this list.
                for (Track track : tracks) rootRef.child("/tracks/" + track.getId()).removeEventListener(trackListener);
                tracks.clear();
                selectedIndex = -1;
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    String trackId = ds.getKey();
                    rootRef.child("/tracks/" + trackId).addValueEventListener(trackListener);
                }

                refreshTrackList();
            }
        };

        rootRef.child("/user-tracks/" + getUid()).addValueEventListener(userTracksListener);

        // Assigning userListener inline keeps a reference to it, so that onDestroy can remove this
        // listener.
        rootRef.child("/users/" + getUid()).addValueEventListener(userListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {

            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // While the activity is finishing, the snapshot is not stored, and the checks
                    // below use the previous user.
                    if (!isFinishing()) {
                        user = dataSnapshot.getValue(User.class);
                        MyApplication.getInstance().setUser(user);
                    }
                    if (user == null) return;

                    // A banned user gets a non-cancelable dialog, built from the update layout,
                    // whose button opens an external page; the sign-out happens right after show,
                    // while the dialog stays on screen.
                    if (user.ban != null) {

                        final Dialog dialog = new Dialog(mContext);
                        dialog.setContentView(R.layout.activity_update);
                        TextView titletxt = dialog.findViewById(R.id.text);
                        titletxt.setText(R.string.accountbannedtitle);
                        dialog.setCancelable(false);

                        TextView yorum = dialog.findViewById(R.id.yorumsatiri);
                        yorum.setText(R.string.accountbanned);
                        TextView yesText = dialog.findViewById(R.id.yes);
                        yesText.setText(R.string.accountdetails);

                        Button btnyes = dialog.findViewById(R.id.yes);
                        btnyes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/app-page"));
                                startActivity(browserIntent);
                            }
                        });

                        dialog.show();
                        FirebaseAuth.getInstance().signOut();
                        saveIsLoggedIn(false);
                    } else {

                        // A membership equal to premiumLevel (1) turns ads off; for example,
                        // membership 0 or a missing value turns them on.
                        if (user.membership != null && user.membership == premiumLevel)
                            PreferencesUtils.setAdmobEnable(mContext, false);
                        else
                            PreferencesUtils.setAdmobEnable(mContext, true);
                    }

                }
            }
        });
    }

    /**
     * The toggle's own drawer indicator is disabled and replaced with the menuicon drawable, and a
     * custom navigation click listener opens or closes the start drawer itself.
     */
    private void setupDrawer() {
        Toolbar myToolbar = findViewById(R.id.toolbar);
        navView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, myToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };
        drawerLayout.setDrawerListener(mDrawerToggle);
        // syncState makes the toggle match whether the drawer is currently open.
        mDrawerToggle.syncState();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        // With the indicator disabled, the toggle sends toolbar navigation clicks to the listener
        // set below instead of handling them itself.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.menuicon);
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    /**
     * Called only from onCreate after adView has been created; the size has to be set before
     * loadAd.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = createAdSize();

        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    /**
     * This creates the adapter if none exists and otherwise asks it to redraw; the no-result image
     * shows exactly when the list is null or empty.
     */
    private void refreshTrackList() {
        if (tracksAdapter == null) {
            tracksAdapter = new TracksAdapter(this, tracks);
            tracksList.setAdapter(tracksAdapter);
        } else {
            tracksAdapter.notifyDataSetChanged();
        }

        if (tracks != null && tracks.size() > 0)
            imageNoresult.setVisibility(View.GONE);
        else
            imageNoresult.setVisibility(View.VISIBLE);
    }


    /**
     * Unlike the trial-over dialog, this one can be cancelled; the buy button opens
     * PremiumActivity and the other button only dismisses.
     */
    private void showPremiumDialog(final String message) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.activity_warning);

        TextView titletxt = dialog.findViewById(R.id.text);
        titletxt.setText(R.string.main_activity_page_premium_membership_title);

        TextView yorum = dialog.findViewById(R.id.yorumsatiri);
        yorum.setText(message);
        TextView yesText = dialog.findViewById(R.id.yes);
        yesText.setText(R.string.main_activity_page_premium_membership_buy);
        TextView no = dialog.findViewById(R.id.no);
        no.setText(getString(R.string.main_activity_page_premium_membership_cancel));

        Button btnyes = dialog.findViewById(R.id.yes);
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, PremiumActivity.class);
                startActivity(intent);
            }
        });

        Button btnno = dialog.findViewById(R.id.no);
        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    private void showInterstitialAd() {
        // Does nothing unless a load has succeeded and the ad has not been used yet.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /**
     * Runs after the interstitial closes or fails, or directly from onClick when ads are off. It
     * needs user and expiredTime to be loaded and a session to exist, and otherwise it does
     * nothing more.
     */
    private void onAddTrackClick() {
        if (user == null || expiredTime == null) {
            hideProgressDialog();
            return;
        }
        if (MyApplication.getInstance().getSession() != null) {
            // An expired membership shows the trial-over dialog, and membershipkontrol writes
            // membership to each listed track and empties the local list.
            if (serverTime.Time > expiredTime) {
                PreferencesUtils.setAdmobEnable(mContext, true);
                showTrialOverDialog(getString(R.string.main_activity_page_on_click_trial_version_over_message));
                membershipkontrol();
            } else {
                Long maxTracks = user.maxNoTracks;

                // For example, with maxNoTracks 3 and three listed tracks the premium dialog
                // appears; with two, AddNewMember opens.
                if (tracks.size() >= maxTracks) {
                    hideProgressDialog();
                    showPremiumDialog(getString(R.string.track_max_number_reached) + getString(R.string.add_new_number_page_add_max_number_reached));
                    return;
                }

                startActivity(new Intent(mContext, AddNewMember.class));
                hideProgressDialog();
            }
        }
    }

    /**
     * The drawer is set up only on API 21 and above, so below that the navigation view gets no
     * item listener. Data loading and the fab listener are skipped if the activity is already
     * finishing.
     */
    private void initView() {

        setupActionBar(getString(R.string.app_name), false);

        if (Build.VERSION.SDK_INT >= 21) {
            setupDrawer();
        }

        if (!isFinishing()) {
            loadUserData();

            setupFabListener();

        }
    }

    /**
     * Both buttons dismiss the dialog and then run checkTrialExpired. The buy button also opens
     * PremiumActivity after a 1000 ms delay, posted on the looper of the thread that handles the
     * click.
     */
    public void showTrialOverDialog(String message) {

        if (!isFinishing()) {
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.activity_warning);
            dialog.setCancelable(false);

            TextView titletxt = dialog.findViewById(R.id.text);
            titletxt.setText(R.string.main_activity_page_premium_membership_title);

            TextView yorum = dialog.findViewById(R.id.yorumsatiri);
            yorum.setText(message);
            TextView yesText = dialog.findViewById(R.id.yes);
            yesText.setText(R.string.main_activity_page_premium_membership_buy);
            TextView no = dialog.findViewById(R.id.no);
            no.setText(getString(R.string.main_activity_page_premium_membership_cancel));

            Button btnyes = dialog.findViewById(R.id.yes);
            btnyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(mContext, PremiumActivity.class);
                            startActivity(intent);
                        }
                    }, 1000);

                    checkTrialExpired();
                }
            });

            final Button btnno = dialog.findViewById(R.id.no);
            btnno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    checkTrialExpired();
                }
            });

            dialog.show();
        }
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Each known item id opens a screen or a dialog; afterwards the drawer is closed and true
        // is returned for every id, including ids that match no branch.
        int id = menuItem.getItemId();

        if (id == R.id.menu_premium) {
            Intent premiumIntent = new Intent(this.mContext, PremiumActivity.class);
            startActivity(premiumIntent);
        } else if (id == R.id.menu_news) {
            Intent newsIntent = new Intent(this.mContext, NewsActivity.class);
            startActivity(newsIntent);
        } else if (id == R.id.menu_settings) {
            Intent settingsIntent = new Intent(this.mContext, SettingsActivity.class);
            startActivity(settingsIntent);
        } else if (id == R.id.menu_ask) {
            Intent askIntent = new Intent(this.mContext, AskActivity.class);
            startActivity(askIntent);
        } else if (id == R.id.menu_contactus) {
            Intent contactUsIntent = new Intent(mContext, Contact.class);
            startActivity(contactUsIntent);
        } else if (id == R.id.menu_rateus) {

            try {
                // The rating view is inflated with no parent and handed to the builder with
                // setView, so the dialog places it.
                LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.context);
                View mView = layoutInflaterAndroid.inflate(R.layout.rating, null);
                final RatingBar ratingBar = mView.findViewById(R.id.ratingBar);
                builder.setTitle(getString(R.string.dialog_utils_page_rate_us_title));
                builder.setMessage(getString(R.string.dialog_utils_page_rate_us_desc));

                builder.setPositiveButton(getString(R.string.popup_two_okay),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Float ratevalue = ratingBar.getRating();
                                Intent intent1;
                                // Ratings from 0.5 to 3 thank the user and open Contact, 0 does
                                // nothing, and anything higher opens the store listing; for
                                // example 2.5 opens Contact and 4 opens the store.
                                if (ratevalue <= 3 && ratevalue >= 0.5) {
                                    shortToast(getString(R.string.thankyouforrate));
                                    intent1 = new Intent(MainActivity.this.mContext, Contact.class);
                                    startActivity(intent1);
                                } else if (ratevalue == 0) {
                                } else {
                                    intent1 = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(Uri.parse("market://details?id=") + MainActivity.this.getPackageName()));
                                    startActivity(intent1);
                                }
                            }
                        });
                builder.setNegativeButton(getString(R.string.popup_one_no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                builder.setCancelable(false);
                builder.setView(mView);

                builder.show();
            } catch (Exception e) {
                // If building the dialog throws, the stack trace is printed, and the drawer still
                // closes below.
                e.printStackTrace();
            }
        } else if (id == R.id.menu_privacy) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/privacy"));
            startActivity(browserIntent);
        } else if (id == R.id.menu_logout) {
            showLogoutDiaolog();
        } else if (id == R.id.menu_instagram) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/app-page"));
            startActivity(browserIntent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    // Writes the user's membership value to every listed track, then empties the list.
    public void membershipkontrol() {
        // With no listed tracks, nothing is written.
        if (tracks.size()<1)
            return;

                for (Track track : tracks){

                    String trackId=   track.getId();

                    Map<String, Object> userMap = new HashMap<>();
                    // Reads user.membership, so user has to be loaded whenever the list is
                    // non-empty; updateChildren merges only the membership key.
                    userMap.put("membership",user.membership);
                    rootRef.child("/tracks").child(trackId).updateChildren(userMap);

                }

                // The per-track listeners stay attached after clear(), so a later change to any of
                // those tracks adds it back through trackListener.
                tracks.clear();

    }

    @Override
    public void onBackPressed() {
        // Any second press inside the window finishes this activity.
        if (backPressedOnce) {
            finish();
        } else {
            shortToast(getString(R.string.tap_back_again_to_exit));
            backPressedOnce = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 3000);
        }
    }

    @Override
    public void onClick(View view) {

        // The progress dialog is shown before the id check; only the fab id is acted on, and
        // onAddTrackClick or checkTrialExpired hides it later.
        showProgressDialog();

        if (view.getId() == R.id.fab) {

            // When ads are enabled, a new interstitial is loaded on every fab click.
            // onAddTrackClick runs when that ad is dismissed, when it fails to load or to show, or
            // at once when ads are disabled.
            if (PreferencesUtils.getAdMobEnable(mContext)) {
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(this, getString(R.string.full_ad_unit_id), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error
                                Log.i("TAG", loadAdError.getMessage());
                                onAddTrackClick();
                                MainActivity.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // The ad is stored so that showInterstitialAd can find it; the
                                // content callback set below clears it again.
                                MainActivity.this.interstitialAd = interstitialAd;
                                showInterstitialAd();
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        MainActivity.this.interstitialAd = null;
                                        onAddTrackClick();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        MainActivity.this.interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                        onAddTrackClick();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                            }
                        });
            } else {
                onAddTrackClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_main);

        // The banner is created only if ads were enabled when the activity was created; later
        // changes to the preference neither add nor remove it here.
        if (PreferencesUtils.getAdMobEnable(mContext)) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            bannerContainer = findViewById(R.id.bannerContainer);

            // Create a new ad view.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

            bannerContainer.addView(adView);
            loadBannerAd();
        }

        // Binding has to come before initView, because setupDrawer, setupFabListener and
        // refreshTrackList use the bound views.
        ButterKnife.bind(this);

        initView();

        // Gets the analytics instance for this context; the returned object is not kept.
        FirebaseAnalytics.getInstance(this);

        imageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent premiumIntent = new Intent(mContext, PremiumActivity.class);
                startActivity(premiumIntent);
            }
        });

    }


    // Called before the activity is destroyed.
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the banner's resources; adView is null when ads were off in onCreate.
            adView.destroy();
        }
        if (userRef != null) {
            // The user-tracks and users paths are rebuilt from userRef's key, the uid, so that the
            // same listener instances added in loadUserData are removed.
            rootRef.child("/user-tracks/" + userRef.getKey()).removeEventListener(userTracksListener);
            rootRef.child("/users/" + userRef.getKey()).removeEventListener(userListener);
            // trackListener is removed only from the tracks still in the list at this point.
            for (Track track : tracks) rootRef.child("/tracks/" + track.getId()).removeEventListener(trackListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            // The banner pauses with the activity, and onResume below resumes it.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Resumes the banner that onPause paused, if one exists.
            adView.resume();
        }
    }
}
