package com.ralbevel.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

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
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Screen for adding a tracked phone number. It validates the number, picks a free kontrol number
 * and writes a new track for the signed-in user.
 */
public class AddNewMember extends BaseActivity {

    AppCompatEditText phoneEdit;

    EditText nameEdit;

    CountryCodePicker countryCodePicker;

    private ImageView logoImage;

    private DatabaseReference mDatabase;
    private User user = null;
    private int trackIndex;
    private Integer nextKontrol = 1;
    private Integer trackStatus = null;
    private ArrayList<Track> tracks = null;
    Activity activity = this;
    String countryName;
    String defaultCountryCode;
    ArrayList<Integer> kontrols = new ArrayList<>();
    private String userId;
    private ValueEventListener userTrackslistener, userListener;

    /**
     * Returns a new list that keeps the first occurrence of each element in its original order,
     * and leaves the input unchanged. Matching uses equals through contains, so the cost grows
     * with the square of the list size.
     */
    public static <T> ArrayList<T> removeDuplicates(final ArrayList<T> list) {

        final ArrayList<T> newList = new ArrayList<>();

        for (final T element : list) {

            if (!newList.contains(element)) {

                newList.add(element);
            }
        }

        return newList;
    }

    /**
     * Shows a dialog that cannot be cancelled. Its yes button opens PremiumActivity, and its no
     * button only closes the dialog.
     */
    private void showPremiumWarning(String warnMessage) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.activity_warning);
        dialog.setCancelable(false);

        TextView txttitle = dialog.findViewById(R.id.text);
        txttitle.setText(R.string.main_activity_page_premium_membership_title);

        TextView textV = dialog.findViewById(R.id.yorumsatiri);
        textV.setText(warnMessage);

        TextView btnyes = dialog.findViewById(R.id.yes);
        btnyes.setText(R.string.main_activity_page_premium_membership_buy);
        TextView btnno = dialog.findViewById(R.id.no);
        btnno.setText(getString(R.string.main_activity_page_premium_membership_cancel));

        // The yes and no views are looked up again here as Buttons, so the layout must declare
        // them as Button or a subclass, or this cast fails.
        Button btn = dialog.findViewById(R.id.yes);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AddNewMember.this.startActivity(new Intent(mContext, PremiumActivity.class));
            }
        });
        Button btn2 = dialog.findViewById(R.id.no);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Picks the smallest positive kontrol number not yet in use.
    private void setNextKontrol() {
        // The scan below needs distinct values in ascending order, so the list is deduplicated and
        // sorted first. Example: [3,1,2,5] becomes [1,2,3,5]; index 3 holds 5 rather than 4, so
        // nextKontrol is 4. An empty list gives 1, and [1,2,3] gives 4.
        kontrols = removeDuplicates(kontrols);
        Collections.sort(kontrols);

        nextKontrol = 1;
        for (int i = 0; ; i++) {
            if (i >= kontrols.size()) {
                nextKontrol = kontrols.size() + 1;
                break;
            } else if (kontrols.get(i) != i + 1) {
                nextKontrol = i + 1;
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatabase.child("/user-tracks/" + userId).removeEventListener(userTrackslistener);
        mDatabase.child("/users/" + userId).removeEventListener(userListener);
    }

    @Override
    public void onBackPressed() {
        hideProgressDialog();
        // Back always opens MainActivity and closes this screen, instead of returning to whatever
        // screen came before.
        startActivityForResult(new Intent(getApplicationContext(), MainActivity.class), 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_member);
        ButterKnife.bind(this);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.activity_info);
        dialog.setCancelable(false);

        logoImage = findViewById(R.id.addLogo);

        TextView txttitle = dialog.findViewById(R.id.text);
        txttitle.setText(R.string.add_new_number_page_popup_title);

        TextView textV = dialog.findViewById(R.id.yorumsatiri);
        textV.setText(R.string.add_new_number_page_popup_desc);

        Button btn = dialog.findViewById(R.id.yes);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();

        setupActionBar(getString(R.string.add_new_number_page_add_new_number), true);

        // Turns the logo around its Y axis from 180 to 0 degrees over 1000 ms.
        ObjectAnimator flip_global = ObjectAnimator.ofFloat(logoImage, "rotationY", 180f, 0f);
        flip_global.setDuration(1000);
        flip_global.start();
        countryCodePicker = findViewById(R.id.cpp);
        phoneEdit = findViewById(R.id.edit_phone);
        nameEdit = findViewById(R.id.edit_name);
        f.b.a.a.i_2.e(activity);
        countryCodePicker.g(true);
        countryCodePicker.registerPhoneNumberTextView(phoneEdit);
        defaultCountryCode = countryCodePicker.getDefaultCountryNameCode();
        countryCodePicker.setCountryForNameCode("US");
        // The picker is set to "US" and then to the default code, so the default country is what
        // stays selected.
        countryCodePicker.setCountryForNameCode(defaultCountryCode);

        mDatabase = FirebaseDatabase.getInstance("https://tracker-database.example/").getReference();

        userId = getUid();
        tracks = new ArrayList<>();
        // Each existing track is inserted at index 0 of tracks. In addTrack, tracks.size() is the
        // count compared with maxNoTracks.
        ValueEventListener trackListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    Track track = dataSnapshot.getValue(Track.class);
                    track.setId(dataSnapshot.getKey());
                    tracks.add(0, track);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        userTrackslistener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list is cleared on every change to user-tracks, and the per-track loads
                // refill it asynchronously. Until they finish, the count can be lower than the
                // real number of tracks.
                tracks.clear();
                trackIndex = -1;
                for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                    String trackId = childDataSnapshot.getKey();
                    mDatabase.child("/tracks/" + trackId).addListenerForSingleValueEvent(trackListener);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        mDatabase.child("/user-tracks/" + userId).addValueEventListener(userTrackslistener);
        mDatabase.child("/users/" + getUid()).addValueEventListener(userListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    if (MyApplication.getInstance().getAccount() != null) {
                        user = dataSnapshot.getValue(User.class);
                        MyApplication.getInstance().setUser(user);
                    } else {
                        Toast.makeText(mContext, getString(R.string.falseerror), Toast.LENGTH_SHORT).show();
                        final Intent intent = new Intent(AddNewMember.this, StartServer.class);
                        AddNewMember.this.startActivity(intent);
                    }
                    // kontrols is loaded only once the user record exists. It takes values from
                    // every track-kontrol entry, and each change to the user record reads them
                    // again and can append duplicates, which setNextKontrol removes.
                    mDatabase.child("/track-kontrol/").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot2) {
                            if (dataSnapshot2.exists()) {
                                for (DataSnapshot childDataSnapshot2 : dataSnapshot2.getChildren()) {
                                    TrackKontrol track2 = childDataSnapshot2.getValue(TrackKontrol.class);
                                    kontrols.add(track2.kontrol);
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }
                    });
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {
                countryName = selectedCountry.getName();
            }
        });

        Button addnumbers = findViewById(R.id.button_add);
        addnumbers.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in this order: name, empty number, then fewer than 7 characters. The
                // first check that fails shows a toast, focuses its field and stops.
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    shortWarnToast(getString(R.string.add_new_number_page_add_name_error));
                    nameEdit.requestFocus();
                    return;
                }
                String phoneNumber = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    shortWarnToast(getString(R.string.add_new_number_page_add_number_error));
                    phoneEdit.requestFocus();
                    return;
                }
                if (phoneEdit.getText().toString().length() < 7) {
                    shortWarnToast(getString(R.string.add_new_number_page_add_number_format_wrong));
                    phoneEdit.requestFocus();
                    return;
                }
                // Passes the selected dialing code as digits; addNumber parses it with
                // Integer.parseInt.
                addNumber(phoneNumber, countryCodePicker.getSelectedCountryCode());

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        startActivityForResult(new Intent(getApplicationContext(), MainActivity.class), 0);
        finish();
        return true;
    }

    public void addTrack(String name, String number, Integer kontrolId, Integer status, String dates, String times) {

        showProgressDialog();
        if (MyApplication.getInstance().getAccount() == null || user == null) {
            hideProgressDialog();
            return;
        }
        if (MyApplication.getInstance().getServerData() == null) {
            Toast.makeText(mContext, getString(R.string.falseerror), Toast.LENGTH_SHORT).show();
            final Intent intent = new Intent(this, StartServer.class);
            finish();
            startActivity(intent);
            return;
        }
        long currentTime = serverTime.Time;
        // Membership counts as active while expiredTime is later than the server time. Otherwise
        // the subscription flags are reset and PremiumActivity opens after 3000 ms.
        if (MyApplication.getInstance().user.expiredTime > currentTime) {
            Long maxTrackNumbers = user.maxNoTracks;

            // Example: with maxNoTracks 3 and 3 tracks loaded, the warning is shown and nothing is
            // written.
            if (tracks.size() >= maxTrackNumbers) {
                hideProgressDialog();
                showPremiumWarning(getString(R.string.track_max_number_reached) + getString(R.string.add_new_number_page_add_max_number_reached));
                return;
            }

            Integer userStatus = user.membership;
            String trackId = mDatabase.child("/tracks/").push().getKey();
            Track newTrack = new Track(null, name, number, getUid(), kontrolId,
                    userStatus, getString(R.string.add_new_number_page_not_log_in_yet), dates,
                    times, user.expiredTime);

            // Three writes share one generated trackId: the track, the user's index entry and the
            // kontrol entry. The kontrol entry is what setNextKontrol later reads, so this number
            // is treated as taken.
            mDatabase.child("/tracks/").child(trackId).setValue(newTrack);
            mDatabase.child("/user-tracks/").child(getUid()).child(trackId).setValue("true");
            mDatabase.child("/track-kontrol/").child(trackId).child("kontrol").setValue(kontrolId);
            shortToast(getString(R.string.addeds));
            shortToast(getString(R.string.addeds));
            startActivity(new Intent(AddNewMember.this, MainActivity.class));
            AddNewMember.this.finish();


        } else {
            hideProgressDialog();
            Integer userStatus = user.memberStatus;
            if (MyApplication.getInstance().getSubscription() != null && user.subscriptions) {
                Map<String, Object> childUpdates = new HashMap<>();
                childUpdates.put("membership", 0);
                childUpdates.put("subscriptions", false);
                mDatabase.child("/users/" + getUid()).updateChildren(childUpdates);
                MyApplication.getInstance().setUser(user);
                PreferencesUtils.setAdmobEnable(mContext, true);
                shortToast(getString(R.string.main_activity_page_trial_version_over_message));

            }
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(mContext, PremiumActivity.class));

                }
            }, 3000);
        }
    }

    /**
     * Returns whether the number was judged possible. True does not mean a track was written,
     * because the type check and addTrack can still stop the save.
     */
    public boolean addNumber(String number, String CountryCode) {
        long currentTime = serverTime.Time;
        Phonenumber.PhoneNumber phoneNumber = null;
        boolean isPossible = false;
        PhoneNumberUtil.PhoneNumberType phoneType = null;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(this);

        String CountryCodeISO = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(CountryCode));
        try {
            if (CountryCodeISO == "BR") {
                // For Brazilian numbers longer than 11 characters, the possibility check is
                // skipped and the number is treated as mobile. A parse failure leaves isPossible
                // false.
                if (number.length() > 11) {
                    try {
                        phoneNumber = phoneUtil.parse(number, CountryCodeISO);
                        phoneType = PhoneNumberUtil.PhoneNumberType.MOBILE;
                        isPossible = true;
                    } catch (NumberParseException numberParseException) {
                        numberParseException.printStackTrace();
                    }
                } else {
                    phoneNumber = phoneUtil.parse(number, CountryCodeISO);
                    isPossible = phoneUtil.isPossibleNumber(phoneNumber);
                    phoneType = phoneUtil.getNumberType(phoneNumber);
                }
            } else if (CountryCodeISO == "MX") {
                // Shorter Mexican numbers are rejected without parsing.
                if (number.length() > 10) {

                    try {
                        phoneNumber = phoneUtil.parse(number, CountryCodeISO);
                        phoneType = PhoneNumberUtil.PhoneNumberType.MOBILE;
                        isPossible = true;
                    } catch (NumberParseException numberParseException) {
                        numberParseException.printStackTrace();
                    }
                }
            } else {
                phoneNumber = phoneUtil.parse(number, CountryCodeISO);
                isPossible = phoneUtil.isPossibleNumber(phoneNumber);
                phoneType = phoneUtil.getNumberType(phoneNumber);
            }

        } catch (NumberParseException numberParseException) {
            numberParseException.printStackTrace();
        } catch (NullPointerException nullpointerException) {
            nullpointerException.printStackTrace();
        }

        // Only MOBILE or FIXED_LINE_OR_MOBILE numbers are saved; every other type gets the
        // format-wrong toast.
        if (isPossible) {
            if (PhoneNumberUtil.PhoneNumberType.MOBILE == phoneType || PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE == phoneType) {
                String formatNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                // Strips everything except digits; for example, "+44 7400 123456" becomes
                // "447400123456".
                formatNumber = formatNumber.replaceAll("[^\\d]", "");

                // Mexican mobile numbers get a '1' after the country code.
                if (CountryCodeISO == "MX" && formatNumber.length() > 10) {
                    StringBuffer buffer = new StringBuffer(formatNumber);
                    // Inserts at index 2, just after the two-digit code 52; for example,
                    // "525512345678" becomes "5215512345678".
                    buffer.insert(2, '1');
                    formatNumber = String.valueOf(buffer);
                }
                Date date = new Date(currentTime);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                // The time string uses server time shown in GMT+3. currentDate uses the device
                // clock in the default zone, so near midnight the two can fall on different days.
                dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("GMT+3"));

                String time = dateFormat.format(date);

                SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                String currentDate = ft.format(new Date());
                // The next free kontrol is computed just before the write, from whatever kontrols
                // has loaded so far.
                setNextKontrol();

                addTrack(nameEdit.getText().toString(), formatNumber
                        , nextKontrol, trackStatus, currentDate, time);
            } else {
                shortWarnToast(getString(R.string.add_new_number_page_add_number_format_wrong));
            }
        } else {
            shortWarnToast(getString(R.string.add_new_number_page_add_number_format_wrong));
        }
        return isPossible;
    }

}
