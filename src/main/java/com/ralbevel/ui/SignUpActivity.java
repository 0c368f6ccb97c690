/*
 * Registers a new account either from the sign-up form or through Google sign-in, then opens the
 * main screen. onCreate builds the views in initView, starts the device lookup in
 * checkDeviceRegistered, and wires the Google client and click handlers. The form path runs
 * validateForm and then Firebase email/password account creation, while the Google path goes
 * through onActivityResult and handleSignInResult. Both successful paths end in goToMain or
 * goToMainWithGoogle, which write a User and a Device record keyed by the Firebase uid, mark the
 * user as logged in and finish. Writing the record needs the application's server object; without
 * it the activity sends the user to StartServer.
 */
package com.ralbevel.ui;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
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
import com.ralbevel.MyApplication;
import com.ralbevel.models.Device;
import com.ralbevel.models.User;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.utils.PreferencesUtils;
import com.ralbevel.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements OnClickListener for the form button and terms link, and OnConnectionFailedListener
 * because enableAutoManage reports Google client failures to this activity.
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    private  FirebaseAuth firebaseAuth;
    private DatabaseReference databaseReference;
    Button signInButton;
    /**
     * Request code for the Google sign-in intent; onActivityResult ignores results that carry any
     * other code.
     */
    private final static int RC_SIGN_GOOGLE = 1;
    private GoogleApiClient googleApiClient;
    private EditText fullNameField, emailField, passwordField, confirmPasswordField;
    private Button signUpButton;
    private TextView termsText;
    private  Integer initialStatus = 0;
    /**
     * Field initializers run top to bottom, so initialRating and initialScore copy initialStatus
     * and all three start at 0.
     */
    private Integer initialRating = initialStatus;
    /**
     * Read once when the activity is constructed; the same id is queried in checkDeviceRegistered
     * and stored in every User and Device record this activity writes.
     */
    String deviceId = Utils.getDeviceId();
    private Integer initialScore = initialRating;
    private ImageView imageUp;
    private Button loginButton;

    /**
     * Activity reference for building dialogs and calling preferences inside anonymous listeners,
     * where this would mean the listener.
     */
    Context context = this;

    /**
     * Assigns the views the rest of the activity uses and creates the Firebase handles; it must
     * run before setClickListeners and the Google button setup in onCreate, which dereference the
     * buttons assigned here.
     */
    private void initView() {
        // The action bar title is set only on Lollipop (API 21) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setupActionBar(getString(R.string.sign_up_activity_sign_up_title), true);

        databaseReference = FirebaseDatabase.getInstance("https://app-db.example/").getReference();
        firebaseAuth = FirebaseAuth.getInstance();

        loginButton = findViewById(R.id.button_login);
        termsText = findViewById(R.id.text_terms);

        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        // Sign up form
        fullNameField = findViewById(R.id.field_full_name);
        emailField = findViewById(R.id.field_email);
        passwordField = findViewById(R.id.field_password);
        confirmPasswordField = findViewById(R.id.field_confirm_password);
        signUpButton = findViewById(R.id.button_sign_up);
        signInButton = findViewById(R.id.sign_in_button);

        // An already signed-in Firebase user skips sign-up: the login flag is saved and the main
        // screen opened before this activity closes.
        if (firebaseAuth.getCurrentUser() != null) {
            saveIsLoggedIn(true);
            setResult(RESULT_OK);
            startActivity(new Intent(SignUpActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * Looks for any userdeviceid entry whose deviceId child equals this device's id, the node that
     * saveUserToDatabase fills. A match opens the login screen; no match shows a warning dialog
     * instead.
     */
    private void checkDeviceRegistered(){

        databaseReference.child("/userdeviceid/").orderByChild("deviceId").equalTo(deviceId).addListenerForSingleValueEvent(new ValueEventListener() {
            // A cancelled or denied query is ignored, so neither the login redirect nor the
            // warning appears.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if(dataSnapshot.exists() == true){
                    Intent goLogin = new Intent(mContext, LoginActivity.class);
                    startActivity(goLogin);

                }else{

                    // The result arrives asynchronously, so the activity may already be closing;
                    // the dialog is attached only while it is not.
                    if (!isFinishing()) {
                        final Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.activity_info);
                        TextView title = dialog.findViewById(R.id.text);
                        title.setText(R.string.sign_up_activity_sign_up_warning_title);
                        // Not cancelable, so the only way out is the yes button, which just
                        // cancels the dialog.
                        dialog.setCancelable(false);
                        TextView descriptionText = dialog.findViewById(R.id.yorumsatiri);
                        descriptionText.setText(R.string.sign_up_activity_sign_up_warning_desc);
                        Button btnYes = dialog.findViewById(R.id.yes);
                        btnYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                }
            }

        });
    }

    /**
     * Creates a Firebase email/password account from the Google account's email, with the account
     * id in the password slot. Success continues to goToMainWithGoogle; a failed creation, for
     * example when that email already has an account, shows the duplicate-login message. An
     * unsuccessful Google result does nothing.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        final GoogleSignInAccount account = result.getSignInAccount();

        if (result.isSuccess()) {
            showProgressDialog();
            String email = account.getEmail();
            String id = account.getId();
            firebaseAuth.createUserWithEmailAndPassword(email, id).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    hideProgressDialog();
                    if (task.isSuccessful()) {
                        goToMainWithGoogle(task.getResult().getUser(), result);

                    } else {
                        shortWarnToast(getString(R.string.duplicate_login_message));
                    }
                }
            });
        }
    }


    /**
     * Both views route to onClick, which tells them apart by view id.
     */
    private void setClickListeners() {
        signUpButton.setOnClickListener(this);
        termsText.setOnClickListener(this);
    }

    /**
     * saveUserToDatabase reads the form fields, so it runs before finish(); RESULT_OK goes to
     * whichever activity started this one for a result.
     */
    private void goToMain(FirebaseUser user) {
        saveUserToDatabase(user.getUid());
        saveIsLoggedIn(true);
        setResult(RESULT_OK);
        startActivity(new Intent(SignUpActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Same sequence as goToMain, but the stored record is built from the Google account instead of
     * the form.
     */
    private void goToMainWithGoogle(FirebaseUser user, GoogleSignInResult result) {
        saveGoogleUserToDatabase(user.getUid(),result);
        saveIsLoggedIn(true);
        setResult(RESULT_OK);
        startActivity(new Intent(SignUpActivity.this, MainActivity.class));
        finish();
    }


    /**
     * Stops at the first failed form check; otherwise creates the Firebase account with the typed
     * email and password and, on success, moves to the main screen and stores the password in
     * preferences.
     */
    private void attemptSignUp() {
        if (!validateForm()) {
            return;
        }

        // The progress dialog is hidden in the completion callback on both success and failure.
        showProgressDialog();
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();
        firebaseAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                hideProgressDialog();
                if (task.isSuccessful()) {
                    goToMain(task.getResult().getUser());
                    // Runs after goToMain called finish(), which only schedules the close, so the
                    // password field can still be read.
                    PreferencesUtils.setUserPassword(context, passwordField.getText().toString());
                } else {

                    shortWarnToast(getString(R.string.sign_up_activity_failed_to_register_message));
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns false: name,
     * email empty, email pattern, password empty, confirmation empty, password length, then match.
     * For example password "abc12" with a matching confirmation fails the length rule, since 5 <
     * 6.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(fullNameField.getText().toString())) {
            shortWarnToast(getString(R.string.sign_up_activity_validate_form_full_name_empty));
            fullNameField.requestFocus();
            return false;
        } else {
            fullNameField.setError(null);
        }

        if (TextUtils.isEmpty(emailField.getText().toString())) {
            shortWarnToast(getString(R.string.sign_up_activity_validate_form_email_empty));
            return false;
        } else {
            emailField.setError(null);
        }

        // Uses Android's Patterns.EMAIL_ADDRESS, so a non-empty value with no @, such as "name",
        // is rejected here.
        if (!Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()) {
            shortWarnToast(getString(R.string.sign_up_activity_validate_form_email_wrong));
            return false;
        }

        if (TextUtils.isEmpty(passwordField.getText().toString())) {
            shortWarnToast(getString(R.string.sign_up_activity_validate_form_password_empty));
            passwordField.requestFocus();
            return false;
        } else {
            passwordField.setError(null);
        }

        if (TextUtils.isEmpty(confirmPasswordField.getText().toString())) {
            shortWarnToast(getString(R.string.sign_up_activity_validate_form_repeat_password_empty));
            confirmPasswordField.requestFocus();
            return false;
        } else {
            confirmPasswordField.setError(null);
        }

        // Length is counted on the raw text, so spaces count toward the six-character minimum.
        if(passwordField.getText().toString().length() < 6){
            shortWarnToast(getString(R.string.sign_up_activity_validate_form_password_short));
            passwordField.requestFocus();
            return false;
        }


        // Compared exactly with equals, so case and surrounding spaces must match too.
        if(!passwordField.getText().toString().equals(confirmPasswordField.getText().toString())){
            shortWarnToast(getString(R.string.sign_up_activity_validate_form_passwords_not_equal));
            passwordField.requestFocus();
            return false;
        }

        passwordField.setError(null);
        confirmPasswordField.setError(null);

        return true;
    }

    /**
     * Builds and stores the new User from the form fields. OneSignal is initialised and given its
     * app id before getDeviceState() is read for the player id; the Firebase instance token and
     * the device language code (for example "en") are stored alongside.
     */
    private void saveUserToDatabase(String userId) {
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        String playerId = OneSignal.getDeviceState().getUserId();
        String token = FirebaseInstanceId.getInstance().getToken();
        String language = getApplicationContext().getResources().getConfiguration().locale.getLanguage();
        // Trial length added to the reference time in milliseconds: 10800000 / 3600000 = 3 hours.
        Long trialenddate = 10800000L;

        // Proceeds only when the application already holds a server object; otherwise the user is
        // sent to StartServer, which fetches it.
        if (MyApplication.getInstance().getServer() != null) {
            // The reference time is treated as epoch milliseconds both for the readable creation
            // date and for the expiry.
            long referenceTime = serverTime.Time;

            Date date = new Date(referenceTime);

            // Formatted in the device's default time zone with English digits, as year-month-day
            // hour:minute:second.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

            String myDate = formatter.format(date);

            // For example a reference time of 1000000000000 gives an expiry of 1000010800000,
            // three hours later.
            long expiredate = serverTime.Time + trialenddate;

            User user = new User(fullNameField.getText().toString(), emailField.getText().toString(), 1L, token, deviceId, expiredate, initialStatus, initialRating, playerId, language, initialScore, myDate, false);
            Device userdevice = new Device(token, deviceId);
            // The User is cached in the application before the writes below, which are started
            // without a completion listener.
            MyApplication.getInstance().setUser(user);

            //Yeni eklenen kullanıcı  firebase veri tabanına ekleniyor
            databaseReference.child("users").child(userId).setValue(user);
            // This device entry under the same uid is what checkDeviceRegistered later matches by
            // deviceId.
            databaseReference.child("userdeviceid").child(userId).setValue(userdevice);

        } else {

            Toast.makeText(mContext, getString(R.string.signerror), Toast.LENGTH_SHORT).show();
            // This activity is not finished and stays open beneath StartServer.
            startActivity(new Intent(this, StartServer.class));
        }
    }

    /**
     * Google counterpart of saveUserToDatabase: the record takes the Google account id and email
     * in place of the form's name and email, and language is the display name (for example
     * "English") rather than the language code.
     */
    private void saveGoogleUserToDatabase(String userId, GoogleSignInResult result) {
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        String playerId = OneSignal.getDeviceState().getUserId();
        final GoogleSignInAccount acct = result.getSignInAccount();
        String token = FirebaseInstanceId.getInstance().getToken();
        String language = Locale.getDefault().getDisplayLanguage();
        Long trialenddate = 10800000L;

        if (MyApplication.getInstance().getServer() != null) {

            long referenceTime = serverTime.Time;

            Date date = new Date(referenceTime);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

            String myDate = formatter.format(date);

            long expiredate = serverTime.Time + trialenddate;

            User user = new User(acct.getId(), acct.getEmail(), 1L, token, deviceId, expiredate, initialStatus, initialRating, playerId, language, initialScore, myDate, false);
            Device userdevice = new Device(token, deviceId);
            MyApplication.getInstance().setUser(user);

            //Yeni eklenen kullanıcı  firebase veri tabanına ekleniyor
            databaseReference.child("users").child(userId).setValue(user);
            databaseReference.child("userdeviceid").child(userId).setValue(userdevice);

        } else {

            Toast.makeText(mContext, getString(R.string.signerror), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, StartServer.class));
        }
    }

    /**
     * Connection failures reported by the auto-managed Google client are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Only RC_SIGN_GOOGLE results are decoded, and the sign-in result is read from the returned
     * intent whatever resultCode is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_GOOGLE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * Shared handler for the sign-up button and the terms link; the terms link opens the terms
     * page in an external viewer.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_sign_up:
                attemptSignUp();
                break;
            case R.id.text_terms:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms/"));
                startActivity(intent);
                break;
        }
    }

    /**
     * Order matters: the layout is inflated and initView assigns the views before any listener is
     * set on them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_register);

        imageUp = findViewById(R.id.imageUp);
        // One-second flip of the header image around its vertical axis, from 180 degrees back to
        // 0.
        ObjectAnimator flip = ObjectAnimator.ofFloat(imageUp, "rotationY", 180f, 0f);
        flip.setDuration(1000);
        flip.start();

        ButterKnife.bind(this);

        initView();
        // The lookup is asynchronous; its redirect or warning dialog appears whenever the query
        // returns, possibly after the form is in use.
        checkDeviceRegistered();

        // Requests the email scope, which handleSignInResult needs for the Firebase account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // Auto-manage ties the client's connect and disconnect to this activity's lifecycle and
        // reports failures to onConnectionFailed.
        builder.enableAutoManage(this,this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);

        googleApiClient = builder.build();

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                // The result comes back through onActivityResult with RC_SIGN_GOOGLE.
                startActivityForResult(signInIntent, RC_SIGN_GOOGLE);
            }
        });

        setClickListeners();

    }

    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
