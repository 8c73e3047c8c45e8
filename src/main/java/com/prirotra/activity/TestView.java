package com.prirotra.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.utils.view.MyView;

/**
 * Test screen for the views made by MyView: a vertical layout with two horizontal rows, a text
 * view and an edit text in the first, a button and an image in the second.
 */
public class TestView extends BaseActivity {

    @Override
    protected View setView() {
        // One width and height, passed unchanged to MyView for all four views, so each row holds
        // two views of the same given size.
        int width = 200;
        int height = 100;

        // Fills the activity. Each row added to it is MATCH_PARENT wide and WRAP_CONTENT high, so
        // it takes only its views' height.
        LinearLayout layout = MyView.createLinearLayout2(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayout row1 = MyView.createLinearLayout(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not baseline-aligned, so the text view stays at the top of the row beside the edit text.
        row1.setBaselineAligned(false);
        row1.addView(MyView.createTextView(this, width, height));
        row1.addView(MyView.createEditText(this, width, height));
        layout.addView(row1);

        LinearLayout row2 = MyView.createLinearLayout(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row2.addView(MyView.createButton(this, width, height));
        row2.addView(MyView.createImageView(this, width, height));
        layout.addView(row2);

        return layout;
    }

    /**
     * Nothing to look up, wire or load, since setView builds the whole screen in code.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
