/*
 * Hosts a data-bound purchase screen. onCreateView inflates the binding, builds
 * MakePurchaseViewModel through its factory from the application and the repository held in the
 * app container, and hands the view model to the layout. onViewCreated then observes the view
 * model's purchase event, and each event whose content is not null starts a purchase, named by
 * that content's string form, through the host activity.
 */
package com.ralbevel.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralbevel.MakePurchaseViewModel;
import com.ralbevel.MyApplication;
import com.ralbevel.databinding.FragmentMakePurchaseBinding;
import com.ralbevel.event.ResultEvent;

public class MakePurchaseFragment2 extends Fragment {

    private MakePurchaseViewModel viewModel;

    private FragmentMakePurchaseBinding binding;

    private void onPurchaseResult(ResultEvent resultEvent) {
        Object data = resultEvent.getContent();
        // Events with null content are ignored.
        if (data != null){
            startPurchase(data.toString());
        }
    }

    private void observeResult() {
        // This uses the view's lifecycle, so observation stops when the view is destroyed; it must
        // run after onCreateView, where viewModel is assigned.
        viewModel.getPurchaseEvent().observe(getViewLifecycleOwner(), this::onPurchaseResult);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMakePurchaseBinding.inflate(inflater, container, false);
        // Setting a lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this);

        MakePurchaseViewModel.MakePurchaseViewModelFactory factory =
                new MakePurchaseViewModel.MakePurchaseViewModelFactory(requireActivity().getApplication(),
                        ((MyApplication)getActivity().getApplication()).appContainer.repository);

        // Scoped to this fragment, so the same view model instance comes back while the fragment
        // lives on.
        viewModel = new ViewModelProvider(this, factory).get(MakePurchaseViewModel.class);

        binding.setViewModel(viewModel);

        return binding.getRoot();
    }


    public void startPurchase(String purchaseName){
        // Passes the host activity, which the purchase flow in the view model receives along with
        // the name.
        viewModel.makePurchase(getActivity(),purchaseName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeResult();
    }
}
