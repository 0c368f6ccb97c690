package androidx.databinding;

import android.view.View;

import com.ralbevel.databinding.ActivityMainBinding;
import com.ralbevel.databinding.GameFragmentBinding;
import com.ralbevel.databinding.HeaderTitleBinding;
import com.ralbevel.databinding.MakePurchaseBinding;
import com.ralbevel.databinding.PurchaseRecyclerBinding;
import com.ralbevel.databinding.SkuCardBinding;
import com.ralbevel.online.takip.tracker.R;

/**
 * The app's bound layouts and their binding classes, which DataBindingUtil looks up here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout ids not listed here get null, so no binding is made for them.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A new binding is made on every call; nothing is cached.
        switch (layoutId) {
            case R.layout.activity_main:
                return new ActivityMainBinding(bindingComponent, view);
            case R.layout.fragment_game:
                return new GameFragmentBinding(bindingComponent, view);
            // The purchase layout yields MakePurchaseBinding, which
            // FragmentMakePurchaseBinding.inflate hands back as its base type.
            case R.layout.fragment_make_purchase:
                return new MakePurchaseBinding(bindingComponent, view);
            case R.layout.purchase_recycler:
                return new PurchaseRecyclerBinding(bindingComponent, view);
            case R.layout.inventory_header:
                return new HeaderTitleBinding(bindingComponent, view);
            case R.layout.inventory_item:
                return new SkuCardBinding(bindingComponent, view);
            default:
                return null;
        }
    }
}
