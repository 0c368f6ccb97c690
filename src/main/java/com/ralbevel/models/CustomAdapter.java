/*
 * Supplies list rows that each pair an icon resource from flags with the string at the same
 * position in list, inflating R.layout.customspin to build each row.
 */
package com.ralbevel.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbevel.online.takip.tracker.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseAdapter {

    Context context;
    int flags[];
    LayoutInflater inflter;
    List<String> list = new ArrayList<String>();

    public CustomAdapter(Context applicationContext, int[] flags, ArrayList<String> list) {
        this.context = applicationContext;
        this.flags = flags;
        this.list = list;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // The row count comes from flags alone, so list must hold at least flags.length entries
        // for getView's lookup to succeed.
        return flags.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object or stable id is exposed, so callers work only with positions.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.customspin, null);
        ImageView icon = view.findViewById(R.id.imageView);
        TextView names = view.findViewById(R.id.textView);
        icon.setImageResource(flags[position]);
        names.setText(list.get(position));
        return view;
    }
}
