package com.ralbevel.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.online.takip.tracker.R;

public class NewsActivity_ViewBinding implements Unbinder {

    public NewsActivity_ViewBinding(NewsActivity target, View source) {


        target.recyclerView = Utils.c(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
    }

}
