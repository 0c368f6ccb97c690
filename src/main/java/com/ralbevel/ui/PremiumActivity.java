/*
 * Follows the signed-in user's tracks in the Firebase Realtime Database and writes membership data
 * back to them. onCreate sets up data binding and a view model whose errors appear as snackbars,
 * and initView stores the root reference that the other methods use. LoggEd registers three
 * listeners: one gathers the control numbers under /track-kontrol, one watches the user's
 * /user-tracks entry, and the third is a single shared listener on each listed track that keeps
 * trackItems newest first. membershipkontrol picks the next free control number and writes it,
 * together with membership and expiry, to each loaded track. onDestroy detaches all three
 * listeners.
 */
package com.ralbevel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralbevel.MainActivityViewModel;
import com.ralbevel.MyApplication;
import com.ralbevel.databinding.ActivityMainBinding;
import com.ralbevel.models.Track;
import com.ralbevel.models.User;
import com.ralbevel.online.takip.tracker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PremiumActivity extends BaseActivity {
    private ActivityMainBinding activityMainBinding;
    private MainActivityViewModel mainActivityViewModel;
    public static Context contexta;
    /**
     * Each snapshot appends the value of every child without clearing the list first, so repeated
     * values build up until setNextKontrol removes them.
     */
    static ArrayList<Integer> kontrolLst=new ArrayList<>();
    private static Integer kontrol=1;
    private FirebaseAuth mAuth;
    TracksAdapter adapter;

    /**
     * Shared with the static membershipkontrol, and replaced by a new list each time LoggEd runs.
     */
    private static ArrayList<Track> trackItems;

    private static DatabaseReference mDatabaseReference;

    private int payType = 0;
    private String userId;
    private ValueEventListener kontrolListener, trackListener, userTracksListener;

    @BindView(R.id.faba)
    LinearLayout faba;


    private void showSnackbar(Integer errorMessageId) {
        Snackbar.make(activityMainBinding.rootLayout, getString(errorMessageId), Snackbar.LENGTH_SHORT).show();
    }
    private void initView() {
        mDatabaseReference= FirebaseDatabase.getInstance("https://app-database.example/").getReference();

    }
    /**
     * Read once when the class is first initialised, so if the application's user is reassigned
     * later, this field does not follow. membershipkontrol takes the expiry time from it.
     */
    private static User getUsers = MyApplication.getInstance().user;

    /**
     * Depends on initView and LoggEd having set mDatabaseReference and trackItems. Within one
     * pass, every track gets the same control number, written through three separate
     * updateChildren calls.
     */
    public static void membershipkontrol(){

        Log.d("TAG", "membershipkontrol: ");
        setNextKontrol();

        // This check comes after setNextKontrol, so the control number is recomputed even when
        // there are no tracks to update.
        if ( trackItems.size() < 1) return;


        for ( Track track : trackItems) {

            if (     MyApplication.getInstance().user  == null) continue;

            User user = MyApplication.getInstance().user;
            MyApplication.getInstance().setUser(user);
            String trackId=track.getId();

            Map<String, Object> valuesToUpdate = new HashMap<>();
            valuesToUpdate.put("membership", 1);
            valuesToUpdate.put("kontrol", kontrol);

            Map<String, Object> kontroller = new HashMap<>();
            kontroller.put("kontrol", kontrol);


            Map<String, Object> expired = new HashMap<>();
            expired.put("expiredtime", getUsers.expiredTime);


            mDatabaseReference.child( "/tracks").child(trackId).updateChildren(valuesToUpdate);
            mDatabaseReference.child( "/tracks").child(trackId).updateChildren(expired);
            mDatabaseReference.child( "/track-kontrol").child(trackId).updateChildren(kontroller);
        }


    }


    /**
     * Builds a new list that keeps the first occurrence of each element in its original order,
     * comparing with equals, and leaves the argument unchanged. For example, [3,1,3,2] gives
     * [3,1,2].
     */
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list)
    {
        ArrayList<T> newList = new ArrayList<>();

        // Traverse through the first list
        for (T element : list) {

            // If this element is not present in newList
            // then add it
            if (!newList.contains(element)) {

                newList.add(element);
            }
        }

        // return the new list
        return newList;
    }
    // Picks the smallest positive number missing from the sorted control list.
    private static void setNextKontrol(){
        // Worked example: the gathered values [3,1,2,2] become [1,2,3], each value matches its
        // index plus one, and kontrol ends at 4. For [1,3], index 1 holds 3 instead of 2, so the
        // result is 2. An empty list leaves 1.
        kontrolLst= removeDuplicates(kontrolLst);
        Collections.sort(kontrolLst);
        kontrol=1;
        int i = 0;
        while (i < kontrolLst.size()) {
            // The pre-increment turns i into the value expected at this index. On a mismatch that
            // value is the gap; on a match, kontrol moves to the value expected at the next index.
            if (kontrolLst.get(i).intValue() != ++i) {

                kontrol=i;
                break;

            }
            kontrol=i+1;

        }

    }

    public void LoggEd(){
        trackItems = new ArrayList<>();
        adapter = new TracksAdapter(context, trackItems);



        trackItems.clear();






        mDatabaseReference.child("/track-kontrol/").addValueEventListener(kontrolListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    for (DataSnapshot postSnapshot: snapshot.getChildren()) {
                        TrackKontrol idcontrol = postSnapshot.getValue(TrackKontrol.class);
                        kontrolLst.add(idcontrol.kontrol);
                    }
                }
            }
        });




        // One listener instance serves every /tracks/<id> path, and the snapshot key identifies
        // the track. An update removes the entries with that id and reinserts the track at index
        // 0, so the track reported most recently comes first.
        trackListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Track track = dataSnapshot.getValue(Track.class);

                if (track != null)
                {
                    track.setId(dataSnapshot.getKey());

                    for (int i = 0; i < trackItems.size(); i++){
                        Track itTr=trackItems.get(i);
                        if (itTr.getId().equals(track.getId())){
                            trackItems.remove(i);
                        }

                    }
                    trackItems.add(0,track);

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        };

        userTracksListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Whenever the user's track list changes, the shared listener is first detached
                // from the tracks already loaded and then attached to every listed key. Each
                // attachment delivers that track's current value once.
                for (Track track : trackItems) mDatabaseReference.child("/tracks/" + track.getId()).removeEventListener(trackListener);
                for (DataSnapshot singleSnapshot : dataSnapshot.getChildren()) {
                    String trackKey = singleSnapshot.getKey();
                    mDatabaseReference.child("/tracks/" + trackKey).addValueEventListener(trackListener);

                }

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        userId = getUid();
        // userId is kept so that onDestroy removes the listener from this same path.
        mDatabaseReference.child("/user-tracks/" + userId).addValueEventListener(userTracksListener);

    }




    public void butonClicked(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }

    public void fabav(View view) {
        startActivity(new Intent(this, Contact.class));
        finish();
    }
    /**
     * Back always opens MainActivity and closes this screen, instead of returning to whatever was
     * below it.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(PremiumActivity.this,MainActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        MainActivityViewModel.MainActivityViewModelFactory
                mainActivityViewModelFactory = new MainActivityViewModel
                .MainActivityViewModelFactory(((MyApplication)getApplication()).appContainer.repository);
        mainActivityViewModel = new ViewModelProvider(this,
                mainActivityViewModelFactory).get(MainActivityViewModel.class);

        // Each error value is a string resource id, which showSnackbar turns into a short message
        // on the root layout.
        mainActivityViewModel.getErrorMessage().observe(this,connectionResult -> {
            showSnackbar(connectionResult);
        });
        getLifecycle().addObserver(mainActivityViewModel.getLifecycleObserver());

        // initView must run before LoggEd, because LoggEd uses mDatabaseReference straight away.
        initView();
        LoggEd();

    }

    @Override
    protected void onDestroy() {
        // A listener is only removed when it is detached from the same paths and with the same
        // objects that LoggEd registered.
        mDatabaseReference.child("/track-kontrol/").removeEventListener(kontrolListener);
        mDatabaseReference.child("/user-tracks/" + userId).removeEventListener(userTracksListener);
        for (Track track : trackItems) mDatabaseReference.child("/tracks/" + track.getId()).removeEventListener(trackListener);
        super.onDestroy();
    }


}
