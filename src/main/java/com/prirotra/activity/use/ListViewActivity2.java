/*
 * Shows one server-defined list, loaded by two encrypted requests in a chain: a "parg" call for
 * api "pl"+id returns the column descriptors, then the "pl"+id function itself returns the rows,
 * which the search text filters into a fresh adapter. Swiping a row to delete runs a second chain,
 * "parg" for "pd"+id and then "pd"+id with the row id, after which the list is reloaded from the
 * start. Every request goes through httpRequest, and each reply comes back to mHandler with the
 * request's code as the message's what, which picks the parsing method. `list`, `list_new` and
 * `list_parameter` are shared by these steps and are created in initData, so it must run before
 * any request.
 */
package com.prirotra.activity.use;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prirotra.R;
import com.prirotra.adapter.use.HorizontalAdapter2;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.bean.use.ListViewBean;
import com.prirotra.bean.use.ParameterBean;
import com.prirotra.net.ConstantIP;
import com.prirotra.utils.Http.HttpUtil;
import com.prirotra.utils.Http.Util;
import com.prirotra.utils.LogUtils;
import com.prirotra.utils.ToastUtils;
import com.prirotra.utils.YCMUtils;
import com.prirotra.utils.aes.Aes;
import com.prirotra.utils.view.ClearEditText;
import com.prirotra.utils.view.QQListView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 单独为长的listview
 */

public class ListViewActivity2 extends BaseActivity implements HorizontalAdapter2.DeleteListener {
    private ImageView left_img, right_img1,right_img2;
    private TextView left_tv, right_tv1, right_tv2, title_tv;
    private ClearEditText searchView;
    private QQListView listView;
    private Button button1,button2,button3,button4;
    private HorizontalAdapter2 adapter;
    /**
     * id selects the server list: it is appended to "pl" and "pd" to name the list and delete
     * functions, and is passed on to AddActivity; title comes from the intent and is passed to the
     * detail screen.
     */
    private String id,title;
    /**
     * Id of the swiped row that the delete chain removes.
     */
    private String deleteId;
    /**
     * list holds every row loaded from the server and list_new the rows that match the search
     * text; search() hands the adapter one of the two.
     */
    private List<ListViewBean>list,list_new;
    /**
     * Column descriptors from the last "parg" reply; they decide whether the list query sends uid
     * and which keys the delete request fills with the row id.
     */
    private List<ParameterBean>list_parameter;

    @Override
    protected View setView() {
        return YCMUtils.getViewById(this, R.layout.activity_listview);
    }


    @Override
    protected void initView() {
        left_img = (ImageView) findViewById(R.id.left_img);
        right_img1 = (ImageView) findViewById(R.id.right_img1);
        right_img2 = (ImageView) findViewById(R.id.right_img);
        left_tv = (TextView) findViewById(R.id.left_text);
        right_tv1 = (TextView) findViewById(R.id.right_text1);
        right_tv2 = (TextView) findViewById(R.id.right_text);
        title_tv = (TextView) findViewById(R.id.title);
        button1 = (Button) this
                .findViewById(R.id.button1);
        button2 = (Button) this
                .findViewById(R.id.button2);
        button3 = (Button) this
                .findViewById(R.id.button3);
        button4 = (Button) this
                .findViewById(R.id.button4);
        searchView = (ClearEditText) findViewById(R.id.searchView);
        listView = (QQListView) findViewById(R.id.lv_list);
    }


