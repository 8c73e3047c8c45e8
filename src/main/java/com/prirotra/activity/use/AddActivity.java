/*
 * Builds a form for creating a new record: it requests the field layout for the function id passed
 * in the intent, lists the fields, and on a tap opens an editor chosen by the field's type or edit
 * code. The returned text is written into that row's tip. Tapping the save text fetches the
 * parameter list, checks that each matching row has a tip, and posts the values. Every request
 * goes through httpRequest, whose decrypted reply reaches mHandler under request code 11, 12 or
 * 13; the handler routes it to getUi, get or getResult.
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

import com.google.gson.Gson;
import com.prirotra.R;
import com.prirotra.adapter.use.AddUiAdapter;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.bean.use.ListDetialUiBean;
import com.prirotra.bean.use.ParameterBean;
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
 * 新增详情模块
 */
public class AddActivity extends BaseActivity {

	private TextView title_tv;
	private ImageView left_img, right_img1, right_img2;
	private TextView left_tv, right_tv1, right_tv2;
	private ListView listView;
	private List<ListDetialUiBean> list_UI;
	/**
	 * Overwritten in initData by the "id" intent extra; it becomes funid in the layout request and
	 * the suffix of "pa" in the parameter and save requests.
	 */
	private String id = "100";
	private List<ParameterBean> list;
	private AddUiAdapter adapter;
	/**
	 * Index of the row last tapped; onActivityResult writes the editor's answer into this row, so
	 * it must be set before an editor is launched.
	 */
	private int pos = -1;
	/**
	 * Set before each request, but the routing key is the code argument that httpRequest captures.
	 */
	private int requestCode = -1;

	@Override
	protected View setView() {
		return YCMUtils.getViewById(AddActivity.this, R.layout.activity_list_detial);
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
		listView = (ListView) findViewById(R.id.detial_list);
	}

