/*
 * Lets the user change the account password and the app language. onCreate binds the views, gets
 * FirebaseAuth, shows the stored email and builds a language spinner whose rows pair a flag with a
 * name. The password row opens a dialog that validates the input and checks the old password
 * against the copy saved in PreferencesUtils. It then asks Firebase Auth for the change and saves
 * the new password locally on success. Choosing a language applies the locale, starts
 * MainActivity, saves the code, and saves the flag the spinner's prompt row shows next time.
 */
package com.ralbevel.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.ralbevel.MyApplication;
import com.ralbevel.models.CustomAdapter;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Locale;

 /**
 * Settings activity.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    private FirebaseAuth auth;
    Spinner languageSpinner;

    /**
     * onCreate overwrites this with the launching intent's extra, which is null when the extra is
     * absent; changeLanguage only acts on a code that differs from it.
     */
    String currentLanguage = "tr";

    Locale locale;

    String languageExtraKey;


    Dialog passwordDialog = null;

    @BindView(R.id.text_email)
    TextView textEmail;

    @BindView(R.id.li_password)
    LinearLayout liPassword;

    private void initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            setupActionBar(getString(R.string.settings_activity_page_settings_title), true);
        }

        // The email is shown only when the application already holds a user; otherwise the view
        // keeps its layout text.
        if (MyApplication.getInstance().user != null) {
            textEmail.setText(MyApplication.getInstance().user.email);
        }

        setupListeners();
    }


    /**
     * Verify old password, change password.
     *
     * @param oldPass old password
     * @param newPass new password
     */
    private void verifyAndChangePassword(final String oldPass, final String newPass) {
        // Compares against the password saved on the device, not the server. TextUtils.equals
        // treats two nulls as equal and a null against text as different.
        String oldPwd = PreferencesUtils.getUserPassword(mContext);
        if (TextUtils.equals(oldPass, oldPwd)) {
            updatePassword(newPass);
        } else {
            shortWarnToast(getString(R.string.settings_activity_page_change_password_old_password_wrong));
        }
    }

    /**
     * Dismiss change password dialog.
     */
    private void dismissPasswordDialog() {
        // Only a dialog that is showing gets dismissed and cleared. A dialog the user cancels
        // keeps the field set, but showPasswordDialog checks isShowing, so it still builds a new
        // dialog.
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
            passwordDialog = null;
        }
    }

    private void setupListeners() {
        liPassword.setOnClickListener(this);

    }



    /**
     * Show change password dialog.
     */
    private void showPasswordDialog() {
        // Prevents a second dialog from opening over one that is already visible.
        if (passwordDialog != null && passwordDialog.isShowing()) {
            return;
        }

        passwordDialog = new Dialog(mContext);
        passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        passwordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        passwordDialog.setContentView(R.layout.dlg_password_layout);
        passwordDialog.setCancelable(true);

        final EditText edtOldPwd = passwordDialog.findViewById(R.id.edit_oldpwd);
        final EditText edtNewPwd = passwordDialog.findViewById(R.id.edit_newpwd);
        final EditText edtConPwd = passwordDialog.findViewById(R.id.edit_conpwd);

        Button btnAdd = passwordDialog.findViewById(R.id.button_add);
        Button btnCancel = passwordDialog.findViewById(R.id.button_cancel);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first failure, focusing the field
                // at fault: old password empty, new password empty, new password shorter than 6,
                // confirmation empty, mismatch. For example, a new password "abc12" has 5
                // characters and is rejected before the confirmation is read.
                String oldPwd = edtOldPwd.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    shortWarnToast(getString(R.string.settings_activity_page_change_password_old_password_empty));
                    edtOldPwd.requestFocus();
                    return;
                }

                String newPwd = edtNewPwd.getText().toString();
                if (TextUtils.isEmpty(newPwd)) {
                    shortWarnToast(getString(R.string.settings_activity_page_change_password_new_password_empty));
                    edtNewPwd.requestFocus();
                    return;
                }

                if (newPwd.length() < 6) {
                    shortWarnToast(getString(R.string.settings_activity_page_change_password_new_password_short));
                    edtNewPwd.requestFocus();
                    return;
                }

                String conPwd = edtConPwd.getText().toString();
                if (TextUtils.isEmpty(conPwd)) {
                    shortWarnToast(getString(R.string.settings_activity_page_change_password_repeat_new_password_empty));
                    edtConPwd.requestFocus();
                    return;
                }

                if (!newPwd.equals(conPwd)) {
                    shortWarnToast(getString(R.string.settings_activity_page_change_password_not_equal));
                    // A mismatch returns focus to the new password field rather than the
                    // confirmation field.
                    edtNewPwd.requestFocus();
                    return;
                }

                verifyAndChangePassword(oldPwd, newPwd);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPasswordDialog();
            }
        });

        passwordDialog.show();
    }



    /**
     * Update password.
     *
     * @param password new password
     */
    private void updatePassword(final String password) {
        // The progress dialog stays up until the task completes, whether it succeeds or fails;
        // both dialogs close before the result is shown.
        showProgressDialog();
        auth.getCurrentUser().updatePassword(password).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                dismissPasswordDialog();
                hideProgressDialog();

                if (task.isSuccessful()) {
                    shortToast(getString(R.string.settings_activity_page_change_password_success));

                    // Keeps the saved copy in step with the account, so the next
                    // verifyAndChangePassword compares against the new password. On failure the
                    // old copy stays.
                    PreferencesUtils.setUserPassword(mContext, password);
                } else {
                    shortWarnToast(getString(R.string.somethingerrors));
                }
            }
        });
    }

    public void clickNewMessageNotify(View view) {
    }





    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.li_password) {
            showPasswordDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_settings);

        ButterKnife.bind(this);

        auth = FirebaseAuth.getInstance();
        initView();

        Intent intent = getIntent();
        currentLanguage = intent.getStringExtra(languageExtraKey);


        languageSpinner = findViewById(R.id.spinner);
        // Index 0 holds the flag saved on the last choice, which appears beside the prompt row;
        // indexes 1 to 7 line up with the language names added below.
        int[] flags = {  PreferencesUtils.getSelection(context),R.drawable.turkey, R.drawable.usa, R.drawable.russia, R.drawable.germany, R.drawable.spain, R.drawable.france, R.drawable.azerbaijan};

        ArrayList<String> list_of_items = new ArrayList<String>();
        list_of_items.add(this.getString(R.string.selectlang));
        list_of_items.add("T\u00fcrk\u00e7e");
        list_of_items.add("English");
        list_of_items.add("P\u0443\u0441\u0441\u043a\u0438\u0439");
        list_of_items.add("Deutsche");
        list_of_items.add("Espa\u00f1a");
        list_of_items.add("Fran\u00e7ais");
        list_of_items.add("Az\u0259rbaycan dili");

        CustomAdapter customAdapter=new CustomAdapter(getApplicationContext(),flags,list_of_items);
        languageSpinner.setAdapter(customAdapter);

        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions map to codes: 1 tr, 2 en, 3 ru, 4 de, 5 es, 6 fr, 7 az. Position 0,
                // the prompt, has no case, so the initial selection the spinner reports changes
                // nothing.
                switch (i) {
                    case 1:
                        changeLanguage("tr"); PreferencesUtils.saveSelection(context,R.drawable.turkey);
                        break;
                    case 2:
                        changeLanguage("en");  PreferencesUtils.saveSelection(context,R.drawable.usa);
                        break;
                    case 3:
                        changeLanguage("ru");  PreferencesUtils.saveSelection(context,R.drawable.russia);
                        break;
                    case 4:
                        changeLanguage("de");  PreferencesUtils.saveSelection(context,R.drawable.germany);
                        break;
                    case 5:
                        changeLanguage("es");  PreferencesUtils.saveSelection(context,R.drawable.spain);
                        break;
                    case 6:
                        changeLanguage("fr");  PreferencesUtils.saveSelection(context,R.drawable.france);
                        break;
                    case 7:
                        changeLanguage("az");  PreferencesUtils.saveSelection(context,R.drawable.azerbaijan);
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops an open dialog's window from outliving the activity.
        dismissPasswordDialog();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Example: if the screen was opened with "tr", choosing position 2 passes "en", which differs,
     * so the locale is applied and MainActivity starts. Choosing Turkish passes "tr" and does
     * nothing.
     */
    public void changeLanguage(String langLocale) {

        if (!langLocale.equals(currentLanguage)) {
            locale = new Locale(langLocale);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);


            Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
            intent.putExtra(languageExtraKey, langLocale);
            startActivity(intent);

            // NewsActivity reads this saved value to choose its news node.
            PreferencesUtils.setLanguage(mContext,langLocale);
        }


    }






}
