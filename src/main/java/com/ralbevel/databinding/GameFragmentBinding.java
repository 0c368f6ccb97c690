package com.ralbevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbevel.ui.GameFragment;

/**
 * Binding for the game fragment's layout: its button opens the purchase options through the
 * bound fragment.
 */
public class GameFragmentBinding extends ViewDataBinding {
    private final LinearLayout container;
    private final Button openButton;
    private GameFragment gameFragment;
    /**
     * Starts dirty, so the first executeBindings runs and sets the click listener even before a
     * fragment is set.
     */
    private boolean dirty = true;

    public GameFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root container first, then the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private GameFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        openButton = (Button) bindings[1];
        openButton.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    public void setGameFragment(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
        // dirty is guarded because hasPendingBindings and executeBindings read it under the same
        // lock.
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        final GameFragment fragment;
        synchronized (this) {
            dirty = false;
            fragment = gameFragment;
        }
        // A null fragment clears the listener. The method reference holds the fragment read here,
        // so a new fragment needs another rebind.
        openButton.setOnClickListener(fragment == null ? null : fragment::openPurchase);
    }
}
