/*
 * Ties MainActivity's five @BindView fields to views looked up by id under a root view, and clears
 * them again in unbind. The constructor assigns each field with findRequiredViewAsType, which
 * fails if a view is missing or has another type.
 */
package com.ralbevel.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.ralbevel.online.takip.tracker.R;

public class MainActivity_ViewBinding implements Unbinder {

  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View view) {
    this.target = target;
    target.imageNoresult = Utils.findRequiredViewAsType(view, R.id.image_noresult, "field 'imageNoresult'", ImageView.class);
    target.navView = Utils.findRequiredViewAsType(view, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.fab = Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", LinearLayout.class);
    target.imageViewAdd = Utils.findRequiredViewAsType(view, R.id.imageView2, "field 'imageViewAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Only one unbind can run: the first call clears target, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imageNoresult = null;
    target.navView = null;
    target.drawerLayout = null;
    target.fab = null;
    target.imageViewAdd = null;
  }
}
