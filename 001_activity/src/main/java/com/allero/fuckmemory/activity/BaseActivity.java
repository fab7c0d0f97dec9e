/*
 * Base for screens that can start the one-time forever purchase.
 */
package com.allero.fuckmemory.activity;

import android.app.Activity;

public abstract class BaseActivity extends Activity {

    public abstract void purchaseForever();
}
