/*
 * Fetches a list of selectable values from the server and returns the one the user taps. initData
 * reads the "lnktyp" and "lnkid" extras and calls query, which sends them in an AES-encrypted JSON
 * request. The response callback gunzips and decrypts the bytes and hands them to mHandler, which
 * parses the JSON and lets getList fill avolBeanList and bind it to the ListView. A tap stores
 * that row's avol in result, and Done returns result under "result" with result code 1; if nothing
 * was tapped, that is the empty string.
 */
package com.prirotra.activity.use;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.prirotra.R;
import com.prirotra.adapter.use.ListDetialAvolAdapter;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.bean.use.ListDetialAvolBean;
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

/**
 * 进入更新Item界面
 */

public class UpdateListActivity extends BaseActivity {

    private ImageView left_img, right_img1, right_img2;

    private TextView left_tv, right_tv1, right_tv2,title_tv;

    private String title = ""; //标题
    /**
     * Starts empty and is changed only by a list tap, so Done returns it unchanged when no row was
     * chosen.
     */
    private String result = "";//返回结果
    private String value;//进入界面时存在editText中的字符串信息
    private String lnktyp;
    private String lnkid;

    private ListView listView;

    /**
     * Created in initData before the request goes out, because getList appends to it when the
     * response arrives.
     */
    private List<ListDetialAvolBean> avolBeanList ; //avol列表

    @Override
    protected View setView() {
        return YCMUtils.getViewById(this, R.layout.activity_update4);
    }

    @Override
    protected void initView() {
        left_img        = (ImageView) this.findViewById(R.id.left_img);
        right_img1      = (ImageView) this.findViewById(R.id.right_img1);
        right_img2      = (ImageView) this.findViewById(R.id.right_img);
        left_tv         = (TextView)  this.findViewById(R.id.left_text);
        right_tv1       = (TextView)  this.findViewById(R.id.right_text1);
        right_tv2       = (TextView)  this.findViewById(R.id.right_text);
        title_tv        = (TextView)  this.findViewById(R.id.title);
        listView        = (ListView)this.findViewById(R.id.update_list);
    }

    @Override
    protected void initListener() {
        //返回键
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateListActivity.this.finish();
            }
        });

        //完成按钮
        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdateListActivity.this, ListDetialActivity.class);
                intent.putExtra("result",result);
                setResult(1, intent);
                UpdateListActivity.this.finish();
            }
        });

        // The position indexes avolBeanList directly, which matches the rows because the adapter
        // is built from this same list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取listView中的被点击项的文字
                result=avolBeanList.get(position).getAvol();
            }
        });

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        title_tv.setText(title);
        right_tv2.setText("完成");
        lnkid = intent.getStringExtra("lnkid");
        lnktyp = intent.getStringExtra("lnktyp");
        avolBeanList = new ArrayList<>();
        query();
    }

    /**
     * Builds the request body from db, function, uid, lnktyp and lnkid. Both link extras must be
     * integer strings, or parseInt throws before anything is sent. The JSON is UTF-8 encoded and
     * AES-encrypted with ConstantIP.key, and the gzip header lets the server compress its reply.
     */
    private void query(){
        Volley.newRequestQueue(UpdateListActivity.this);
        Map<Object,Object> map = new HashMap<Object, Object>();
        map.put("db", "cenco_ycm");
        map.put("function", "pcode");
        map.put("uid", ConstantIP.UID);
        map.put("lnktyp",Integer.parseInt(lnktyp));
        map.put("lnkid",Integer.parseInt(lnkid));
        JSONObject jsonObject = new JSONObject(map);
        String s = jsonObject.toString();
        LogUtils.getLogUtils().i(s);
        byte[] bs = s.getBytes(Charset.forName("UTF-8"));
        byte[] encrypt = Aes.encrypt(bs,ConstantIP.key);
        Map<String,String> map2 = new HashMap<>();
        map2.put("Accept-Encoding", "gzip");
        HttpUtil.post(ConstantIP.URL, map2, encrypt,new HttpUtil.OnRequestListener() {
                    @Override
                    public void onSuccess(byte[] result) {
                        // Undoes the request encoding in reverse order: first gunzip, then decrypt
                        // with the same key.
                        byte[] bytes = Util.gzipUncompress(result);
                        byte[] decrypt = Aes.decrypt(bytes, ConstantIP.key);
                        // Sends the decoded bytes through mHandler with code 200, so parsing and
                        // list binding run on the handler's thread rather than in the network
                        // callback.
                        Message msg = mHandler.obtainMessage(200,decrypt);
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The error code becomes the message's what and the text its obj, which
                        // the handler's default branch shows as a toast.
                        Message msg = mHandler.obtainMessage(code,message);
                        msg.sendToTarget();
                    }
                }
        );

    }

    /**
     * Created without an explicit Looper while the activity is constructed, so it is bound to that
     * thread's looper and all parsing and toasts happen there.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 200:
                    byte[] b = (byte[]) msg.obj;
                    try {
                        // Malformed bytes or JSON are caught and printed, which leaves the list
                        // unbound with no message shown to the user.
                        JSONObject object = new JSONObject(Util.byteToString(b));
                        getList(object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    ToastUtils.show(msg.obj.toString());
                    break;
            }
        }
    };




    /**
     * A "success" of "true" means "resultset" holds an array, and Gson maps each entry to a
     * ListDetialAvolBean. The adapter is set only after the loop, so a failure partway through
     * leaves the ListView without an adapter. Any other success value shows the server's "err"
     * text as a toast.
     */
    private void getList(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            String success = jsonObject.getString("success");
            if ("true".equals(success)) {
                JSONArray resultset = new JSONArray(jsonObject.getString("resultset"));
                for (int i = 0; i < resultset.length(); i++) {
                    ListDetialAvolBean avolBean = gson.fromJson(resultset.get(i).toString(),ListDetialAvolBean.class);
                    avolBeanList.add(avolBean);
                }
                ListDetialAvolAdapter adapter = new ListDetialAvolAdapter(avolBeanList,UpdateListActivity.this);
                listView.setAdapter(adapter);

            } else {
                String err = jsonObject.getString("err");
                ToastUtils.show(err);                       }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
