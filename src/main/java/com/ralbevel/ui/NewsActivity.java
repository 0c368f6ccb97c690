/*
 * Shows a list of news entries read live from the Firebase Realtime Database. It uses the "news"
 * node when the saved language is "tr" and the "newsglobal" node for any other language. onCreate
 * inflates the layout and binds recyclerView through ButterKnife, then initView builds the query,
 * the layout manager and the adapter. The adapter adds a child listener to the query in its
 * constructor and appends each child it receives. onDestroy removes that listener from the query
 * kept in mRef. Only additions reach the list, so edited or deleted children are not shown.
 */
package com.ralbevel.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.ralbevel.models.OnlineNews;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {
    private NewsItemAdapter mAdapter;
    private Query mRef;
    public LinearLayoutManager mManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private void initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            setupActionBar(getString(R.string.news_activity_page_news_title), true);
        }

        loadNewsList();
        initListeners();
    }

    /**
     * Load news list.
     */
    private void loadNewsList() {
        // The language is read from PreferencesUtils, which SettingsActivity.changeLanguage
        // writes, so any code other than "tr" reads the shared global node.
        Query newsRef;if (  PreferencesUtils.getLanguage(mContext).equals("tr")){
            newsRef = FirebaseDatabase.getInstance("https://app-database.example/")
                    .getReference().child( "news");/* news turk icin */
        } else{
            newsRef = FirebaseDatabase.getInstance("https://app-database.example/")
                    .getReference().child("newsglobal");
        }
        mRef = newsRef;
        mManager = new LinearLayoutManager(this);
        // Reversing the layout puts position 0 at the bottom. Together with stacking from the end,
        // the last child the query delivers is drawn at the top of the screen, because that child
        // is appended at the highest position.
        mManager.setReverseLayout(true);
        mManager.setStackFromEnd(true);
        mManager.scrollToPositionWithOffset(0, 0);
        recyclerView.setLayoutManager(mManager);

        // The adapter subscribes as soon as it is built, so mRef must already hold the same query
        // that onDestroy detaches from.
        mAdapter = new NewsItemAdapter(this, mRef);
        recyclerView.setAdapter(mAdapter);
    }

    private void initListeners() {

    }

    public void onClick(View v) {
        int id = v.getId();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_news);

        ButterKnife.bind(this);

        initView();
        Log.d("TAG", "onCreate: "+PreferencesUtils.getLanguage(mContext));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call the listener keeps receiving children after the screen closes, and it
        // keeps the adapter reachable, and this activity through the adapter's context. It needs
        // loadNewsList to have run, which onCreate ensures.
        mRef.removeEventListener(mAdapter.mChildEventListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Keeps the news items in the order they arrive and renders each one into an item_news row.
     * Because the class is static, its only link to the activity is the context passed in.
     */
    private static class NewsItemAdapter extends RecyclerView.Adapter<NewsViewHolder> {
        private Context mContext;
        private ChildEventListener mChildEventListener;
        /**
         * Holds the keys in step with mNewsItems, index for index, and both lists grow together in
         * onChildAdded.
         */
        protected List<String> mNewsKeys = new ArrayList<>();
        protected List<OnlineNews> mNewsItems = new ArrayList<>();

        public NewsItemAdapter(Context context, Query ref) {
            mContext = context;

            mChildEventListener = new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                    OnlineNews newsItem = dataSnapshot.getValue(OnlineNews.class);
                    mNewsKeys.add(dataSnapshot.getKey());
                    mNewsItems.add(newsItem);
                    // Each child is appended at the end whatever previousChildName says, so the
                    // notified position is always the new last index. For example, the third child
                    // raises the size to 3 and notifies position 2.
                    notifyItemInserted(mNewsItems.size() - 1);
                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {

                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            ref.addChildEventListener(mChildEventListener);
        }

        @Override
        public void onBindViewHolder(final NewsViewHolder mholder, int position) {
            OnlineNews newsItem = mNewsItems.get(position);

            mholder.titleText.setText(newsItem.title);
            mholder.contentText.setText(newsItem.content);
            // Joins date and time with a single space; string concatenation turns a null field
            // into the text "null".
            mholder.dateText.setText(newsItem.date + " " +  newsItem.time);
        }

        @Override
        public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The parent supplies the layout parameters, but the view is not attached because
            // RecyclerView attaches item views itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_news, viewGroup, false);
            return new NewsViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mNewsItems.size();
        }
    }

    private static class NewsViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public TextView dateText;
        public TextView titleText;
        public TextView contentText;

        /**
         * Looks up the three text views once per holder, so each bind only sets text.
         */
        public NewsViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.text_date);
            titleText = itemView.findViewById(R.id.text_title);
            contentText = itemView.findViewById(R.id.text_content);

            rootView = itemView;
        }
    }

}
