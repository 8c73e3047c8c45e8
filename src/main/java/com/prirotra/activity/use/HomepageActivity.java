/*
 * Shows a home screen: a single request fetches entries that fill a ListView, and tapping an entry
 * opens one of two list screens with that entry's id and title. query encrypts a JSON request and
 * posts it, and the reply is decompressed and decrypted. It is then passed through mHandler, which
 * parses it in getList and sets the adapter. The list field is shared: getList replaces it and the
 * item click listener reads it by position. The bottom bar only swaps icons and text colours to
 * mark the tapped tab.
 */
package com.prirotra.activity.use;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prirotra.R;
import com.prirotra.adapter.use.HomepageAdapter;
import com.prirotra.application.ApplicationController;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.bean.use.Homepage;
import com.prirotra.net.ConstantIP;
import com.prirotra.utils.Http.HttpUtil;
import com.prirotra.utils.Http.Util;
import com.prirotra.utils.LogUtils;
import com.prirotra.utils.ToastUtils;
import com.prirotra.utils.YCMUtils;
import com.prirotra.utils.aes.Aes;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomepageActivity extends BaseActivity {

    private ImageView left_iv;
    private TextView title_tv;
    private ImageView bottom_home_img;
    private ImageView bottom_module_img;
    private ImageView bottom_set_img;
    private TextView bottom_home_text;
    private TextView bottom_module_text;
    private TextView bottom_set_text;
    private ListView listView;
    private LinearLayout bottom_home_ll;
    private LinearLayout bottom_module_ll;
    private LinearLayout bottom_set_ll;

    /**
     * getList replaces this whole and hands the same object to the adapter, so a click position
     * indexes the row that was tapped. It stays null until the first reply, and no adapter is set
     * before then, so no row can be clicked.
     */
    List<Homepage> list;

    @Override
    protected View setView() {
        return YCMUtils.getViewById(this, R.layout.activity_homepage);
    }

    @Override
    protected void initView() {
        left_iv = (ImageView) findViewById(R.id.left_img);
        title_tv = (TextView) findViewById(R.id.title);
        listView = (ListView) findViewById(R.id.homepage_list);

        // 底部按钮
        bottom_home_img = (ImageView) findViewById(R.id.bottom_home_img);
        bottom_module_img = (ImageView) findViewById(R.id.bottom_module_img);
        bottom_set_img = (ImageView) findViewById(R.id.bottom_set_img);

        bottom_home_text = (TextView) findViewById(R.id.bottom_home_text);
        bottom_module_text = (TextView) findViewById(R.id.bottom_module_text);
        bottom_set_text = (TextView) findViewById(R.id.bottom_set_text);

        bottom_home_ll = (LinearLayout) findViewById(R.id.bottom_home);
        bottom_module_ll = (LinearLayout) findViewById(R.id.bottom_module);
        bottom_set_ll = (LinearLayout) findViewById(R.id.bottom_set);
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row missing either listcss or funid ignores the tap. "6" opens
                // ListViewActivity and any other value opens ListViewActivity2; both get funid as
                // "id" and fundesc as "title", or "" when fundesc is null.
                if (list.get(position).getListcss() != null && list.get(position).getFunid() != null) {
                    if ("6".equals(list.get(position).getListcss())) {
                        Intent intent = new Intent(HomepageActivity.this, ListViewActivity.class);
                        intent.putExtra("id", list.get(position).getFunid());
                        intent.putExtra("title", list.get(position).getFundesc() != null ? list.get(position).getFundesc() : "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(HomepageActivity.this, ListViewActivity2.class);
                        intent.putExtra("id", list.get(position).getFunid());
                        intent.putExtra("title", list.get(position).getFundesc() != null ? list.get(position).getFundesc() : "");
                        startActivity(intent);
                    }
                }
            }
        });

        // 底部
        bottom_home_ll.setOnClickListener(new MyClickListener());
        bottom_module_ll.setOnClickListener(new MyClickListener());
        bottom_set_ll.setOnClickListener(new MyClickListener());
    }

    @Override
    protected void initData() {
        // Uses views found in initView, so it needs initView to have run first.
        left_iv.setVisibility(View.GONE);
        title_tv.setText("有车么");
        query();
    }

    /**
     * The map becomes a JSON object whose UTF-8 bytes are encrypted with ConstantIP.key and posted
     * to ConstantIP.URL with a gzip Accept-Encoding header. The reply is undone in reverse order,
     * gunzipped first and then decrypted. The plain bytes reach mHandler as what 200, and an error
     * arrives with its code and message instead.
     */
    public void query() {
        Map<String, String> map = new HashMap<>();
        map.put("db", "cenco_ycm");
        map.put("function", "pfun");
        map.put("uid", ConstantIP.UID);
        map.put("jd", ApplicationController.lng);
        map.put("wd", ApplicationController.lat);
        JSONObject jsonObject = new JSONObject(map);
        String content = jsonObject.toString();
        byte[] b = Aes.encrypt(content.getBytes(Charset.forName("UTF-8")), ConstantIP.key);
        Map<String, String> header = new HashMap<>();
        header.put("Accept-Encoding", "gzip");
        HttpUtil.post(ConstantIP.URL, header, b, new HttpUtil.OnRequestListener() {
            @Override
            public void onSuccess(byte[] result) {
                byte[] b = Util.gzipUncompress(result);
                b = Aes.decrypt(b, ConstantIP.key);
                // obtainMessage ties the message to mHandler, so sendToTarget runs handleMessage
                // on that handler's thread and getList can touch views whatever thread this
                // callback arrives on.
                Message msg = mHandler.obtainMessage(200, b);
                msg.sendToTarget();
            }

            @Override
            public void onError(int code, String message) {
                Message msg = mHandler.obtainMessage(code, message);
                msg.sendToTarget();
            }
        });
    }

    /**
     * Created in a field initializer with no Looper argument, so it binds to the Looper of the
     * thread that constructs the activity. what is 200 for decrypted reply bytes, and otherwise
     * the code passed to onError.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    byte[] b = (byte[]) msg.obj;
                    try {
                        // A reply that isn't valid JSON is only printed; no adapter is set, so the
                        // screen keeps what it showed before.
                        JSONObject object = new JSONObject(Util.byteToString(b));
                        LogUtils.getLogUtils().i("==========="+object.toString());
                        getList(object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Any code other than 200 is taken as an error and msg.obj is shown as text; a
                    // null error message throws here.
                    ToastUtils.show(msg.obj.toString());
            }
        }
    };

    /**
     * When "success" reads as "true" (getString coerces a JSON boolean true the same way), Gson
     * turns each element of "resultset" into a Homepage; otherwise the "err" text is shown. The
     * adapter is set in every case: a failure at the third element leaves two rows shown, and a
     * false success gives an empty list.
     */
    private void getList(JSONObject response) {

        list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            if ("true".equals(response.getString("success"))) {
                JSONArray resultset = response.getJSONArray("resultset");
                for (int i = 0; i < resultset.length(); i++) {
                    JSONObject item = (JSONObject) resultset.get(i);
                    Homepage homepage = gson.fromJson(item.toString(), Homepage.class);
                    list.add(homepage);
                }
            } else {
                ToastUtils.show(response.getString("err"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HomepageAdapter adapter = new HomepageAdapter(list, this);
        listView.setAdapter(adapter);
    }

    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // changeView resets all three tabs to the unselected icon and grey text first, then
            // the tapped tab gets its selected icon and red text; in the other order the reset
            // would undo the highlight. Other ids match no case and change nothing.
            switch (v.getId()) {
                case R.id.bottom_home:
                    changeView();
                    bottom_home_img.setImageResource(R.mipmap.homepage_seleted);
                    bottom_home_text.setTextColor(getResources().getColor(R.color.red));
                    break;
                case R.id.bottom_module:
                    changeView();
                    bottom_module_img.setImageResource(R.mipmap.module_seleted);
                    bottom_module_text.setTextColor(getResources().getColor(R.color.red));
                    break;
                case R.id.bottom_set:
                    changeView();
                    bottom_set_img.setImageResource(R.mipmap.set_seleted);
                    bottom_set_text.setTextColor(getResources().getColor(R.color.red));
                    break;
            }
        }
    }

    /**
     * Only restyles the bottom bar; it starts no screen and leaves the list untouched.
     */
    private void changeView() {
        bottom_home_img.setImageResource(R.mipmap.homepage_unseleted);
        bottom_module_img.setImageResource(R.mipmap.module_unseleted);
        bottom_set_img.setImageResource(R.mipmap.set_unseleted);

        bottom_home_text.setTextColor(getResources().getColor(R.color.grgray));
        bottom_module_text.setTextColor(getResources().getColor(R.color.grgray));
        bottom_set_text.setTextColor(getResources().getColor(R.color.grgray));
    }

}
