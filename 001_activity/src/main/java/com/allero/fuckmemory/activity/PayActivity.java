/*
 * Base activity that adds Google Play in-app billing to its subclasses. onCreate sets up the VIP
 * manager and a billing processor that reports back to this activity. The other methods start or
 * check the one-time "forever_pay" purchase and answer billing callbacks: a purchase takes the VIP
 * manager out of free mode, and the rest only log. Purchase results come back through
 * onActivityResult and must reach the processor there.
 */
package com.allero.fuckmemory.activity;

import android.content.Intent;
import android.os.Bundle;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.allero.fuckmemory.manager.VipManager;
import com.allero.fuckmemory.util.AppLogger;

public abstract class PayActivity extends BaseActivity implements BillingProcessor.IBillingHandler {


    BillingProcessor billingProcessor;

    String licenseKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    private static final String logTag = "PayActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VipManager.getInstance().init(this);
        // Created only after super.onCreate and VipManager init; every other method here
        // dereferences this field, so none may run before onCreate.
        billingProcessor = new BillingProcessor(this, licenseKey, this);
    }

    @Override
    public void purchaseForever() {
        billingProcessor.purchase(this, "forever_pay");
    }

    public boolean isForeverPaid() {
        TransactionDetails foreverPay = billingProcessor.getPurchaseTransactionDetails("forever_pay");
        AppLogger.log(logTag, "forever_pay = " + foreverPay);
        // The processor gives no details for an unowned product, so any non-null record counts as
        // paid.
        return foreverPay != null;
    }


    @Override
    public void onBillingInitialized() {
        AppLogger.log(logTag, "onBillingInitialized");
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        VipManager.getInstance().setFree(false);
        AppLogger.log(logTag, "onProductPurchased productId = " + productId +
                " TransactionDetails = " + details);
    }

    @Override
    public void onBillingError(int errorCode, Throwable errorInfo) {
        AppLogger.log(logTag, "onBillingError errorCode = " + errorCode +
                " errorInfo = " + errorInfo);

    }

    @Override
    public void onPurchaseHistoryRestored() {
        AppLogger.log(logTag, "onPurchaseHistoryRestored");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Purchase results are consumed by the billing processor first
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            // Only results the processor does not claim fall through to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
