package com.ralbevel.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import com.ralbevel.utils.Utils;

import com.google.android.material.navigation.NavigationView;
import com.ralbevel.online.takip.tracker.R;

public class MainActivity_ViewBinding implements Unbinder {

  public MainActivity_ViewBinding(MainActivity target, View view) {
    target.imageNoresult = Utils.c(view, R.id.image_noresult, "field 'imageNoresult'", ImageView.class);
    target.navView = Utils.c(view, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.c(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.fab = Utils.c(view, R.id.fab, "field 'fab'", LinearLayout.class);
    target.imageViewAdd = Utils.c(view, R.id.imageView2, "field 'imageViewAdd'", ImageView.class);
  }

}
