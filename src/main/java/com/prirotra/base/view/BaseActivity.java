package com.prirotra.base.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Activity base: the content view comes from setView, then the view, listeners and data are set
 * up in that order.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set first so that findViewById in initView finds the views; initData
        // runs last, once the listeners exist.
        setContentView(setView());
        initView();
        initListener();
        initData();
    }

    protected abstract View setView();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
}
