/*
 * Fills TestActivity's two button fields from the given view at construction, failing if either id
 * is absent or not a Button; unbind nulls them and drops the target.
 */
package com.allero.fuckmemory.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.fuckmemory.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        target.payBtn = Utils.findRequiredViewAsType(source, R.id.payBtn, "field 'payBtn'", Button.class);
        target.queryBtn = Utils.findRequiredViewAsType(source, R.id.queryBtn, "field 'queryBtn'", Button.class);
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        this.target = null;

        target.payBtn = null;
        target.queryBtn = null;
    }
}
