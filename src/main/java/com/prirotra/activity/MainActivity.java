/*
 * Home screen that lists ten placeholder rows, the first nine of which open a login screen, chart
 * demos or a test view, and adds four fixed-size text views over the list. On start it runs a
 * homepage query through QueryHomepage and a pt100 POST through the Request helper. That POST's
 * reply reaches volleyInterface, which picks its handling by the requestCode field, so the code
 * must be set before each doPost. The query and querys methods send a pform request on a fresh
 * Volley queue; the second asks for gzip and toasts each row's typ field.
 */
package com.prirotra.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.prirotra.R;
import com.prirotra.activity.chart.BarChartActivity;
import com.prirotra.activity.chart.BarChartListActivity;
import com.prirotra.activity.chart.LineChartActivity;
import com.prirotra.activity.chart.LineChartListActivity;
import com.prirotra.activity.chart.ListViewMultipleChartActivity;
import com.prirotra.activity.chart.PieChartActivity;
import com.prirotra.activity.chart.PieChartListActivity;
import com.prirotra.activity.use.LoginActivity;
import com.prirotra.adapter.AddrListAdapter;
import com.prirotra.base.interfaces.IBaseListener;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.features.QueryHomepage;
import com.prirotra.net.ConstantIP;
import com.prirotra.net.GZipRequest;
import com.prirotra.net.Request;
import com.prirotra.net.VolleyInterface;
import com.prirotra.utils.LogUtils;
import com.prirotra.utils.ToastUtils;
import com.prirotra.utils.view.MyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements IBaseListener {


    ListView listView;
    @Override
    protected View setView() {
        RelativeLayout rl = new RelativeLayout(this);
        rl.setBackgroundColor(getResources().getColor(R.color.white));

        listView = new ListView(MainActivity.this);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rl.addView(listView);


        int screenWidth = getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽（像素，如：480px）
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight(); // 屏幕高（像素，如：800p）
        int width = 200;
        int height = 100;
        int parentWidth = screenWidth / 4;
        int parentHeight = screenHeight / 4;



        // The loop runs four times (i = 1 to 4), and type is reset to "1" on every pass, so each
        // pass takes the first branch and adds a 200 by 100 text view.
        for (int i = 1; i < 5; i++) {
            type = "1";
            if ("1".equals(type)){
                TextView textView = MyView.createTextView(MainActivity.this,width,height);
                rl.addView(textView);
            }else if ("2".equals(type)){
                EditText editText = MyView.createEditText(MainActivity.this,width,height);
                rl.addView(editText);
            }else if ("3".equals(type)){
                Button button = MyView.createButton(MainActivity.this,width,height);
                rl.addView(button);
            }else if ("4".equals(type)){
                ImageView imageView = MyView.createImageView(MainActivity.this,width,height);
                rl.addView(imageView);
            }

        }

        return rl;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the row order set in initData; position 9, the tenth row,
                // matches no branch, so tapping it does nothing.
                if (position == 0){
                   startActivity(new Intent(MainActivity.this,LoginActivity.class));
                }else if (position == 1){
                    startActivity(new Intent(MainActivity.this,ListViewMultipleChartActivity.class));
                }else if (position == 2){
                    startActivity(new Intent(MainActivity.this,LineChartActivity.class));
                }else if (position == 3){
                    startActivity(new Intent(MainActivity.this,LineChartListActivity.class));
                }else if (position == 4){
                    startActivity(new Intent(MainActivity.this,BarChartActivity.class));
                }else if (position == 5){
                    startActivity(new Intent(MainActivity.this,BarChartListActivity.class));
                }else if (position == 6){
                    startActivity(new Intent(MainActivity.this,PieChartActivity.class));
                }else if (position == 7){
                    startActivity(new Intent(MainActivity.this,PieChartListActivity.class));
                }else if (position == 8){
                    startActivity(new Intent(MainActivity.this,TestView.class));
                }
            }
        });

    }

    /**
     * Selects which widget setView creates per pass: 1 text view, 2 edit text, 3 button, 4 image
     * view; any other value adds nothing.
     */
    private String type = "1";


    @Override
    protected void initData() {


        // Built with this activity, then asked for the pform data of database cenco_ycm, user
        // 10000000000 and function id 100.
        QueryHomepage query = new QueryHomepage(MainActivity.this);
        query.query("cenco_ycm","pform","10000000000","100");



        // Ten placeholder labels, aaaa0 to aaaa9; their count sets how many rows the click handler
        // can receive.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("aaaa"+i);
        }

        listView.setAdapter(new AddrListAdapter(MainActivity.this,list));

        Map<String, String> map = new HashMap<>();
        map.put("db", "cenco_ycm");
        map.put("function", "pt100");
        map.put("uid", "10000000000");
        map.put("id", "35627");
        JSONObject jsonRequest = new JSONObject(map);
        // Set before sending because volleyInterface reads this field when the reply arrives, not
        // when the request is made; a later request that changes it first would send this reply to
        // another case.
        requestCode = 11;
        Request.doPost(ConstantIP.URL,jsonRequest,volleyInterface);

    }

    /**
     * Logs the full JSON of a successful reply.
     */
    @Override
    public void requestSuccess(JSONObject object) {
        LogUtils.getLogUtils().i(object.toString());
    }

    /**
     * Shows the failure text as a toast.
     */
    @Override
    public void requestFaild(String error) {
        ToastUtils.show(error);
    }

    String key = "YOUR_KEY_HERE";
    /**
     * -1 matches no case in onMySuccess, so a reply that arrives before any code is set is
     * ignored.
     */
    int requestCode = -1;
    VolleyInterface volleyInterface = new VolleyInterface() {
        @Override
        public void onMySuccess(JSONObject object) {
            // Only code 11, the pt100 request, is handled; a reply under any other code is dropped
            // without notice.
            switch (MainActivity.this.requestCode) {
                case 11:
                    LogUtils.getLogUtils().i("test:===========" + object.toString());
                    break;
            }
        }

        @Override
        public void onMyError(VolleyError error) {

        }
    };

    /**
     * Posts the pform request as plain JSON and only logs the reply or the error message; a new
     * RequestQueue is created on each call.
     */
    public void query() {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        Map<String, String> map = new HashMap<>();
        map.put("db", "cenco_ycm");
        map.put("function", "pform");
        map.put("uid", "10000000000");
        map.put("funid", "100");


        JSONObject jsonObject = new JSONObject(map);

        JsonRequest<JSONObject> objectJsonRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, ConstantIP.URL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.getLogUtils().i(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.getLogUtils().i(error.getMessage());
            }
        });

        // Queuing starts the request; the listeners run later, on the main thread by Volley's
        // default delivery.
        requestQueue.add(objectJsonRequest);
    }

    /**
     * 请求数据
     */
    public void querys() {
        // Same pform body as query, but sent through GZipRequest with a gzip accept-encoding
        // header, and the reply is checked rather than just logged.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        Map<String, String> map = new HashMap<>();
        map.put("db", "cenco_ycm");
        map.put("function", "pform");
        map.put("uid", "10000000000");
        map.put("funid", "100");

        JSONObject jsonObject = new JSONObject(map);

        GZipRequest gZipRequest = new GZipRequest(com.android.volley.Request.Method.POST, ConstantIP.URL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.getLogUtils().i("============" + response.toString());

                try {
                    // getString returns text for non-string values too, so both the string true
                    // and a JSON boolean true pass; a missing success key throws and ends in the
                    // catch.
                    if ("true".equals(response.getString("success"))) {
                        JSONArray jsonArray = response.getJSONArray("resultset");
                        // One toast per result row, showing its typ field; a row without typ
                        // throws JSONException and stops the loop at that row.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ToastUtils.show(((JSONObject)jsonArray.get(i)).getString("typ"));
                        }


                    } else {
                        // On failure the server's err text is shown instead.
                        ToastUtils.show(response.getString("err"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.getLogUtils().i("------------volleyError" + volleyError.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("accept-encoding", "gzip");
                return map;
            }
        };

        requestQueue.add(gZipRequest);
    }


}
