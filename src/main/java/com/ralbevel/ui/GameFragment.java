package com.ralbevel.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.ralbevel.databinding.GameFragmentBinding;
import com.ralbevel.online.takip.tracker.R;

/**
 * Fragment whose data-bound layout can call openPurchase to move to the purchase screen.
 */
public class GameFragment extends Fragment {

    private final String logTag = GameFragment.class.getSimpleName();

    private GameFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {

        Log.v(logTag, "onCreateView");
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game, container, false);
        // Makes this fragment the lifecycle owner, so LiveData bound in the layout updates with
        // the fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
    public void openPurchase(View view) {
        Navigation.findNavController(view).navigate(R.id.makePurchaseFragment2);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Hands the fragment to the binding, so the layout can call its methods such as
        // openPurchase.
        binding.setGameFragment(this);
        Log.v(logTag, "onViewCreated");
    }

}
