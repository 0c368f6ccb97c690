package com.ralbevel.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralbevel.models.Info;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.utils.PreferencesUtils;

/**
 * Shows a title and text read from the database. The node it reads depends on the saved language.
 */
public class AskActivity extends BaseActivity {

    private DatabaseReference infoRef;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_content)
    TextView textContent;


    private void initState() {

    }

    private void initView() {
        initState();
        showProgressDialog();
        DatabaseReference mDatabase;
        // Language "tr" reads information/info, and every other language reads
        // informationglobal/info.
        if (PreferencesUtils.getLanguage(mContext).equals("tr")) {
            mDatabase = FirebaseDatabase.getInstance("https://tracker-database.example/").getReference();
            infoRef = mDatabase.child("information").child("info");
        } else {
            mDatabase = FirebaseDatabase.getInstance("https://tracker-database.example/").getReference();
            infoRef = mDatabase.child("informationglobal").child("info");
        }
        infoRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    Info info = dataSnapshot.getValue(Info.class);
                    if (info != null) {
                        textTitle.setText(info.title);
                        textContent.setText(info.content);
                    }
                }
                // The progress dialog is hidden on every result, including a missing or empty
                // node, so it never stays on screen.
                hideProgressDialog();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                hideProgressDialog();
            }
        });
    }

    /**
     * No view id is handled, so every click falls through to default and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_ask);
        ButterKnife.bind(this);
        setupActionBar(getString(R.string.ask_activity_page_how_to_use_title), true);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
