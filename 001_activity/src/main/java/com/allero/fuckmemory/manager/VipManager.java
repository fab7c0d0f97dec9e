/*
 * Process-wide singleton that keeps the free-plan flag in the private "vip" preferences file; init
 * must run before setFree, or the preferences field is still null and setFree throws.
 */
package com.allero.fuckmemory.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user is on the free plan or has paid.
 */
public class VipManager {
    private static VipManager mVipManager = new VipManager();
    private SharedPreferences preferences;

    private VipManager() {
    }

    public static VipManager getInstance() {
        return mVipManager;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
    }

    public void setFree(boolean free) {
        // apply() changes the in-memory value at once and writes it to disk in the background.
        preferences.edit().putBoolean("free", free).apply();
    }
}
