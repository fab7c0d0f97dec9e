/*
 * Robolectric tests that launch TestActivity against a fake Play billing service bound in place of
 * the real one, then check the outcome through the debug log and the "vip" preferences. Each test
 * starts fresh: launch binds the service, creates the activity and drains the main looper, and
 * logged counts the log lines that contain a text. The default service owns nothing and refuses
 * every buy, while PaidBillingService reports forever_pay as owned.
 */
package com.allero.fuckmemory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.allero.fuckmemory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.PlayBillingService;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    /**
     * Purchase JSON used both as owned-purchase data and as the result extra in the signature
     * test.
     */
    private static final String FOREVER =
            "{\"productId\":\"forever_pay\",\"purchaseToken\":\"token\"}";

    /** Test-only: the user owns forever_pay, so a buy is answered "item already owned" (7). */
    static class PaidBillingService extends PlayBillingService {
        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
            Bundle bundle = super.getPurchases(apiVersion, packageName, type, token);
            bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").add("forever_pay");
            bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add(FOREVER);
            // The empty signature keeps the three lists the same length, so index i names the same
            // purchase in each.
            bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").add("");
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) {
            Bundle bundle = new Bundle();
            // Any buy request gets code 7, whatever SKU or type is asked for.
            bundle.putInt("RESPONSE_CODE", 7);
            return bundle;
        }
    }

    private static TestActivity launch(PlayBillingService service) {
        // Runs AsyncTask work inline, so background steps finish before the assertions run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Any bindService call with this action and package receives the given binder instead of a
        // real Play service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND")
                        .setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), service);
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        // Delivers queued main-thread callbacks, such as the service connection, before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static long logged(String text) {
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
    }

    @Test
    public void opensTheScreenWithBillingInitialized() {
        TestActivity activity = launch(new PlayBillingService());
        assertSame(activity.findViewById(R.id.payBtn), activity.payBtn);
        assertSame(activity.findViewById(R.id.queryBtn), activity.queryBtn);
        assertEquals(2, logged("onBillingInitialized"));
    }

    @Test
    public void tapsEndInBillingErrorsWhileUnpaid() {
        TestActivity activity = launch(new PlayBillingService());
        activity.payBtn.performClick();
        activity.queryBtn.performClick();
        assertEquals(1, logged("refused inapp year_pay"));
        assertEquals(1, logged("refused subs half_year"));
        // Each tap is refused by the stub with code 3, and each ends in exactly one error 101
        // line.
        assertEquals(2, logged("onBillingError errorCode = 101"));
    }

    @Test
    public void foreverIsRefusedAndNotPaidWhileUnpaid() {
        TestActivity activity = launch(new PlayBillingService());
        activity.purchaseForever();
        assertFalse(activity.isForeverPaid());
        assertEquals(1, logged("refused inapp forever_pay"));
        assertEquals(1, logged("onBillingError errorCode = 101"));
        // Only the forever purchase is attempted, so each message appears once.
        assertEquals(1, logged("forever_pay = null"));
    }

    @Test
    public void ownedForeverIsPaidAndStored() {
        TestActivity activity = launch(new PaidBillingService());
        assertTrue(activity.isForeverPaid());
        activity.purchaseForever();
        assertEquals(1, logged("onProductPurchased productId = forever_pay"));
        // A stored false proves the paid state was written, since the default read here is true.
        assertFalse(activity.getSharedPreferences("vip", Context.MODE_PRIVATE).getBoolean("free", true));
    }

    @Test
    public void purchaseResultKeepsTheSignatureCheck() {
        TestActivity activity = launch(new PaidBillingService());
        // This signature does not verify, so the result must end in error 102 and no purchase.
        activity.onActivityResult(32459, Activity.RESULT_OK, new Intent()
                .putExtra("INAPP_PURCHASE_DATA", FOREVER)
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl"));
        assertEquals(1, logged("onBillingError errorCode = 102"));
        assertEquals(0, logged("onProductPurchased"));
        // free still reads as the default true, so nothing was stored for the rejected result.
        assertTrue(activity.getSharedPreferences("vip", Context.MODE_PRIVATE).getBoolean("free", true));
    }
}
