package stubs;

import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play's billing service, which this machine lacks. It answers unpaid: the
 * user owns nothing, and every buy request is refused as billing unavailable (3).
 */
public class PlayBillingService extends IInAppBillingService.Stub {
    private static final int BILLING_UNAVAILABLE = 3;

    private static Bundle refuse(String request) {
        Log.d("PlayBillingService", "refused " + request);
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
        return bundle;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
        return bundle;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        // Every buy is refused with code 3 and no BUY_INTENT, where Google Play returns a pending
        // buy intent with code 0 for a valid SKU.
        return refuse(type + " " + sku);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku,
            String type, String developerPayload, Bundle extraParams) {
        return refuse(type + " " + sku);
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName,
            List<String> oldSkus, String sku, String type, String developerPayload) {
        return refuse(type + " " + sku);
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        return refuse("details of " + type);
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type,
            String token, Bundle extraParams) {
        return refuse("history of " + type);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // Always reports billing unavailable, where Google Play answers 0 when the type is
        // supported.
        return BILLING_UNAVAILABLE;
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type,
            Bundle extraParams) {
        return BILLING_UNAVAILABLE;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return BILLING_UNAVAILABLE;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return BILLING_UNAVAILABLE;
    }
}
