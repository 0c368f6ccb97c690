/*
 * Runs an Android login screen that signs users in to Firebase Auth either with typed email and
 * password or with a Google account, whose email and account id are used as the Firebase email and
 * password. After a successful sign-in, one of the two logged-in handlers queries "/userdeviceid/"
 * for this device's id and signs the user out again if the first match belongs to another uid.
 * Otherwise they write the user's token, push id, language and login time, and open MainActivity.
 * The Google flow runs from the button's intent through onActivityResult to
 * handleGoogleSignInResult, and a Firebase failure there sends the user to sign-up. The loading
 * spinner and the forgot-password dialog are single shared references that the show and dismiss
 * helpers create and clear.
 */
package com.ralbevel.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.onesignal.OneSignal;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.utils.PreferencesUtils;
import com.ralbevel.utils.Utils;
import com.yanzhenjie.loading.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

public class LoginActivity extends BaseActivity implements View.OnClickListener,GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request codes that onActivityResult uses to tell a Google sign-in result from a returning
     * sign-up screen.
     */
    private static final int RC_SIGN_IN = 1;
    private static final int RC_SIGN_UP = 2;
    /**
     * Null when no forgot dialog has been built or after dismissForgotDialog closed it;
     * showForgotDialog reads it to avoid opening a second one.
     */
    private Dialog forgotDialog = null;
    private GoogleApiClient googleApiClient;
    private FirebaseAuth auth;
    private DatabaseReference databaseRef;
    private Button signInButton;
    private Button signUpButton;
    Button googleSignInButton;
    private EditText emailField;
    private EditText passwordField;
    private TextView forgotPasswordText;
    private ImageView logoImage;
    /**
     * Holds the most recently shown spinner; hideLoading dismisses it and nulls it, so extra hide
     * calls do nothing.
     */
    private LoadingDialog loadingDialog = null;

    /**
     * Callers validate the address first; the outcome is reported only by toast, with success and
     * any failure each sharing one message.
     */
    private void sendPasswordReset(String email){
        showLoading();
        FirebaseAuth.getInstance().sendPasswordResetEmail(email)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        hideLoading();
                        if (task.isSuccessful()) {
                            shortToast(getString(R.string.login_activty_page_password_reset_ok));
                        } else {
                            shortWarnToast(getString(R.string.somethingerrors));
                        }
                    }
                });
    }

    private void showForgotDialog(){
        // Returns early while a dialog is visible, so repeated taps on the forgot text do not
        // stack dialogs.
        if (forgotDialog != null && forgotDialog.isShowing()) return;
        forgotDialog = new Dialog(context);
        forgotDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background and no title let the dialog layout draw its own frame.
        forgotDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        forgotDialog.setContentView(R.layout.dlg_forgot_layout);
        forgotDialog.setCancelable(true);

        EditText emailInput = forgotDialog.findViewById(R.id.edit_email);
        Button addButton = forgotDialog.findViewById(R.id.button_add);
        Button cancelButton = forgotDialog.findViewById(R.id.button_cancel);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailInput.getText().toString();
                // Empty input and malformed input get separate warnings, and focus returns to the
                // field so the user can retype.
                if (TextUtils.isEmpty(email)){
                    shortWarnToast(getString(R.string.login_activty_page_forgot_pw_dialog_email_empty));
                    emailInput.requestFocus();
                    return;
                }
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                    shortWarnToast(getString(R.string.login_activty_page_forgot_pw_dialog_email_wrong));
                    emailInput.requestFocus();
                    return;
                }
                // The dialog is closed before the request so only the loading spinner stays on
                // screen while the email is sent.
                dismissForgotDialog();
                sendPasswordReset(email);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissForgotDialog();
            }
        });
        forgotDialog.show();
    }

    private void signInWithEmail() {
        // Nothing is sent unless both fields are non-empty; validateForm already showed the
        // warning.
        if (!validateForm()) {
            return;
        }
        showLoading();
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();
        // The completion listener is bound to this activity, so it is dropped if the activity
        // stops before Firebase answers.
        auth.signInWithEmailAndPassword(email,password)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        hideLoading();
                        if (task.isSuccessful()) {
                            handleLoggedInUser(task.getResult().getUser());
                        } else {
                            shortWarnToast(getString(R.string.login_activty_page_signin_dialog_email_or_pw_wrong));
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d("DEBUG_LOG",e.getMessage());
                    }
                });
    }

    /**
     * Checks emptiness only, not format: a password of "   " is not empty and passes, and Firebase
     * then judges it.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(emailField.getText().toString())) {
            shortWarnToast(getString(R.string.login_activty_page_validate_form_dialog_email_empty));
            emailField.requestFocus();
            return false;
        }
        emailField.setError(null);

        if (TextUtils.isEmpty(passwordField.getText().toString())) {
            shortWarnToast(getString(R.string.login_activty_page_validate_form_dialog_password_empty));
            passwordField.requestFocus();
            return false;
        }
        passwordField.setError(null);
        return true;
    }

    /**
     * A failed Google result, such as a cancelled picker, does nothing here and shows no message.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            showLoading();
            // Signs in with the Google email as login and the Google account id as password, so
            // this only succeeds for a Firebase account created with that exact pair.
            auth.signInWithEmailAndPassword(account.getEmail(),account.getId()).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    hideLoading();
                    if (task.isSuccessful()) {
                        handleGoogleLoggedInUser(task.getResult().getUser(), result);
                    } else {
                        // Any failure here, including a missing account, is treated as needing
                        // registration and opens sign-up for a result.
                        shortWarnToast(getString(R.string.duplicate_login_message_google));
                        // The spinner was already hidden above, so this second call finds a null
                        // reference and does nothing.
                        hideLoading();
                        startActivityForResult(new Intent(LoginActivity.this,SignUpActivity.class),RC_SIGN_UP);
                    }
                }})
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) { }
                    });
        }
    }

    private void dismissForgotDialog(){
        // If the dialog was cancelled by back or an outside tap, the reference stays set but
        // isShowing is false, so showForgotDialog builds a fresh one.
        if (forgotDialog != null && forgotDialog.isShowing()){
            forgotDialog.dismiss();
            forgotDialog = null;
        }
    }

    private void setClickListeners(){
        // The Google button is wired separately in onCreate; these three all route through onClick
        // below.
        signInButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
    }

    private void handleLoggedInUser(FirebaseUser user) {
        // OneSignal is set up here before its device state is read for the push player id.
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        String playerid = OneSignal.getDeviceState().getUserId();
        String token = FirebaseInstanceId.getInstance().getToken();
        String language = getApplicationContext().getResources().getConfiguration().locale.getLanguage();
        String deviceId = Utils.getDeviceId();
        // serverTime.Time is taken as epoch milliseconds and printed in GMT+3; 0 would format as
        // "1970-01-01 03:00:00".
        long timestamp = serverTime.Time;
        Date date = new Date(timestamp);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+3"));
        String lastlogin = formatter.format(date);
        showLoading();
        // Fetches every device registration with this device id once; the single-value listener is
        // removed after its first callback.
        databaseRef.child("/userdeviceid/").orderByChild("deviceId").equalTo(deviceId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a cancelled query the spinner is hidden but the user stays signed in and
                // remains on this screen.
                hideLoading();
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // only the first record registered for this device is compared with the current user
                Iterator<DataSnapshot> iterator = snapshot.getChildren().iterator();
                if (iterator.hasNext()) {
                    // A device with no registration passes; one whose first registration key
                    // differs from the current uid is blocked.
                    if (!getUid().equals(iterator.next().getKey())) {
                        // push() makes a new unique key locally, so each blocked attempt adds its
                        // own record with the device id and the time.
                        String key = databaseRef.child("/aregistered/").push().getKey();
                        Long current_time = Utils.getCurrentMili();
                        databaseRef.child("/aregistered/").child(key).child("deviceid").setValue(deviceId);
                        databaseRef.child("/aregistered/").child(key).child("Time").setValue(current_time);
                        hideLoading();
                        shortWarnToast(getString(R.string.duplicate_login_message));
                        // The logged-in flag is cleared and the Firebase session ended, so the
                        // next launch shows the login form again.
                        saveIsLoggedIn(false);
                        FirebaseAuth.getInstance().signOut();
                        return;
                    }
                }
                // Five separate writes under users/<uid>; each is sent on its own rather than as
                // one combined update.
                databaseRef.child("users/").child(getUid()).child("token").setValue(token);
                databaseRef.child("users/").child(getUid()).child("playerid").setValue(playerid);
                databaseRef.child("users/").child(getUid()).child("language").setValue(language);
                databaseRef.child("users/").child(getUid()).child("lastLogin").setValue(lastlogin);
                databaseRef.child("users/").child(getUid()).child("durum").setValue(0);
                saveIsLoggedIn(true);
                // Saves the typed credentials so onCreate can prefill the form on the next launch.
                PreferencesUtils.setUserPassword(mContext, passwordField.getText().toString());
                PreferencesUtils.setUserEmail(mContext, emailField.getText().toString());

                // Waits half a second on a background thread, then opens MainActivity and finishes
                // this screen so back does not return to it.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            hideLoading();
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * Mirrors handleLoggedInUser for Google sign-ins but reads the player id without calling
     * OneSignal setup here.
     */
    private void handleGoogleLoggedInUser(FirebaseUser user,GoogleSignInResult result) {
        String token = FirebaseInstanceId.getInstance().getToken();
        String language = getApplicationContext().getResources().getConfiguration().locale.getLanguage();
        String deviceId = Utils.getDeviceId();
        showLoading();
        long timestamp = serverTime.Time;
        Date date = new Date(timestamp);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+3"));
        String lastlogin = formatter.format(date);
        String playerid = OneSignal.getDeviceState().getUserId();
        GoogleSignInAccount acct = result.getSignInAccount();

        databaseRef.child("/userdeviceid/").orderByChild("deviceId").equalTo(deviceId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                hideLoading();
            }
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // only the first record registered for this device is compared with the current user
                Iterator<DataSnapshot> iterator = snapshot.getChildren().iterator();
                if (iterator.hasNext()) {
                    if (!getUid().equals(iterator.next().getKey())) {
                        String key = databaseRef.child("/aregistered/").push().getKey();
                        Long current_time = Utils.getCurrentMili();
                        // Blocked Google attempts are stored under "deviceid-google" so they can
                        // be told apart from email attempts.
                        databaseRef.child("/aregistered/").child(key).child("deviceid-google").setValue(deviceId);
                        databaseRef.child("/aregistered/").child(key).child("Time").setValue(current_time);
                        hideLoading();
                        shortWarnToast(getString(R.string.duplicate_login_message));
                        saveIsLoggedIn(false);
                        FirebaseAuth.getInstance().signOut();
                        return;
                    }
                }

                databaseRef.child("users/").child(getUid()).child("token").setValue(token);
                databaseRef.child("users/").child(getUid()).child("playerid").setValue(playerid);
                databaseRef.child("users/").child(getUid()).child("language").setValue(language);
                databaseRef.child("users/").child(getUid()).child("lastLogin").setValue(lastlogin);
                databaseRef.child("users/").child(getUid()).child("durum").setValue(0);
                saveIsLoggedIn(true);
                // The Google account id is saved as the password and the email is not written, so
                // the form prefill shows that id.
                PreferencesUtils.setUserPassword(mContext, acct.getId());

                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            hideLoading();
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }.start();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_login);
        auth = FirebaseAuth.getInstance();
        // The views are looked up before the session check, so the handlers' later reads of the
        // email and password fields find them.
        databaseRef = FirebaseDatabase.getInstance("https://app-database.example/").getReference();
        emailField = findViewById(R.id.field_email);
        passwordField = findViewById(R.id.field_password);
        signInButton = findViewById(R.id.button_sign_in);
        signUpButton = findViewById(R.id.button_sign_up);
        googleSignInButton = findViewById(R.id.sign_in_button);
        forgotPasswordText = findViewById(R.id.text_forgot);
        logoImage = findViewById(R.id.imageLogo);
        // An existing Firebase session skips the form, though the device check can still sign it
        // out.
        if(auth.getCurrentUser() != null){ handleLoggedInUser(auth.getCurrentUser());}
        // A stored first-install time of zero or less means no first run was recorded: the time is
        // saved when available and sign-up opens over this screen, not for a result.
        if(PreferencesUtils.getFirstInstall(mContext) <= 0){
            saveIsLoggedIn(false);
            if(serverTime != null){ PreferencesUtils.setFirstInstall(mContext,serverTime.Time); }
            startActivity(new Intent(this, SignUpActivity.class));
        }
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // Auto-manage ties the Google client's connect and disconnect to this activity's lifecycle
        // and sends unresolved errors to onConnectionFailed.
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = builder.build();

        googleSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });
        // Turns the logo from 180 to 0 degrees around its vertical axis over one second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(logoImage, "rotationY", 180f, 0f);
        animator.setDuration(1000);
        animator.start();
        setClickListeners();

        // Prefills with whatever the last successful login saved, which for Google logins is the
        // account id in the password field.
        emailField.setText(PreferencesUtils.getUserEmail(mContext));
        passwordField.setText(PreferencesUtils.getUserPassword(mContext));
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) { }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sign-up that returned OK closes this screen; the two checks are independent.
        if(requestCode == RC_SIGN_UP && resultCode == Activity.RESULT_OK){
            finish();
        }
        if (requestCode == RC_SIGN_IN) {
            // Rebuilds the Google sign-in result from the returned intent; success and failure are
            // both sorted out in handleGoogleSignInResult.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the sign-in, sign-up and forgot-password views; the Google button has its own
        // listener.
        switch (v.getId()){
            case R.id.button_sign_in:
                signInWithEmail();
                break;
            case R.id.button_sign_up:
                String deviceid = Utils.getDeviceId();
                // Before sign-up, checks whether any registration already uses this device id.
                databaseRef.child("/userdeviceid/").orderByChild("deviceId").equalTo(deviceid).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Any match blocks sign-up and logs the attempt under "deviceidnewmember";
                        // only a device with no record reaches SignUpActivity.
                        if (snapshot.exists()) {
                            String key = databaseRef.child("/aregistered/").push().getKey();
                            Long current_time = Utils.getCurrentMili();
                            databaseRef.child("/aregistered/").child(key).child("deviceidnewmember").setValue(deviceid);
                            databaseRef.child("/aregistered/").child(key).child("Time").setValue(current_time);
                            shortWarnToast(getString(R.string.duplicate_signup_message));
                            hideLoading();
                        } else {
                            // Opened for a result so an OK return lets onActivityResult finish
                            // this screen.
                            startActivityForResult(new Intent(LoginActivity.this, SignUpActivity.class),RC_SIGN_UP);
                        }
                    }
                });
                break;
            case R.id.text_forgot:
                showForgotDialog();
                break;
        }
    }


    /**
     * Builds a new spinner on each call with all three circles in the same color and keeps only
     * the newest in loadingDialog.
     */
    public void showLoading() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCircleColors(getResources().getColor(R.color.turu), getResources().getColor(R.color.turu), getResources().getColor(R.color.turu));
        loadingDialog.show();
    }



    /**
     * Safe to call repeatedly: after the first dismissal the reference is null and later calls
     * return at once.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
