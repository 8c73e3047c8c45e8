/*
 * Shows a page titled from the "title" launch extra, whose text carries a tappable web address;
 * the back arrow and the right-hand text both close it.
 */
package com.prirotra.activity.use;

import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.utils.YCMUtils;

public class HyperlinkActivity extends BaseActivity {

    private ImageView left_img;
    private TextView right_tv2;
    private TextView title_tv;
    private TextView tv_hyperlink;
    private String value;
    private String title;

    @Override
    protected View setView() {
        return YCMUtils.getViewById(this, R.layout.activity_hyperlink);
    }

    @Override
    protected void initView() {
        left_img = (ImageView) findViewById(R.id.left_img);
        right_tv2 = (TextView) findViewById(R.id.right_text);
        title_tv = (TextView) findViewById(R.id.title);
        tv_hyperlink = (TextView) findViewById(R.id.tv_hyperlink);
    }

    @Override
    protected void initListener() {
        // Both header controls just finish the activity, returning to whatever screen started it.
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing "title" extra reads as null, which setText shows as empty text.
        title = intent.getStringExtra("title");
        value = intent.getStringExtra("value");
        title_tv.setText(title);
        right_tv2.setText("完成");

        String html = "点击进入网页：\n";
        html += "www.baidu.com";
        // The text is plain, not HTML; it is the link mask set next that turns the address into a
        // link.
        tv_hyperlink.setText(html);
        // The mask takes effect when setMovementMethod below sets the text again, which turns the
        // address into a link.
        tv_hyperlink.setAutoLinkMask(Linkify.ALL);
        tv_hyperlink.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
