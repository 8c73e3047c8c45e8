/*
 * Shows a list of rows loaded from a server, filters it as the user types, opens a row's detail
 * screen on tap and deletes a swiped row. Every request goes through httpRequest, which encrypts a
 * JSON body, posts it and hands the decrypted reply to mHandler under a numeric code. The handler
 * sends each code to its parser, and each parser starts the next step. Loading runs as parameter
 * query (1), then row query (2), then search. Deleting runs as delete parameters (4), then delete
 * (5), then a full reload through step 1. Both chains share list, list_parameter and id.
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
import com.prirotra.adapter.use.HorizontalAdapter;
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
 * Acts as the adapter's DeleteListener, so swiping a row and confirming delete calls delete(int)
 * here.
 */
public class ListViewActivity extends BaseActivity implements HorizontalAdapter.DeleteListener {

    private ImageView left_img, right_img1, right_img2;
    private TextView left_tv, right_tv1, right_tv2, title_tv;
    private Button button1, button2, button3, button4;
    private ClearEditText searchView;
    private QQListView listView;
    private HorizontalAdapter adapter;
    /**
     * list holds every row loaded from the server, and list_new holds the rows whose text contains
     * the search string; search() rebuilds list_new from list.
     */
    private List<ListViewBean> list, list_new;
    /**
     * Filled with the arguments of the list query, and later replaced with those of the delete
     * query; both chains read and clear it.
     */
    private List<ParameterBean> list_parameter;
    /**
     * id comes from the launching intent and is appended to the server names, so id "12" gives api
     * "pl12" for the list and "pd12" for delete; title is shown in the header and passed on to the
     * detail screen.
     */
    private String title, id;
    /**
     * Id of the swiped row that the delete chain removes.
     */
    private String deleteId;
    private int requestCode = -1;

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
        button1 = (Button) findViewById(R.id.button1);
        button2 = (Button) findViewById(R.id.button2);
        button3 = (Button) findViewById(R.id.button3);
        button4 = (Button) findViewById(R.id.button4);
        searchView = (ClearEditText) findViewById(R.id.searchView);
        listView = (QQListView) findViewById(R.id.lv_list);
    }

    @Override
    protected void initListener() {
        //返回
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //新增
        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListViewActivity.this, AddActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        //列表点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is looked up where the adapter shows it, the search result or the full
                // list, and is opened only when both its funid and id are present.
                ListViewBean row = (ListViewBean) parent.getItemAtPosition(position);
                // The row opens only when listView.canClick() returns true, as well as when both
                // its funid and id are present.
                if (listView.canClick() && row.getFunid() != null && row.getId() != null) {
                    // Marks the tapped row as selected and redraws the list before the detail
                    // screen starts.
                    adapter.setSelectItem(position);
                    adapter.notifyDataSetInvalidated();
                    Intent intent = new Intent(ListViewActivity.this, ListDetialActivity.class);
                    intent.putExtra("funid", row.getFunid());
                    intent.putExtra("id", row.getId());
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
            }
        });
        //软件盘上的搜索
        searchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false below lets the key event carry on; Enter sends both a down and
                // an up event, so this block can run twice for one press.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ListViewActivity.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search(searchView.getText().toString());
                }
                return false;
            }
        });
        //输入框内容变化监听
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit, so the list follows the field without pressing Enter.
                search(searchView.getText().toString());
            }
        });
    }

    //实时搜索
    public void search(String s) {
        // Reusing list_new keeps one filtered list alive while a new adapter is built over it.
        list_new.clear();
        for (int i = 0; i < list.size(); i++) {
            // Joins the six columns and the id into one string and matches the search text
            // anywhere in it, so a match may span two columns. Null fields join as the text
            // "null". With c1 "XA" and c2 "1B", the search "A1" matches.
            String reg = list.get(i).getC1() + list.get(i).getC2() + list.get(i).getC3() +
                    list.get(i).getC4() + list.get(i).getC5() + list.get(i).getC6() + list.get(i).getId();
            if (reg.contains(s)) {
                list_new.add(list.get(i));
            }
        }
        // An empty search string is contained in every row, so list_new equals list. A search that
        // matches nothing shows the full list instead of an empty one.
        if (list_new.size() > 0) {
            adapter = new HorizontalAdapter(list_new, this, listView, this);
            listView.setAdapter(adapter);
        } else {
            adapter = new HorizontalAdapter(list, this, listView, this);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Must run before queryListParameter, which builds its api name from id.
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        title_tv.setText(title);
        list = new ArrayList<>();
        list_new = new ArrayList<>();
        list_parameter = new ArrayList<>();
        right_tv2.setText("新增");
        // Starts the load chain; rows appear only once steps 1 and 2 have both succeeded.
        queryListParameter();
    }

    //查询主列表的参数（属性）
    public void queryListParameter() {
        Map<String, Object> map = new HashMap<>();
        map.put("db", "cenco_ycm");
        map.put("function", "parg");
        // Asks the "parg" function for the argument list of "pl"+id; the reply is handled as code
        // 1.
        map.put("api", "pl" + id);
        JSONObject jsonObject = new JSONObject(map);
        requestCode = 1;
        httpRequest(jsonObject, requestCode);
    }

    private void getListParameter(JSONObject object) {
        Gson gson = new Gson();
        try {
            // A failed reply shows the server's err text. A missing field or a null object ends in
            // the catch block, which shows the error, and the list stays as it was.
            if ("true".equals(object.getString("success"))) {
                JSONArray resultset = new JSONArray(object.getString("resultset"));
                for (int i = 0; i < resultset.length(); i++) {
                    // Each result element is turned into a ParameterBean by Gson, and the beans
                    // are appended to list_parameter.
                    ParameterBean parameterBean = gson.fromJson(resultset.get(i).toString(), ParameterBean.class);
                    list_parameter.add(parameterBean);
                }
                // The row query is sent only after a successful parameter reply.
                query(list_parameter);
            } else {
                ToastUtils.show(object.getString("err"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(e.toString());
        }
    }

    private void query(List<ParameterBean> list_parameter) {
        Map<String, String> map = new HashMap<>();
        // Of the declared arguments, only one named "uid" is filled in, with ConstantIP.UID;
        // others are not sent.
        for (int i = 0; i < list_parameter.size(); i++) {
            if (list_parameter.get(i).getCol().equals("uid"))
                map.put("uid", ConstantIP.UID);
        }
        map.put("db", "cenco_ycm");
        // The function name is the same "pl"+id whose arguments were just queried; the reply is
        // handled as code 2.
        map.put("function", "pl" + id);
        JSONObject jsonObject = new JSONObject(map);
        requestCode = 2;
        httpRequest(jsonObject, requestCode);
    }

    //查询列表数据
    private void getList(JSONObject object) {
        Gson gson = new Gson();
        try {
            if ("true".equals(object.getString("success"))) {
                JSONArray resultset = new JSONArray(object.getString("resultset"));
                for (int i = 0; i < resultset.length(); i++) {
                    // Each element is turned into a ListViewBean by Gson; its c1 to c6 and id feed
                    // the search match.
                    ListViewBean bean = gson.fromJson(resultset.get(i).toString(), ListViewBean.class);
                    list.add(bean);
                }
                // Rows are appended to list, so a second successful reply would add to the rows
                // already loaded. The rows shown are those the search field's text selects.
                search(searchView.getText().toString());
            } else {
                ToastUtils.show(object.getString("err"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(e.toString());
        }
    }

    //用来演示查询的方法，你们可以忽略
    private void search() {
        Map<String, String> map = new HashMap<>();
        map.put("db", "cenco_ycm");
        map.put("function", "pfind");
        map.put("uid", ConstantIP.UID);
        map.put("as", "鲁C7836A");
        JSONObject jsonObject = new JSONObject(map);
        requestCode = 3;
        httpRequest(jsonObject, requestCode);
    }

    private void searchResult(JSONObject object) {
        // list is replaced here, so rows loaded before are dropped from the search source.
        list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            if ("true".equals(object.getString("success"))) {
                JSONArray resultset = new JSONArray(object.getString("resultset"));
                for (int i = 0; i < resultset.length(); i++) {
                    JSONObject object1 = (JSONObject) resultset.get(i);
                    // Shows one toast for each result element, with its sresult text.
                    ToastUtils.show(object1.getString("sresult"));
                }
            } else {
                ToastUtils.show(object.getString("err"));
            }
        } catch (Exception e) {
            // Unlike the list parsers, a failure here is only logged and nothing is shown.
            e.printStackTrace();
        }
    }

    //删除列表元素用的
    @Override
    public void delete(int position) {
        // The adapter shown may hold the filtered rows, so the position is read through it, not
        // through list. The id is kept in deleteId for the two replies that follow.
        deleteId = ((ListViewBean) adapter.getItem(position)).getId();
        // Starts the delete chain with step 4; the row stays on screen until deleteResult reloads
        // the list.
        queryParameter();
        listView.turnToNormal();
    }

    private void queryParameter() {
        Map<String, Object> map = new HashMap<>();
        map.put("db", "cenco_ycm");
        map.put("function", "parg");
        // Asks "parg" for the arguments of the delete function "pd"+id; the reply is handled as
        // code 4.
        map.put("api", "pd" + id);
        JSONObject jsonObject = new JSONObject(map);
        requestCode = 4;
        httpRequest(jsonObject, requestCode);
    }

    private void getParameter(JSONObject object) {
        Gson gson = new Gson();
        try {
            if ("true".equals(object.getString("success"))) {
                JSONArray resultset = new JSONArray(object.getString("resultset"));
                // These replace the parameters loaded for the list, so delete() sends only the
                // arguments of "pd"+id.
                list_parameter.clear();
                for (int i = 0; i < resultset.length(); i++) {
                    ParameterBean parameterBean = gson.fromJson(resultset.get(i).toString(), ParameterBean.class);
                    list_parameter.add(parameterBean);
                }
                // The delete request is sent only after a successful parameter reply.
                delete();
            } else {
                ToastUtils.show(object.getString("err"));
            }
        } catch (Exception e) {
            // A failure here is only logged, so the delete is not sent and nothing is shown.
            e.printStackTrace();
        }
    }

    private void delete() {
        Map<String, Object> map = new HashMap<>();
        // Each declared argument carries the swiped row's id; uid is set again below.
        for (int i = 0; i < list_parameter.size(); i++) {
            // With arguments "id" and "uid", the map first gets id=deleteId and uid=deleteId, and
            // the put of uid below then replaces the second.
            map.put(list_parameter.get(i).getCol(), deleteId);
        }
        map.put("db", "cenco_ycm");
        map.put("function", "pd" + id);
        map.put("uid", ConstantIP.UID);
        JSONObject jsonObject = new JSONObject(map);
        // The reply is handled as code 5.
        requestCode = 5;
        httpRequest(jsonObject, requestCode);
    }

    private void deleteResult(JSONObject object) {
        // list is emptied on every delete reply, and the rows are loaded again below.
        list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            if ("true".equals(object.getString("success"))) {
                JSONArray resultset = new JSONArray(object.getString("resultset"));
                // An empty resultset makes get(0) throw, so no success toast shows, but the reload
                // below still runs.
                JSONObject object1 = (JSONObject) resultset.get(0);
                ToastUtils.show("删除成功");
            } else {
                ToastUtils.show(object.getString("err"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The rows are loaded again, so the screen shows what the server holds now.
        list_parameter.clear();
        queryListParameter();
    }

    /**
     * Created on the main thread with no looper given, so it is bound to that thread's looper, and
     * every parser below and every list change runs on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // error messages carry a String, not the decrypted response bytes
            byte[] b = msg.obj instanceof byte[] ? (byte[]) msg.obj : null;
            JSONObject object = null;
            try {
                // Parses the decrypted bytes as JSON; if that fails, object stays null and the
                // parsers end in their catch blocks.
                object = new JSONObject(Util.byteToString(b));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // msg.what is the code that httpRequest gave to obtainMessage, so each value from 1 to
            // 5 picks the parser for its own step.
            switch (msg.what) {
                case 1:
                    getListParameter(object);//查询参数（属性）
                    break;
                case 2:
                    // A reply that did not parse is logged as "null" and getList shows the error.
                    LogUtils.getLogUtils().i(String.valueOf(object));
                    getList(object);//查询列表数据
                    break;
                case 3:
                    searchResult(object);
                    break;
                case 4:
                    getParameter(object);//查询列表的参数
                    break;
                case 5:
                    deleteResult(object);//删除列表的参数
                    break;
                default:
                    // Reached by messages from onError, whose what is the code reported by
                    // HttpUtil and whose obj is the error text.
                    ToastUtils.show(msg.obj.toString());
                    break;
            }
        }
    };

    private void httpRequest(JSONObject jsonObject, final int code) {
        String content = jsonObject.toString();
        LogUtils.getLogUtils().i(content);
        // The JSON text is encoded as UTF-8 and encrypted with ConstantIP.key; the server must use
        // the same key to read it.
        byte[] b = Aes.encrypt(content.getBytes(Charset.forName("UTF-8")), ConstantIP.key);
        Map<String, String> header = new HashMap<>();
        // Asks for a gzip reply, which onSuccess unpacks before decrypting.
        header.put("Accept-Encoding", "gzip");
        HttpUtil.post(ConstantIP.URL, header, b, new HttpUtil.OnRequestListener() {
            @Override
            public void onSuccess(byte[] result) {
                // Undoes the request's steps in reverse: the reply is first unpacked from gzip and
                // then decrypted with the same key.
                byte[] b = Util.gzipUncompress(result);
                b = Aes.decrypt(b, ConstantIP.key);
                // obtainMessage sets what to the code given to httpRequest and obj to the bytes,
                // and sendToTarget queues it on mHandler.
                Message msg = mHandler.obtainMessage(code, b);
                msg.sendToTarget();
            }

            @Override
            public void onError(int code, String message) {
                // Here code is the onError parameter, not the httpRequest code, and obj is a
                // String, which handleMessage turns into a null byte array.
                Message msg = mHandler.obtainMessage(code, message);
                msg.sendToTarget();
            }
        });
    }

}
