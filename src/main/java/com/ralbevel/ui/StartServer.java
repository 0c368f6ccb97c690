/*
 * Startup gate that decides whether the app may continue to the login screen. onCreate starts a
 * repeating spin of the logo and, if a network is active, calls checkAppVersion; that compares the
 * build number with /update/version and either blocks with an update dialog or calls
 * checkServerTime. checkServerTime reads /servers/time, stores it as the application's server
 * object, which SignUpActivity needs, and after a short pause opens LoginActivity. Without a
 * network a dialog offers only a restart of this activity.
 */
package com.ralbevel.ui;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralbevel.MyApplication;
import com.ralbevel.models.server;
import com.ralbevel.online.takip.tracker.R;

public class StartServer extends BaseActivity {

    private DatabaseReference databaseReference;
    Handler handler = new Handler();
    Runnable rotationRunnable;
    /**
     * Build number of this app, compared with the database's update version; a larger remote value
     * blocks startup.
     */
    int versionCode = 180;
    ImageView animatedImage;
    /**
     * Milliseconds between spins; equal to the animation's duration, so the spins run back to
     * back.
     */
    int rotationDelay = 1000;

    /**
     * Reads the server time once and publishes it through MyApplication before moving on.
     */
    public void checkServerTime() {

        databaseReference = FirebaseDatabase.getInstance("https://app-db.example/").getReference();

        databaseReference.child("/servers/time").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(mContext, "Please restart.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Long responsetime;

                // getValue yields null when the node holds no data.
                responsetime = dataSnapshot.getValue(Long.class);


                server expiredatee = new server(responsetime);
                MyApplication.getInstance().setServer(expiredatee);

                // A worker thread waits 500 ms and then, in finally so it also runs after an
                // interrupt, either continues to login or restarts the check from the version step
                // when no server object is present.
                new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {

                            if (MyApplication.getInstance().getServer() != null) {

                                // The server object is rebuilt from the same captured time before
                                // leaving for the login screen.
                                server expiredatee = new server(responsetime);
                                MyApplication.getInstance().setServer(expiredatee);
                                Intent goLogin = new Intent(StartServer.this, LoginActivity.class);
                                startActivity(goLogin);
                                finish();
                            } else {
                                checkAppVersion();
                            }
                        }
                    }
                }.start();

            }
        });
    }

    /**
     * Reads the required version once and either continues to the server time or shows a blocking
     * update dialog.
     */
    public void checkAppVersion() {


        databaseReference = FirebaseDatabase.getInstance("https://app-db.example/").getReference();

        databaseReference.child("/update/version").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(mContext, "Please restart.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Integer version;

                version = dataSnapshot.getValue(Integer.class);

                // Equivalent to versionCode >= version: with versionCode 180, a remote 179 or 180
                // continues while 181 shows the update dialog.
                if (versionCode > version || versionCode == version) {

                    try {
                        checkServerTime();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {

                    // The dialog cannot be cancelled and its button opens the store listing
                    // without dismissing it, so an outdated build cannot get past this screen.
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.activity_update);
                    TextView title = dialog.findViewById(R.id.text);
                    title.setText(R.string.updatetitle);
                    dialog.setCancelable(false);
                    TextView descriptionText = dialog.findViewById(R.id.yorumsatiri);
                    descriptionText.setText(R.string.updatetext);
                    // R.id.yes is found twice, once as a TextView to set the label and once as a
                    // Button for the click; Button extends TextView, so both refer to the same
                    // view.
                    TextView yesText = dialog.findViewById(R.id.yes);
                    yesText.setText(R.string.updateokay);
                    Button btnYes = dialog.findViewById(R.id.yes);

                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The market scheme with this app's package name opens its store
                            // listing.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        }
                    });

                    dialog.show();

                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startserver);

        e.d.a.a_2.a(this);

        animatedImage = findViewById(R.id.imageView);

        // Each run first re-posts itself rotationDelay ms ahead, then spins the image a full turn
        // from 360 to 0 degrees, so the loop continues until its callbacks are removed.
        rotationRunnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(rotationRunnable, rotationDelay);

                ObjectAnimator flip = ObjectAnimator.ofFloat(animatedImage, "rotationY", 360f, 0f);
                flip.setDuration(1000);
                flip.start();
            }
        };

        handler.postDelayed(rotationRunnable, rotationDelay);

        // A null active network means no connection at all; a non-null one does not prove that the
        // database is reachable.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {

            try {
                checkAppVersion();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {

            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.activity_info);
            dialog.setCancelable(false);
            TextView title = dialog.findViewById(R.id.text);
            title.setText(R.string.notconnected);
            TextView descriptionText = dialog.findViewById(R.id.yorumsatiri);
            descriptionText.setText(R.string.notconnectedtext);
            Button btnYes = dialog.findViewById(R.id.yes);

            // Restart opens a fresh StartServer and finishes this one, so the whole check runs
            // again from onCreate.
            btnYes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent restart = new Intent(StartServer.this, StartServer.class);
                    startActivity(restart);
                    finish();
                }
            });

            dialog.show();

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops the rotation loop, which would otherwise keep
        // re-posting itself on the handler after the activity is gone.
        handler.removeCallbacks(rotationRunnable);
        super.onDestroy();
    }
}
