package com.ralbevel.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralbevel.models.Track;

import java.util.ArrayList;

/**
 * Rows of tracked numbers: the name, then the number and when it was last seen.
 */
public class TracksAdapter extends ArrayAdapter<Track> {

    public TracksAdapter(Context context, ArrayList<Track> tracks) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, tracks);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Track track = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(track.getName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(track.getPhone() + "  " + track.getLastseen());
        return row;
    }
}
