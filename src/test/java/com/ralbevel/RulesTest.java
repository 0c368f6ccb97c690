package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevel.listeners.ClickForwarder;
import com.ralbevel.models.OnlinePeriod;
import com.ralbevel.test.GridSpacingItemDecoration;
import com.ralbevel.test.TrackListAdapter;
import com.ralbevel.ui.Security;
import com.ralbevel.ui.SingleLiveEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RulesTest extends AppTest {

    /**
     * Lays out a 300 by 3000 list of 10 by 10 cells so that every item is attached.
     * getChildAt(position) then matches the adapter position; this holds only while all rows fit
     * on screen.
     */
    private static RecyclerView grid(int items, RecyclerView.LayoutManager manager) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        // Without the exact measure and layout, no children are attached and getChildAt returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 3000);
        return list;
    }

    private static Rect offsets(RecyclerView list, int position) {
        Rect rect = new Rect();
        new GridSpacingItemDecoration(8).getItemOffsets(rect, list.getChildAt(position), list, new RecyclerView.State());
        return rect;
    }

    @Test
    public void gridSpacingIsFullOnTheOuterEdgesAndHalfBetweenItems() {
        RecyclerView list = grid(10, new GridLayoutManager(RuntimeEnvironment.getApplication(), 3));
        // The spacing is 8, with 3 columns and items 0 to 9 in rows 0-2, 3-5, 6-8 and 9. Outer
        // edges get the full 8 and inner edges get 4. Item 0 is top-left, giving 8,8,4,4; item 9
        // is alone in the last row, so its left and bottom are 8.
        assertEquals(new Rect(8, 8, 4, 4), offsets(list, 0));
        assertEquals(new Rect(4, 8, 8, 4), offsets(list, 2));
        assertEquals(new Rect(4, 4, 4, 4), offsets(list, 4));
        assertEquals(new Rect(8, 4, 4, 8), offsets(list, 9));
        // Item 8 ends a row, so its right edge is 8. Its bottom stays 4 because item 9 makes a row
        // below it.
        assertEquals(new Rect(4, 4, 8, 4), offsets(list, 8));

        RecyclerView full = grid(9, new GridLayoutManager(RuntimeEnvironment.getApplication(), 3));
        // With 9 items, row 6-8 is the last one, so item 8 also gets the full 8 at the bottom.
        assertEquals(new Rect(4, 4, 8, 8), offsets(full, 8));
        try {
            // Only a GridLayoutManager is accepted; a linear list must throw
            // IllegalStateException.
            offsets(grid(2, new LinearLayoutManager(RuntimeEnvironment.getApplication())), 0);
            throw new AssertionError("a list that is not a grid is refused");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void listAdapterEditsTheCallersListAndTracksSelection() {
        OnlinePeriod a = new OnlinePeriod(), b = new OnlinePeriod(), c = new OnlinePeriod();
        // A mutable copy, because the adapter adds to and removes from this very list; a list
        // straight from Arrays.asList would throw on add.
        List<OnlinePeriod> periods = new ArrayList<>(Arrays.asList(a));
        TrackListAdapter adapter = new TrackListAdapter(RuntimeEnvironment.getApplication(), periods);
        adapter.addData(b);
        adapter.addData(0, c);
        assertEquals(Arrays.asList(c, a, b), periods);
        // The list goes from [c, a, b] to [c, a, b, a]. changeData(3, c) makes it [c, a, b, c],
        // and removeItem(0) leaves [a, b, c].
        adapter.addDataList(Arrays.asList(a));
        adapter.changeData(3, c);
        adapter.removeItem(0);
        assertEquals(Arrays.asList(a, b, c), periods);
        assertEquals(b, adapter.getData(1));
        adapter.cleanUp();
        assertTrue(adapter.isEmpty() && periods.isEmpty());

        // Selection is kept by position apart from the data, so positions can be selected on an
        // empty list. selection adds once even when repeated, while toggleSelection flips.
        adapter.toggleSelection(2);
        adapter.selection(5);
        adapter.selection(5);
        assertEquals(Arrays.asList(2, 5), adapter.getSelectedItems());
        adapter.toggleSelection(2);
        assertFalse(adapter.isSelected(2));
        adapter.clearSelection();
        assertEquals(0, adapter.getSelectedItemCount());
    }

    @Test
    public void clickForwarderPassesItsFixedPosition() {
        // The array lets the lambda record the position while the reference stays effectively
        // final.
        int[] seen = new int[1];
        View view = new View(RuntimeEnvironment.getApplication());
        new ClickForwarder((position, v) -> seen[0] = position, 4).onClick(view);
        assertEquals(4, seen[0]);
    }

    @Test
    public void purchaseSignaturesAreAcceptedOnlyWhenTheKeySignedTheData() throws Exception {
        // A fresh RSA pair is used, so the test holds no stored key. The data is signed with
        // SHA1withRSA, which verifyPurchase must accept.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT);
        String data = "{\"productId\":\"ralbevel_oneweek\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);

        assertTrue(Security.verifyPurchase(key, data, signature));
        assertFalse(Security.verifyPurchase(key, data.replace("oneweek", "fourweek"), signature));
        // A bad signature, changed data or an empty key each give false rather than an exception.
        assertFalse(Security.verifyPurchase(key, data, "not base64!"));
        assertFalse(Security.verifyPurchase("", data, signature));
        try {
            // A key that decodes as Base64 but is not a public key must throw IOException, not
            // return false.
            Security.verifyPurchase(Base64.encodeToString(new byte[]{1, 2, 3}, Base64.DEFAULT), data, signature);
            throw new AssertionError("an unreadable key is an error");
        } catch (IOException expected) {
        }
    }

    @Test
    public void singleLiveEventServesOneObserverOncePerValue() {
        // The owner is resumed, so both observers are active as soon as they are added.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        List<String> first = new ArrayList<>(), second = new ArrayList<>();
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        event.observe(owner, first::add);
        event.observe(owner, second::add);
        event.setValue("buy");
        // Each value reaches exactly one of the two observers, once.
        assertEquals(1, first.size() + second.size());
        event.setValue("again");
        assertEquals(2, first.size() + second.size());
    }
}
