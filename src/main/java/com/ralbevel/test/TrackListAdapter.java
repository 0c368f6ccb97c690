/*
 * Shows OnlinePeriod records as rows of the item_period layout, each with its available and
 * unavailable times, date and duration message.
 */
package com.ralbevel.test;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbevel.models.OnlinePeriod;
import com.ralbevel.online.takip.tracker.R;

import java.util.List;

public class TrackListAdapter extends BaseListAdapter<TrackListAdapter.ViewHolder, OnlinePeriod> {

    private final Context mContext;

    public TrackListAdapter(Context context, List<OnlinePeriod> dataList) {
        // Passing the layout lets the base inflateView(parent) inflate each row.
        super(context, dataList, R.layout.item_period);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(TrackListAdapter.ViewHolder holder, int position) {
        OnlinePeriod periodAdapter = getData(position);
        // A null item leaves a recycled row showing the text it was last bound with.
        if (periodAdapter != null) {
            holder.availableTimeView.setText(periodAdapter.getAvailableTime());
            holder.unavailableTimeView.setText(periodAdapter.getUnavailableTime());
            holder.dateView.setText(periodAdapter.getAvailableDate());

            String message = periodAdapter.getDuration().getMessage();

            // Replaces the English unit words with the words shown and removes every "and"
            // substring, so "2 minutes and 5 seconds" becomes "2 dakika  5 saniye" with a double
            // space.
            message = message.replaceAll("seconds", "saniye").replaceAll("minutes", "dakika").replaceAll("hours", "saat").replaceAll("and", "");
            holder.durationView.setText(message );        }
    }

    @Override
    public TrackListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getContext returns the context given to the constructor.
        return new TrackListAdapter.ViewHolder(getContext(), inflateView(parent));
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {

        public TextView unavailableTimeView;
        public TextView availableTimeView;
        public TextView durationView;
        public TextView dateView;

        /**
         * Looks up the four text views once per holder so each bind can set text without searching
         * the view tree.
         */
        ViewHolder(Context context, View itemView) {
            super(context, itemView);

            unavailableTimeView = itemView.findViewById(R.id.period_unavailable_time);
            availableTimeView = itemView.findViewById(R.id.period_available_time);
            durationView = itemView.findViewById(R.id.period_duration);
            dateView = itemView.findViewById(R.id.period_date);
        }

    }
}
