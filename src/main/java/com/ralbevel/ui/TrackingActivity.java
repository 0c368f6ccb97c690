package com.ralbevel.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbevel.models.OnlinePeriod;
import com.ralbevel.models.Track;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.test.TrackListAdapter;
import com.ralbevel.utils.SharedPrefManager;
import com.ralbevel.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One tracked number: its online periods, newest first, optionally for one day only, and the
 * switch that turns its notifications on or off.
 */
public class TrackingActivity extends BaseActivity {
    public static final String EXTRA_TRACK_ID = "track_id";

    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.image_date)
    ImageView imageDate;
    @BindView(R.id.liDateFilter)
    LinearLayout liDateFilter;
    @BindView(R.id.image_clear)
    ImageView imageClear;
    @BindView(R.id.number_notify)
    SwitchButton numberNotify;

    private final List<OnlinePeriod> periods = new ArrayList<>();
    private final List<OnlinePeriod> shownPeriods = new ArrayList<>();
    private TrackListAdapter adapter;
    /** The day shown, as yyyy-MM-dd, or null for every day. */
    private String filterDate;
    private String phone;
    private DatabaseReference periodsRef;
    private ValueEventListener periodsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);
        ButterKnife.bind(this);
        setupActionBar(getString(R.string.app_name), true);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrackListAdapter(this, shownPeriods);
        recyclerView.setAdapter(adapter);

        String trackId = getIntent().getStringExtra(EXTRA_TRACK_ID);
        DatabaseReference database = FirebaseDatabase.getInstance("https://tracking-database.example/").getReference();
        database.child("/tracks/" + trackId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Track track = snapshot.getValue(Track.class);
                if (track == null) return;
                phone = track.getPhone();
                setupActionBar(track.getName(), true);
                numberNotify.setChecked(!getExcludedNumbers().contains(phone));
                numberNotify.setOnCheckedChangeListener((button, checked) -> setNotify(checked));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        periodsRef = database.child("/track-periods/" + trackId);
        periodsRef.addValueEventListener(periodsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                periods.clear();
                for (DataSnapshot period : snapshot.getChildren()) {
                    periods.add(0, period.getValue(OnlinePeriod.class));
                }
                showPeriods();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });

        View.OnClickListener pickDate = view -> {
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(this, (picker, year, month, day) -> {
                filterDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day);
                textDate.setText(filterDate);
                showPeriods();
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        };
        liDateFilter.setOnClickListener(pickDate);
        imageDate.setOnClickListener(pickDate);
        imageClear.setOnClickListener(view -> {
            filterDate = null;
            textDate.setText(R.string.date_filter);
            showPeriods();
        });
    }

    @Override
    protected void onDestroy() {
        periodsRef.removeEventListener(periodsListener);
        super.onDestroy();
    }

    private void showPeriods() {
        shownPeriods.clear();
        for (OnlinePeriod period : periods) {
            if (filterDate == null || filterDate.equals(period.getAvailableDate())) shownPeriods.add(period);
        }
        adapter.notifyDataSetChanged();
    }

    private List<String> getExcludedNumbers() {
        String numbers = SharedPrefManager.getInstance(this).getKeyNotSelectedNumbers();
        if (numbers.equals("")) return new ArrayList<>();
        return new Gson().fromJson(numbers, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /** Removes the number from the list the push service skips, or adds it there. */
    private void setNotify(boolean notify) {
        List<String> excluded = getExcludedNumbers();
        excluded.remove(phone);
        if (!notify) excluded.add(phone);
        SharedPrefManager.getInstance(this).setKeyNotSelectedNumbers(new Gson().toJson(excluded));
    }
}