	@Override
	protected void initListener() {
		left_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AddActivity.this.finish();
			}
		});
		right_tv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				query();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {
				// Stored first so the result of whichever editor opens below lands in this same
				// row.
				pos = position;
				//判断权限
				if (list_UI.get(position).getQx().substring(3).equals("1")) {
					// A new record has no current value, so every editor starts empty.
					String value = "";
					// With edit "0", the field type decides: text opens the free-text editor
					// (request 1) or, when lnkid is set, the list picker (request 4); floating
					// point opens the number editor (request 2); date opens the date editor
					// (request 3). Other types do nothing.
					if (list_UI.get(position).getEdit().equals("0")) {
						if ("文字".equals(list_UI.get(position).getTyp())) {
							if (list_UI.get(position).getLnkid() == null) {
								Intent intent = new Intent(AddActivity.this, UpdateTextActivity.class);
								intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
								intent.putExtra("value", value);
								startActivityForResult(intent, 1);
							}else {
								Intent intent = new Intent(AddActivity.this, UpdateListActivity.class);
								intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
								intent.putExtra("value", value);
								intent.putExtra("lnktyp", list_UI.get(position).getLnktyp()!= null ? list_UI.get(position).getLnktyp() : "");
								intent.putExtra("lnkid", list_UI.get(position).getLnkid()!= null ? list_UI.get(position).getLnkid() : "");
								startActivityForResult(intent, 4);
							}
						}else if ("浮点".equals(list_UI.get(position).getTyp())) {
							Intent intent = new Intent(AddActivity.this, UpdateNumActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 2);
						}else if ("日期".equals(list_UI.get(position).getTyp())) {
							Intent intent = new Intent(AddActivity.this, UpdateDateActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 3);
						}
					}else{//按编辑类型跳转不同的编辑页面
						// Only the first two characters of edit matter; "1301" gives "13" and
						// opens the number editor. Codes 14 to 23 all use request 3, and
						// onActivityResult treats requests 1 to 4 the same way, so these numbers
						// only tell the requests apart.
						if (list_UI.get(position).getEdit().substring(0, 2).equals("11")) {
							Intent intent = new Intent(AddActivity.this, UpdateSingleTextActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 1);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("12")) {
							Intent intent = new Intent(AddActivity.this, UpdateTextActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 1);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("13")) {
							Intent intent = new Intent(AddActivity.this, UpdateNumActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 2);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("14")) {
							Intent intent = new Intent(AddActivity.this, UpdateDateActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("15")) {
							Intent intent = new Intent(AddActivity.this, UpdateTimeActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("16")) {
							Intent intent = new Intent(AddActivity.this, UpdateDateTimeActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("17")) {
							Intent intent = new Intent(AddActivity.this, AlbumActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("18")) {
							Intent intent = new Intent(AddActivity.this, MapActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("19")) {
							Intent intent = new Intent(AddActivity.this, CallActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("20")) {
							Intent intent = new Intent(AddActivity.this, MessageActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("21")) {
							Intent intent = new Intent(AddActivity.this, AttachmentActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("22")) {
							Intent intent = new Intent(AddActivity.this, HyperlinkActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("23")) {
							Intent intent = new Intent(AddActivity.this, BarCodeTestActivity.class);
							intent.putExtra("title", list_UI.get(position).getLab()!= null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value);
							startActivityForResult(intent, 3);
						}
					}
				}
			}
		});

	}

	@Override
	protected void initData() {
		// The new id replaces the default of "100" before queryUi uses it.
		this.id = getIntent().getStringExtra("id");
		right_tv2.setText("存储");
		title_tv.setText("新增");
		//绑定数据
		list = new ArrayList<ParameterBean>();
		list_UI = new ArrayList<ListDetialUiBean>();
		queryUi();
	}
	/**
	 * 请求布局数据
	 */
	private void queryUi(){
		Map<String, Object> map = new HashMap<>();
		map.put("db", "cenco_ycm");
		map.put("function", "pform");
		map.put("uid", ConstantIP.UID);
		map.put("funid", id);
		map.put("id", 0);//新增的时候传0
		JSONObject jsonObject = new JSONObject(map);
		// Code 11 makes mHandler pass the reply to getUi.
		requestCode = 11;
		httpRequest(jsonObject,requestCode);
	}
	private void getUi(JSONObject object){
		// Holds the pane of the previous row; xh is "1" on the first row of each pane and "0"
		// after it. For panes A, A, B the values are 1, 0, 1, and the first row gets "1" because
		// pana starts empty.
		String pana = "";
		Gson gson = new Gson();
		try {
			if ("true".equals(object.getString("success"))) {
				JSONArray resultset = new JSONArray(object.getString("resultset"));
				for (int i = 0; i < resultset.length(); i++) {
					ListDetialUiBean detialUiBean = gson.fromJson(resultset.get(i).toString(), 
							ListDetialUiBean.class);
					if (!pana.equals(detialUiBean.getPane())) {
						pana = detialUiBean.getPane();
						detialUiBean.setXh("1");
					}else {
						detialUiBean.setXh("0");
					}
					list_UI.add(detialUiBean);
				}
				// The adapter exists only once a layout reply has succeeded; until then the list
				// shows nothing to tap.
				adapter = new AddUiAdapter(list_UI, AddActivity.this);
				listView.setAdapter(adapter);
			}else {
				ToastUtils.show(object.getString("err"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(e.toString());
		}
	}
	private void query(){
		Map<String, Object> map = new HashMap<>();
		map.put("db", "cenco_ycm");
		map.put("function", "parg");
		// With id "100" the api name is "pa100", the same name add later uses as the function.
		map.put("api", "pa"+id);
		JSONObject jsonObject = new JSONObject(map);
		// Code 12 makes mHandler pass the reply to get.
		requestCode = 12;
		httpRequest(jsonObject,requestCode);
	}
	private void get(JSONObject object){
		Gson gson = new Gson();
		try {
			if ("true".equals(object.getString("success"))) {
				JSONArray resultset = new JSONArray(object.getString("resultset"));
				for (int i = 0; i < resultset.length(); i++) {
					ParameterBean parameterBean = gson.fromJson(resultset.get(i).toString(), 
							ParameterBean.class);
					// Parameters are appended to list and the list is not cleared between presses;
					// a repeated col only puts the same key into the map again.
					list.add(parameterBean);
				}
				// Saving starts only after the parameter list has loaded, since add matches rows
				// by its cols.
				add();
			}else {
				ToastUtils.show(object.getString("err"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(e.toString());
		}
	}
	
	private void add(){
		Map<String, Object> map = new HashMap<>();
		map.put("db", "cenco_ycm");
		map.put("function", "pa"+id);
		map.put("uid", ConstantIP.UID);
		// For each parameter, every row with the same col must have a tip that is not null, not
		// the text "null" and not empty, or the save stops with a toast and nothing is sent. For
		// example, with parameters name and qty, where name has tip "A" and qty has tip "", the
		// toast appears and no request is made. Rows matching no parameter are not sent.
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < list_UI.size(); j++) {
				if (list.get(i).getCol().equals(list_UI.get(j).getCol())) {
					if (list_UI.get(j).getTip() == null || list_UI.get(j).getTip().equals("null")
							 || list_UI.get(j).getTip().length() == 0) {
						ToastUtils.show("请将信息填写完整");
						return;
					}
					map.put(list.get(i).getCol(), list_UI.get(j).getTip());
				}
			}
			
		}
		JSONObject jsonObject = new JSONObject(map);
		// Code 13 makes mHandler pass the reply to getResult.
		requestCode = 13;
		httpRequest(jsonObject,requestCode);
	}
	
	private void getResult(JSONObject object){
		try {
			if ("true".equals(object.getString("success"))) {
				JSONArray resultset = new JSONArray(object.getString("resultset"));
				// The outcome is the first row's value under the empty key; "0" means the insert
				// failed, and any other value is success, which closes the screen.
				String result = ((JSONObject)resultset.get(0)).getString("");
				if (result.equals("0")) {
					ToastUtils.show(getResources().getString(R.string.add_failed));
				}else {
					ToastUtils.show(getResources().getString(R.string.add_success));
					AddActivity.this.finish();
				}
			}else {
				ToastUtils.show(object.getString("err"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Editors that finish without result data leave the tapped row unchanged.
		if (data != null) {
			switch (requestCode) {
			case 1:
				// Each request code does the same thing: it stores the "result" extra as the tip
				// of row pos and redraws the list so the row shows it.
				list_UI.get(pos).setTip(data.getExtras().getString("result"));
				adapter.notifyDataSetChanged();
				LogUtils.getLogUtils().i(data.getExtras().getString("result") + "--------");
				break;
			case 2:
				list_UI.get(pos).setTip(data.getExtras().getString("result"));
				adapter.notifyDataSetChanged();
				LogUtils.getLogUtils().i(data.getExtras().getString("result") + "---------");
				break;
			case 3:
				list_UI.get(pos).setTip(data.getExtras().getString("result"));
				adapter.notifyDataSetChanged();
				LogUtils.getLogUtils().i(data.getExtras().getString("result") + "------");
				break;
			case 4:
				list_UI.get(pos).setTip(data.getExtras().getString("result"));
				adapter.notifyDataSetChanged();
				LogUtils.getLogUtils().i(data.getExtras().getString("result") + "------");
				break;
			default:
				break;
			}
		}
	}
	
	private void httpRequest(JSONObject jsonObject, final int code){
		// The plain JSON is logged before being AES-encrypted as UTF-8 bytes with ConstantIP.key.
		String content = jsonObject.toString();
		LogUtils.getLogUtils().i(content);
		//加密
		byte[] b =  Aes.encrypt(content.getBytes(Charset.forName("UTF-8")), ConstantIP.key);
		//请求时添加头域
		Map<String, String> header = new HashMap<>();
		header.put("Accept-Encoding", "gzip");
		HttpUtil.post(ConstantIP.URL, header, b, new HttpUtil.OnRequestListener() {
			
			@Override
			public void onSuccess(byte[] result) {
				//解压缩和解密
				byte[] b =  Util.gzipUncompress(result);
				b = Aes.decrypt(b, ConstantIP.key);
				//解压缩解密后返回线程到主线程
				Message msg = mHandler.obtainMessage(code, b);
				msg.sendToTarget();
			}
			
			@Override
			public void onError(int code, String message) {
				// Here msg.what is the error code from HttpUtil, not the request code, and obj is
				// a String. The handler's byte cast then fails and object stays null, so the
				// default branch toasts the message unless that code happens to be 11, 12 or 13.
				Message msg = mHandler.obtainMessage(code, message);
				msg.sendToTarget();
			}
		});
	}
	
	/**
	 * Created as an activity field with no Looper argument, so it is bound to the thread that
	 * builds the activity, and the reply handlers can touch views.
	 */
	Handler mHandler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// object stays null when obj is not a byte array or not valid JSON; the branches below
			// still receive it and fail inside their own try blocks.
			JSONObject object = null;
			try {
				byte[] b = (byte[]) msg.obj;
				object = new JSONObject(Util.byteToString(b));
				LogUtils.getLogUtils().i("====" + object.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			switch (msg.what) {
			case 11:
				getUi(object);
				break;
			case 12:
				get(object);
				break;
			case 13:
				getResult(object);
				break;
			default:
				// Codes other than 11 to 13 show obj as text, which for failed requests is the
				// error message.
				ToastUtils.show(msg.obj.toString());
				break;
			}
		};
	};
	
}
