package com.ralbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.ralbevel.billing.BillingRepository;
import com.ralbevel.models.Track;
import com.ralbevel.models.User;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.PremiumActivity;
import com.ralbevel.ui.PremiumActivityOld;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;

public class PremiumTest extends AppTest {

    /**
     * The user is stored both in the database and in MyApplication. t2 has a kontrol entry but no
     * track record.
     */
    private PremiumActivity open() {
        String uid = account("ada@example.com", "secret1");
        User user = new User("Ada", "ada@example.com", 1L, "token", "device-1", SERVER_TIME + 3600_000L, 0, 0,
                "player", "en", 0, "2026-12-13 09:00:00", false);
        write("users/" + uid, user);
        MyApplication.getInstance().setUser(user);
        write("tracks/t1", new Track(null, "Bob", "905321234567", uid, 1, 0, "never", "2026-12-13", "09:00:00", 0L));
        write("user-tracks/" + uid + "/t1", "true");
        write("track-kontrol/t1/kontrol", 1);
        write("track-kontrol/t2/kontrol", 2);
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Runs tasks delayed by up to a second, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return premium;
    }

    /**
     * Depth-first search for the first TextView whose whole text matches. Returns null when none
     * does.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The links in the texts that read as the given text. */
    private static int links(View view, String text) {
        int links = 0;
        // Only Spanned texts can hold URLSpans; a plain string counts as zero.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && ((TextView) view).getText() instanceof Spanned) {
            Spanned spanned = (Spanned) ((TextView) view).getText();
            links += spanned.getSpans(0, spanned.length(), URLSpan.class).length;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) links += links(((ViewGroup) view).getChildAt(i), text);
        }
        return links;
    }

    private static View root(PremiumActivity premium) {
        return premium.getWindow().getDecorView();
    }

    @Test
    public void premiumListsTheOptionsAndReportsThatBillingIsUnavailable() {
        PremiumActivity premium = open();
        assertTrue(findText(root(premium), text(R.string.billing_unavailable)) != null);
        assertTrue(findText(root(premium), "Subscription") != null);
        // Each product shows "price not found" until billing supplies its details.
        assertTrue(findText(root(premium), "ralbevel_oneweek: price not found") != null);
        assertTrue(findText(root(premium), text(R.string.debug_price_not_found)) != null);
    }

    @Test
    public void choosingAPeriodSelectsItAndBuyingComesBackUnpaid() {
        PremiumActivity premium = open();
        findText(root(premium), text(R.string.show_options)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TextView weekLabel = findText(root(premium), text(R.string.one_week));
        // The clickable option sits three parents above its label.
        View weekOption = (View) weekLabel.getParent().getParent().getParent();
        assertFalse(weekLabel.isSelected());
        weekOption.performClick();
        idle();
        assertTrue(weekLabel.isSelected());
        assertTrue(findText(root(premium), text(R.string.selected) + ": " + text(R.string.one_week)) != null);

        // Choosing a period hides the unavailable notice. Buying brings it back, since billing
        // cannot run in the test.
        assertNull(findText(root(premium), text(R.string.billing_unavailable)));
        findText(root(premium), text(R.string.buy_subscription)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(findText(root(premium), text(R.string.billing_unavailable)) != null);
    }

    @SuppressWarnings("unchecked")
    private static void billingKnows(String sku, String type, String price, Boolean purchased) throws Exception {
        String json = "{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"price\":\"" + price + "\",\"description\":\"d\"}";
        BillingRepository repository = MyApplication.getInstance().appContainer.repository;
        ((MutableLiveData<SkuDetails>) repository.getSkuDetails(sku)).setValue(new SkuDetails(json));
        ((MutableLiveData<Boolean>) repository.isPurchased(sku)).setValue(purchased);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void aPriceShowsOnceThePurchaseStateIsKnownAndLinksOnlyOwnedSubscriptions() throws Exception {
        PremiumActivity premium = open();
        billingKnows("ralbevel_oneweek", "subs", "$1.99", null);
        // Without a known purchase state the price stays hidden.
        assertTrue(findText(root(premium), "ralbevel_oneweek: price not found") != null);

        billingKnows("ralbevel_oneweek", "subs", "$1.99", true);
        assertNull(findText(root(premium), "ralbevel_oneweek: price not found"));
        // An owned subscription gets one link. An owned in-app product gets none.
        assertEquals(1, links(root(premium), "$1.99"));

        billingKnows("ralbevel_addnumber", "inapp", "$0.99", true);
        assertNull(findText(root(premium), "ralbevel_addnumber: price not found"));
        assertEquals(0, links(root(premium), "$0.99"));
    }

    @Test
    public void anOptionThatBillingOffersLosesItsUnavailableCover() throws Exception {
        PremiumActivity premium = open();
        findText(root(premium), text(R.string.show_options)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Child 1 of the option's container is the cover marking it unavailable.
        View weekCover = ((ViewGroup) findText(root(premium), text(R.string.one_week)).getParent().getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, weekCover.getVisibility());

        billingKnows("ralbevel_oneweek", "subs", "$1.99", null);
        assertEquals(View.GONE, weekCover.getVisibility());
    }

    @Test
    public void backCloseAndContactLeaveThePremiumScreen() {
        PremiumActivity premium = open();
        findText(root(premium), text(R.string.show_options)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root(premium).findViewById(R.id.image_closed).performClick();
        assertEquals("MainActivity", nextScreen());
        root(premium).findViewById(R.id.faba).performClick();
        assertEquals("Contact", nextScreen());
        premium.onBackPressed();
        assertEquals("MainActivity", nextScreen());
        assertTrue(premium.isFinishing());
    }

    @Test
    public void onlyAVerifiedPurchaseRaisesTheTracks() throws Exception {
        open();
        // The repository does not accept this purchase's signature. Membership stays 0 and the
        // purchase state stays unset.
        Purchase unsigned = new Purchase("{\"productId\":\"ralbevel_oneweek\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl");
        MyApplication.getInstance().appContainer.repository.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(unsigned));
        idle();
        assertEquals(0L, read("tracks/t1/membership"));
        assertNull(MyApplication.getInstance().appContainer.repository.isPurchased("ralbevel_oneweek").getValue());

        // Calling membershipkontrol directly raises t1 to membership 1 and sets its kontrol to 3.
        PremiumActivity.membershipkontrol();
        assertEquals(1L, read("tracks/t1/membership"));
        assertEquals(3L, read("tracks/t1/kontrol"));
    }

    @Test
    public void theOldPayScreenOpensWithItsViewsBound() {
        account("ada@example.com", "secret1");
        // The old screen gets only an account, with no user record.
        PremiumActivityOld old = Robolectric.buildActivity(PremiumActivityOld.class).setup().get();
        idle();
        assertEquals(text(R.string.debug_price_not_found), old.<TextView>findViewById(R.id.textPayWeekPerDay).getText().toString());
        old.<Button>findViewById(R.id.buttonPayWeek).performClick();
        idle();
        assertTrue(toast().contains(text(R.string.billing_unavailable)));
        old.findViewById(R.id.image_close).performClick();
        assertTrue(old.isFinishing());
    }
}