    @Override
    protected void initListener() {
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ListViewActivity2.this,AddActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                if (listView.canClick()) {
                    // Only rows that carry both a funid and an id can be opened, because both are
                    // passed on to ListDetialActivity.
                    // The row is looked up where the adapter shows it, the search result or the
                    // full list.
                    ListViewBean row = (ListViewBean) parent.getItemAtPosition(position);
                    if (row.getFunid()!=null&&row.getId()!=null){
                        adapter.setSelectItem(position);
                        adapter.notifyDataSetInvalidated();
                        Intent intent = new Intent(ListViewActivity2.this, ListDetialActivity.class);
                        intent.putExtra("funid", row.getFunid());
                        intent.putExtra("id", row.getId());
                        intent.putExtra("title", title);
                        startActivity(intent);
                    }
                }
            }
        });

        searchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter hides the keyboard and searches at once; returning false leaves the key
                // event to the field's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER){
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search(searchView.getText().toString());
                }
                return false;
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit filters again, so the shown rows follow the text as it is typed.
                search(searchView.getText().toString());
            }
        });
    }

    /**
     * Filters list into list_new by substring match and builds a new adapter on each call; an
     * empty text matches every row.
     */
    public void search(String s) {
        //在返回的6个字段和id中搜索
        list_new.clear();
        for (int i = 0;i<list.size();i++){
            // The fields are joined with no separator, so a match may span two of them: with c1
            // "AB" and c2 "CD" the text "BC" matches. A null field joins as the word "null".
            String reg = list.get(i).getC1()+list.get(i).getC2()+list.get(i).getC3()+list.get(i).getC4()+list.get(i).getC5()+list.get(i).getC6()+list.get(i).getId();
            if (reg.contains(s)){
                list_new.add(list.get(i));
            }
        }
        // When nothing matches, the full list is shown rather than an empty one.
        if (list_new.size()>0){
            adapter = new HorizontalAdapter2(list_new,ListViewActivity2.this, listView,this);
            listView.setAdapter(adapter);
        }else {
            adapter = new HorizontalAdapter2(list,ListViewActivity2.this, listView,this);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        title=intent.getStringExtra("title");
        title_tv.setText(title);
        list=new ArrayList<>();
        list_new=new ArrayList<>();
        list_parameter=new ArrayList<>();
        right_tv2.setText("新增");
        // Starts the load chain; rows appear only after both replies, codes 1 and 2, have come
        // back.
        queryListParameter();
    }

    /**
     * Set before each request to the code that request passes; mHandler dispatches on the
     * message's what, not on this field.
     */
    private int requestCode=-1;
    /**
     * 查询所有字段
     */
    public void queryListParameter() {
        Map<String, Object> map = new HashMap<>();
        map.put("db","cenco_ycm");
        map.put("function","parg");
        // The api value names the function whose descriptors are returned; "pl"+id is the list
        // function that query() then calls.
        map.put("api",("pl"+id));
        JSONObject jsonObject = new JSONObject(map);
        requestCode=1;
        httpRequest(jsonObject,requestCode);
    }

    /**
     * On success, appends each descriptor to `list_parameter` and then issues the list query with
     * them. A server failure shows its "err" text. Any parse error, including a null json, is
     * caught and shown.
     */
    private void getListParameter(JSONObject object) {
        Gson gson = new Gson();
        try {
            if ("true".equals(object.getString("success"))) {
                JSONArray jsonArray = new JSONArray(object.getString("resultset"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    ParameterBean parameterBean = gson.fromJson(jsonArray.get(i).toString(), ParameterBean.class);
                    list_parameter.add(parameterBean);
                }
                query(list_parameter);
            } else {
                ToastUtils.show(object.getString("err"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(e.toString());
        }
    }

    /**
     * The second request calls function "pl"+id. The current user id is sent only when one of the
     * returned columns is named "uid".
     */
    private void query(List<ParameterBean> list_parameter) {
        Map<String, String> map = new HashMap<>();
        //返回的字段名包含uid时，设置当前用户id值
        for (int i = 0; i < list_parameter.size(); i++) {
           // A repeated "uid" column only puts the same value again.
           if (list_parameter.get(i).getCol().equals("uid")){
               map.put("uid", ConstantIP.UID);
           }
        }
        map.put("db", "cenco_ycm");
        map.put("function", "pl"+id);
        JSONObject jsonObject = new JSONObject(map);
        requestCode=2;
        httpRequest(jsonObject,requestCode);
    }

    private void getList(JSONObject object) {
        Gson gson = new Gson();
        try {
            if ("true".equals(object.getString("success"))) {
                JSONArray jsonArray = new JSONArray(object.getString("resultset"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    ListViewBean listViewBean = gson.fromJson(jsonArray.get(i).toString(), ListViewBean.class);
                    // Rows are appended, so `list` must be emptied before a reload, as
                    // deleteResult does, or rows would appear twice.
                    list.add(listViewBean);
                }
                // The rows shown are those the search field's text selects.
                search(searchView.getText().toString());
            } else {
                ToastUtils.show(object.getString("err"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(e.toString());
        }
    }

    /**
     * 总的搜索
     */
    private void search() {
        // Sends a fixed search with the current uid under code 3; searchResult shows each result's
        // "sresult" text as a toast.
        Map<String, String> map = new HashMap<>();
        map.put("db", "cenco_ycm");
        map.put("function", "pfind");
        map.put("uid", ConstantIP.UID);
        map.put("as", "鲁A12345");
        JSONObject jsonObject = new JSONObject(map);
        requestCode=3;
        httpRequest(jsonObject,requestCode);
    }

    private void searchResult(JSONObject object) {
        list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            if ("true".equals(object.getString("success"))) {
                JSONArray jsonArray = new JSONArray(object.getString("resultset"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = (JSONObject) jsonArray.get(i);
                    // One toast per result row; nothing is added to the list.
                    ToastUtils.show(json.getString("sresult"));
                }
            } else {
                ToastUtils.show(object.getString("err"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delete(int position) {
        // The row comes from the current adapter, so after a search the position counts within the
        // filtered rows.
        deleteId = ((ListViewBean) adapter.getItem(position)).getId();
        // The id is kept in deleteId because the request that uses it is sent only after the
        // descriptor reply arrives.
        queryParameter();
        listView.turnToNormal();
    }
    /**
     * 查询参数
     */
    private void queryParameter() {
        Map<String, Object> map = new HashMap<>();
        map.put("db","cenco_ycm");
        map.put("function","parg");
        // "pd"+id names the delete function whose arguments are fetched here; the reply arrives as
        // code 4 in getParameter.
        map.put("api",("pd"+id));
        JSONObject jsonObject = new JSONObject(map);
        requestCode=4;
        httpRequest(jsonObject,requestCode);
    }

    /**
     * 查询参数结果
     */
    private void getParameter(JSONObject object) {
        Gson gson = new Gson();
        try {
            if ("true".equals(object.getString("success"))) {
                JSONArray jsonArray = new JSONArray(object.getString("resultset"));
                // These replace the list's parameters, so delete() sends only those of "pd"+id.
                list_parameter.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    ParameterBean parameterBean = gson.fromJson(jsonArray.get(i).toString(), ParameterBean.class);
                    list_parameter.add(parameterBean);
                }
                // delete() must follow the refill, since it builds its request from
                // list_parameter.
                delete();
            } else {
                ToastUtils.show(object.getString("err"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除
     */
    private void delete() {
        // Each declared argument carries the swiped row's id; uid is set again below.
        Map<String, Object> map = new HashMap<>();
        for (int i=0;i<list_parameter.size();i++){
            map.put(list_parameter.get(i).getCol(), deleteId);
        }
        // db, function and uid are put after the loop, so they take precedence over any descriptor
        // with the same name.
        map.put("db", "cenco_ycm");
        map.put("function", "pd"+id);
        map.put("uid", ConstantIP.UID);
        JSONObject jsonObject = new JSONObject(map);
        requestCode=5;
        httpRequest(jsonObject,requestCode);
    }

    private void deleteResult(JSONObject object) {
        // Empties `list` whatever the outcome, and the rows are loaded again below.
        list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            if ("true".equals(object.getString("success"))) {
                JSONArray jsonArray = new JSONArray(object.getString("resultset"));
                // An empty resultset makes this throw before the success toast; the catch prints
                // it and the reload below still runs.
                JSONObject json=(JSONObject)jsonArray.get(0);
                ToastUtils.show("删除成功");
            } else {
                ToastUtils.show(object.getString("err"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The rows are loaded again, so the screen shows what the server holds now.
        list_parameter.clear();
        // list_parameter was cleared just above because getListParameter appends to it and it
        // still holds the "pd" descriptors, which would otherwise join the list query's uid check.
        queryListParameter();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * parsing and adapter changes run there and not in the HTTP callback.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject json = null;
            try {
                // On an error message msg.obj is a String, so this cast throws and json stays
                // null; the default case then shows that String.
                byte[] bs = (byte[]) msg.obj;
                json = new JSONObject(Util.byteToString(bs));
                LogUtils.getLogUtils().i("------------------------" + json.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (msg.what) {
                case 1:
                    getListParameter(json);
                    break;
                case 2:
                    getList(json);
                    break;
                case 3:
                    searchResult(json);
                    break;
                case 4:
                    getParameter(json);
                    break;
                case 5:
                    deleteResult(json);
                    break;
                default:
                    ToastUtils.show(msg.obj.toString());
                    break;
            }
        }
    };

    private void httpRequest(JSONObject object,final int code) {
        String str = object.toString();
        LogUtils.getLogUtils().i(str);
        // The JSON is encoded as UTF-8 and AES-encrypted with ConstantIP.key; in onSuccess the
        // reply takes the reverse path, gzip-decoded first and then decrypted.
        byte[] txtByte = Aes.encrypt(str.getBytes(Charset.forName("UTF-8")), ConstantIP.key);
        Map<String, String> header = new HashMap<>();
        header.put("Accept-Encoding", "gzip");
        HttpUtil.post(ConstantIP.URL, header, txtByte, new HttpUtil.OnRequestListener() {

            @Override
            public void onSuccess(byte[] res) {
                byte[] bs = Util.gzipUncompress(res);
                bs = Aes.decrypt(bs, ConstantIP.key);
                // code here is the request's code, so mHandler's switch sends the reply to the
                // matching parser.
                Message msg = mHandler.obtainMessage(code, bs);
                msg.sendToTarget();
            }

            @Override
            public void onError(int code, String message) {
                // The parameter code hides the request's code, so an error message carries the
                // server's error code as its what and its text as obj.
                Message msg = mHandler.obtainMessage(code, message);
                msg.sendToTarget();
            }
        });
    }

}
