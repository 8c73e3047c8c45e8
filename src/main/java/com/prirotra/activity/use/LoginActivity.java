/*
 * Logs a user in: the login button sends the user id, password and the coordinates held in
 * ApplicationController as an encrypted "plogin" request, and the decrypted reply reaches mHandler
 * with what 0. getList reads the first result row, stores its uid in ConstantIP.UID, where later
 * requests read it, and opens a home screen chosen by the row's hcss value. getAll sends a "parg"
 * request whose reply, with what 200, is only logged.
 */
package com.prirotra.activity.use;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.prirotra.R;
import com.prirotra.application.ApplicationController;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.bean.use.UserBean;
import com.prirotra.net.ConstantIP;
import com.prirotra.utils.Http.HttpUtil;
import com.prirotra.utils.Http.Util;
import com.prirotra.utils.LogUtils;
import com.prirotra.utils.ToastUtils;
import com.prirotra.utils.YCMUtils;
import com.prirotra.utils.aes.Aes;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    private EditText et_username, et_password;
    private Button btn_login;
    @Override
    protected View setView() {
        return YCMUtils.getViewById(this,R.layout.activity_login);
    }


    @Override
    protected void initView() {
        et_username = (EditText) findViewById(R.id.login_username);
        et_password = (EditText) findViewById(R.id.login_password);
        btn_login = (Button) findViewById(R.id.login_submit);
    }

    @Override
    protected void initListener() {
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty; otherwise a tip string is shown and no request is
                // sent.
                if(et_username.getText().length()!=0&& et_password.getText().length()!=0){
                    login(et_username.getText().toString(),et_password.getText().toString());
                }else {
                    ToastUtils.show(getResources().getString(R.string.tip));
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Only logs the location fields that login later sends.
        LogUtils.getLogUtils().i(ApplicationController.lat+"\n"+ApplicationController.lng+"\n"+ApplicationController.city);

    }

    /**
     * 登录
     */
    private int requestCode = -1;
    /**
     * requestCode is set here, but the handler's cases use the literal passed to obtainMessage.
     */
    private void login(String username,String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("db","cenco_ycm");
        map.put("function","plogin");
        map.put("uid",(username+""));
        map.put("pwd",(pwd+""));
        // The "jd" key gets the longitude and "wd" the latitude.
        map.put("jd", ApplicationController.lng);
        map.put("wd", ApplicationController.lat);
        JSONObject jsonObject = new JSONObject(map);
        requestCode = 0;
        String str = jsonObject.toString();
        byte[] txtByte = Aes.encrypt(str.getBytes(Charset.forName("UTF-8")), ConstantIP.key);
        Map<String, String> header = new HashMap<>();
        header.put("Accept-Encoding", "gzip");
        HttpUtil.post(ConstantIP.URL, header, txtByte, new HttpUtil.OnRequestListener() {

            @Override
            public void onSuccess(byte[] res) {
                byte[] bs = Util.gzipUncompress(res);
                bs = Aes.decrypt(bs, ConstantIP.key);
                // what 0 routes the reply to getList; onError uses the server's error code as
                // what, so its text reaches the default case when that code is neither 0 nor 200.
                Message msg = mHandler.obtainMessage(0, bs);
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
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * the reply is parsed and the next screen started there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject json = null;
            try {
                // On an error message msg.obj is a String, so this cast throws and json stays
                // null.
                byte[] bs = (byte[]) msg.obj;
                json = new JSONObject(Util.byteToString(bs));
                LogUtils.getLogUtils().i("login======="+json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (msg.what) {
                case 0:
                    getList(json);
                    break;
                case 200:
                    LogUtils.getLogUtils().i(json.toString());
                    break;
                default:
                    ToastUtils.show(msg.obj.toString());
                    break;
            }
        }
    };

    public void getList(JSONObject object) {
        Gson gson = new Gson();
        try {
            if ("true".equals(object.getString("success"))) {
                JSONArray jsonArray = new JSONArray(object.getString("resultset"));
                // Only the first row is read; an empty resultset throws and lands in the catch,
                // which clears the uid.
                UserBean userBean = gson.fromJson(jsonArray.get(0).toString(), UserBean.class);
                // A null uid is stored as "", so this line never sets ConstantIP.UID to null.
                ConstantIP.UID = userBean.getUid() != null ? userBean.getUid() : "";
                // "1" opens HomepageActivity; "2" and "3" open HomepageActivity2 with the same
                // value as the "hcss" extra; a null or other value opens nothing and leaves the
                // login screen showing.
                if (userBean.getHcss() != null) {
                    if (userBean.getHcss().equals("1")) {
                        startActivity(new Intent(LoginActivity.this, HomepageActivity.class));
                    } else if (userBean.getHcss().equals("2")){
                        Intent intent=new Intent(LoginActivity.this,HomepageActivity2.class);
                        intent.putExtra("hcss","2");
                        startActivity(intent);
                    } else if (userBean.getHcss().equals("3")){
                        Intent intent=new Intent(LoginActivity.this,HomepageActivity2.class);
                        intent.putExtra("hcss","3");
                        startActivity(intent);
                    }
                }
            } else {
                // A refused login clears the uid, so later requests that read ConstantIP.UID no
                // longer send the previous user's id.
                ConstantIP.UID = "";
                ToastUtils.show(object.getString("err"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A reply that cannot be read clears the uid too, and its error is shown.
            ConstantIP.UID = "";
            ToastUtils.show(e.toString());
        }
    }

    /**
     * 查询参数
     */
    private void getAll() {
        Map<String, Object> map = new HashMap<>();
        map.put("db","cenco_ycm");
        map.put("function","parg");
        // api is the number 0 here, not a string.
        map.put("api",0);
        JSONObject jsonObject = new JSONObject(map);
        String str = jsonObject.toString();
        LogUtils.getLogUtils().i(str);
        byte[] txtByte = Aes.encrypt(str.getBytes(Charset.forName("UTF-8")), ConstantIP.key);
        Map<String, String> header = new HashMap<>();
        header.put("Accept-Encoding", "gzip");
        HttpUtil.post(ConstantIP.URL, header, txtByte, new HttpUtil.OnRequestListener() {

            @Override
            public void onSuccess(byte[] res) {
                byte[] bs = Util.gzipUncompress(res);
                bs = Aes.decrypt(bs, ConstantIP.key);
                // what 200 makes the handler only log the reply.
                Message msg = mHandler.obtainMessage(200, bs);
                msg.sendToTarget();
            }

            @Override
            public void onError(int code, String message) {
                Message msg = mHandler.obtainMessage(code, message);
                msg.sendToTarget();
            }
        });
    }

}
