/*
 * Test screen with two buttons: one starts a one-time "year_pay" purchase and the other a
 * "half_year" subscription, both through a second billing processor whose callbacks land in the
 * inherited PayActivity handlers.
 */
package com.allero.fuckmemory.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.allero.fuckmemory.R;

public class TestActivity extends PayActivity implements View.OnClickListener {
    @BindView(R.id.payBtn)
    Button payBtn;
    @BindView(R.id.queryBtn)
    Button queryBtn;
    private static final String logTag = "TestActivity";


    BillingProcessor billingProcessor2;

    String licenseKey2 = "YOUR_GOOGLE_PLAY_LICENSE_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // Must follow setContentView so the binder can find both buttons; the listener calls below
        // read the fields it fills.
        ButterKnife.bind(this);
        payBtn.setOnClickListener(this);
        queryBtn.setOnClickListener(this);
        billingProcessor2 = new BillingProcessor(this, licenseKey2, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payBtn:
                billingProcessor2.purchase(this, "year_pay");
                break;
            case R.id.queryBtn:
                 billingProcessor2.subscribe(this, "half_year");
                break;
        }
    }
}
