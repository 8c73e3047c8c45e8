/*
 * Shows one record of the function named by funid as a list of labelled fields, lets each field be
 * edited, and saves the record back. Loading is a chain of encrypted POSTs: initData calls
 * queryUi, whose reply handler calls queryDetialParameter, whose handler calls query, and only
 * then is the adapter built. Every request goes through httpRequest and comes back on mHandler
 * under its request code, 6 to 10. Editor results land in the first record row through pos and
 * setColumnValue. The save text starts a second chain, queryParameter then update.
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
import com.prirotra.adapter.use.ListDetialUiAdapter;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.bean.use.ListDetialInfoBean;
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

public class ListDetialActivity extends BaseActivity {

	private ImageView left_img;
	private ImageView right_img1;
	private ImageView right_img2;
	private TextView left_tv;
	private TextView right_tv1;
	private TextView right_tv2;
	private TextView title_tv;
	/**
	 * Comes from the launching intent and selects the layout. It also forms the function names
	 * "pt" + funid for loading and "pu" + funid for saving.
	 */
	private String funid = "";
	private String title;
	/**
	 * Parsed from the intent's "id" extra. It is sent as id when loading the record and as c1 when
	 * saving it.
	 */
	private int id = 0;
	/**
	 * Set by each request method just before httpRequest, which passes the same number on as the
	 * message code the handler dispatches on.
	 */
	private int requestCode = -1;
	private ListView listView;
	/**
	 * Layout rows from the pform reply, in server order; the click handler indexes it by list
	 * position, so the adapter must show rows in this same order.
	 */
	private List<ListDetialUiBean> list_UI;
	/**
	 * Record rows from the "pt" + funid reply. getColumnValue and setColumnValue only ever use
	 * element 0, so both need at least one row here.
	 */
	private List<ListDetialInfoBean> list_info;
	/**
	 * Save parameters from the "pu" + funid parg reply; it is never cleared, so each save appends
	 * the same parameters again.
	 */
	private List<ParameterBean> list;
	private ListDetialUiAdapter adapter;
	/**
	 * Position of the last clicked row, -1 until a click. setColumnValue uses it to find the
	 * column an editor's result belongs to.
	 */
	private int pos = -1;

	/**
	 * Built with the no-argument constructor during field initialisation, so it runs on the looper
	 * of the thread that creates the activity, and network callbacks reach the views from there.
	 * In each message, what is a request code and obj is the decrypted reply.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			JSONObject object = null;
			try {
				// error messages carry a String instead of the decrypted bytes
				byte[] b = (byte[]) msg.obj;
				// Each reply is parsed as one JSON object. If parsing fails, the exception is only
				// printed and object stays null for the dispatch below.
				object = new JSONObject(Util.byteToString(b));
				LogUtils.getLogUtils().i("===========" + object.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Codes follow the chain: 6 layout, 7 load parameters, 8 record, 9 save parameters, 10
			// save result. If object is null, that handler's first getString throws and its own
			// catch prints it, so the chain stops silently.
			switch (msg.what) {
			case 6:
				getUi(object);
				break;
			case 7:
				getDetialParameter(object);
				break;
			case 8:
				get(object);
				break;
			case 9:
				getParameter(object);
				break;
			case 10:
				getResult(object);
				break;
			default:
				// Any other code shows obj as text; this is where an onError message appears when
				// its code falls outside 6 to 10.
				ToastUtils.show(msg.obj.toString());
				break;
			}
		};
	};
	/**
	 * Parameters from the "pt" + funid parg reply, appended by getDetialParameter and then handed
	 * to query.
	 */
	List<ParameterBean> list_parameter = new ArrayList();
	
	
	@Override
	protected View setView() {
		return YCMUtils.getViewById(this, R.layout.activity_list_detial); //加载布局
	}

	@Override
	protected void initView() {
		left_img = (ImageView) findViewById(R.id.left_img);
		right_img1 = (ImageView) findViewById(R.id.right_img1);
		// right_img2 and right_tv2 are bound to the ids right_img and right_text.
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
				// Closes the screen; edits not yet sent by the save chain are dropped.
				finish();
			}
		});

		// This text, set to 存储 in initData, starts the save chain: parg for "pu" + funid, then
		// update.
		right_tv2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				queryParameter();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Stored before any editor opens, so that onActivityResult can write the result to
				// this row's column.
				pos = position;
				// A row opens only when its qx string, from the fourth character on, is exactly
				// "1". For example, "0001" passes, while "00010" gives "10" and is ignored; a qx
				// shorter than three characters throws here.
				if(list_UI.get(position).getQx().substring(3).equals("1")){
					// Current value of the row's column in the first record row, never null; every
					// editor receives it as "value".
					String value = getColumnValue(list_UI.get(position).getCol());
					// An edit of "0" picks the editor by data type; any other edit code picks it
					// by its first two characters.
					if (list_UI.get(position).getEdit().equals("0")) {
						// For 文字 (text): with no lnkid, the free-text editor opens under request
						// 1; with an lnkid, the list picker opens under request 4 and also
						// receives lnktyp and lnkid.
						if ("文字".equals(list_UI.get(position).getTyp())) {
							if (list_UI.get(position).getLnkid() == null) {
								Intent intent = new Intent(ListDetialActivity.this, UpdateTextActivity.class);
								intent.putExtra("title", list_UI.get(position).getLab() != null
										? list_UI.get(position).getLab() : "");
								intent.putExtra("value", value != null ? value : "");
								startActivityForResult(intent, 1);
							} else {
								Intent intent = new Intent(ListDetialActivity.this, UpdateListActivity.class);
								intent.putExtra("title", list_UI.get(position).getLab() != null
										? list_UI.get(position).getLab() : "");
								intent.putExtra("value", value != null ? value : "");
								intent.putExtra("lnktyp", list_UI.get(position).getLnktyp() != null
										? list_UI.get(position).getLnktyp() : "");
								intent.putExtra("lnkid",
										list_UI.get(position).getLnkid() != null ? list_UI.get(position).getLnkid() : "");
								startActivityForResult(intent, 4);
							}

						} else if ("浮点".equals(list_UI.get(position).getTyp())) {
							// 浮点 (floating point) opens the number editor under request 2, and 日期
							// (date) opens the date editor under request 3. Any other type opens
							// nothing.
							Intent intent = new Intent(ListDetialActivity.this, UpdateNumActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 2);
						} else if ("日期".equals(list_UI.get(position).getTyp())) {
							Intent intent = new Intent(ListDetialActivity.this, UpdateDateActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 3);
						}
					} else {
						// Edit codes 11 to 23 each map to one editor. Codes 11 and 12 return under
						// request 1, 13 under request 2, and 14 to 23 under request 3, which
						// decides how the list refreshes. An edit shorter than two characters
						// throws here, and an unlisted code opens nothing.
						if (list_UI.get(position).getEdit().substring(0, 2).equals("11")) {
							Intent intent = new Intent(ListDetialActivity.this, UpdateSingleTextActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 1);
						} else if (list_UI.get(position).getEdit().substring(0, 2).equals("12")) {
							Intent intent = new Intent(ListDetialActivity.this, UpdateTextActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 1);
						} else if (list_UI.get(position).getEdit().substring(0, 2).equals("13")) {
							Intent intent = new Intent(ListDetialActivity.this, UpdateNumActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 2);
						} else if (list_UI.get(position).getEdit().substring(0, 2).equals("14")) {
							Intent intent = new Intent(ListDetialActivity.this, UpdateDateActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 3);
						} else if (list_UI.get(position).getEdit().substring(0, 2).equals("15")) {
							Intent intent = new Intent(ListDetialActivity.this, UpdateTimeActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 3);
						} else if (list_UI.get(position).getEdit().substring(0, 2).equals("16")) {
							Intent intent = new Intent(ListDetialActivity.this, UpdateDateTimeActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("17")) {
							Intent intent = new Intent(ListDetialActivity.this, AlbumActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("18")) {
							Intent intent = new Intent(ListDetialActivity.this, MapActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("19")) {
							Intent intent = new Intent(ListDetialActivity.this, CallActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("20")) {
							Intent intent = new Intent(ListDetialActivity.this, MessageActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("21")) {
							Intent intent = new Intent(ListDetialActivity.this, AttachmentActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("22")) {
							Intent intent = new Intent(ListDetialActivity.this, HyperlinkActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 3);
						}else if (list_UI.get(position).getEdit().substring(0, 2).equals("23")) {
							Intent intent = new Intent(ListDetialActivity.this, BarCodeTestActivity.class);
							intent.putExtra("title",
									list_UI.get(position).getLab() != null ? list_UI.get(position).getLab() : "");
							intent.putExtra("value", value != null ? value : "");
							startActivityForResult(intent, 3);
						}
						
					}
				}
			}
		});
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		funid = intent.getStringExtra("funid");
		// Integer.parseInt throws NumberFormatException if the "id" extra is missing or not a
		// decimal integer, before any request is sent.
		id = Integer.parseInt(intent.getStringExtra("id"));
		title = intent.getStringExtra("title");
		// The title gets 信息 ("information") appended, and the right text becomes 存储 ("save"), the
		// trigger for saving.
		title_tv.setText(title + "信息");
		right_tv2.setText("存储");
		// All three lists must exist before queryUi runs, because the reply handlers append to
		// them.
		list_UI = new ArrayList();
		list_info = new ArrayList();
		list = new ArrayList();
		// Starts the load chain; the next two requests are sent from the reply handlers, not from
		// here.
		queryUi();

	}

	/**
	 * Asks function pform for the layout of funid under request code 6, always passing id 0 rather
	 * than the record id.
	 */
	private void queryUi() {
		Map<String, Object> map = new HashMap();
		map.put("db", "cenco_ycm");
		map.put("function", "pform");
		map.put("uid", ConstantIP.UID);
		map.put("funid", funid);
		map.put("id", 0);
		JSONObject jsonObject = new JSONObject(map);
		requestCode = 6;
		httpRequest(jsonObject, requestCode);
	}

	/**
	 * Turns the layout reply into list_UI rows and, only on success, moves on to the parameter
	 * request. On failure the err text is toasted and the chain stops.
	 */
	private void getUi(JSONObject object) {
		String pana = "";
		Gson gson = new Gson();
		try {
			if ("true".equals(object.getString("success"))) {
				// resultset is read with getString and reparsed as an array, and Gson maps each
				// element from its JSON text.
				JSONArray resultset = new JSONArray(object.getString("resultset"));
				for (int i = 0; i < resultset.length(); i++) {
					ListDetialUiBean detialUiBean = gson.fromJson(resultset.get(i).toString(), ListDetialUiBean.class);
					// Xh marks the first row of each run of equal panes. For example, panes A, A,
					// B, A give 1, 0, 1, 1, because only a change from the previous row counts.
					if (!pana.equals(detialUiBean.getPane())) {
						pana = detialUiBean.getPane();
						detialUiBean.setXh("1");
					} else {
						detialUiBean.setXh("0");
					}
					list_UI.add(detialUiBean);
				}
				queryDetialParameter();
			} else {
				ToastUtils.show(object.getString("err"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the parameter list for api "pt" + funid under request code 7.
	 */
	public void queryDetialParameter() {
		Map<String, Object> map = new HashMap();
		map.put("db", "cenco_ycm");
		map.put("function", "parg");
		map.put("api", "pt" + funid);
		JSONObject jsonObject = new JSONObject(map);
		requestCode = 7;
		httpRequest(jsonObject, requestCode);
	}

	/**
	 * Appends each parameter to list_parameter and then requests the record; an empty resultset
	 * still leads to that request.
	 */
	private void getDetialParameter(JSONObject object) {
		Gson gson = new Gson();
		try {
			if ("true".equals(object.getString("success"))) {
				JSONArray resultset = new JSONArray(object.getString("resultset"));
				for (int i = 0; i < resultset.length(); i++) {
					ParameterBean parameterBean = gson.fromJson(resultset.get(i).toString(), ParameterBean.class);
					list_parameter.add(parameterBean);
				}
				query(list_parameter);
			} else {
				ToastUtils.show(object.getString("err"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests record id through function "pt" + funid, with the user id, under request code 8.
	 */
	private void query(List<ParameterBean> list) {
		Map<String, Object> map = new HashMap();
		map.put("db", "cenco_ycm");
		map.put("function", "pt" + funid);
		map.put("uid", ConstantIP.UID);
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		requestCode = 8;
		httpRequest(jsonObject, requestCode);
	}

	/**
	 * Fills list_info from the record reply and only then builds the adapter over list_UI and
	 * list_info. Until all three load requests succeed, the list shows nothing and adapter stays
	 * null.
	 */
	private void get(JSONObject object) {
		Gson gson = new Gson();
		try {
			if ("true".equals(object.getString("success"))) {
				JSONArray resultset = new JSONArray(object.getString("resultset"));
				for (int i = 0; i < resultset.length(); i++) {
					ListDetialInfoBean detialInfo = gson.fromJson(resultset.get(i).toString(), ListDetialInfoBean.class);
					list_info.add(detialInfo);
				}
				adapter = new ListDetialUiAdapter(list_UI, this, list_info);
				listView.setAdapter(adapter);
			} else {
				ToastUtils.show(object.getString("err"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * First save step: loads the parameters of api "pu" + funid under request code 9.
	 */
	private void queryParameter() {
		Map<String, Object> map = new HashMap();
		map.put("db", "cenco_ycm");
		map.put("function", "parg");
		map.put("api", "pu" + funid);
		JSONObject jsonObject = new JSONObject(map);
		requestCode = 9;
		httpRequest(jsonObject, requestCode);
	}

	/**
	 * Appends to list without clearing it, so after two saves each parameter appears twice; the
	 * map keys in update collapse the repeats.
	 */
	private void getParameter(JSONObject object) {
		Gson gson = new Gson();
		try {
			if ("true".equals(object.getString("success"))) {
				JSONArray resultset = new JSONArray(object.getString("resultset"));
				for (int i = 0; i < resultset.length(); i++) {
					ParameterBean parameterBean = gson.fromJson(resultset.get(i).toString(), ParameterBean.class);
					list.add(parameterBean);
				}
				update();
			} else {
				ToastUtils.show(object.getString("err"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the save under request code 10, with one entry per parameter column holding the value
	 * getColumnValue reads from the first record row.
	 */
	private void update() {
		Map<String, Object> map = new HashMap();
		for (int i = 0; i < list.size(); i++) {
			map.put(list.get(i).getCol(), getColumnValue(list.get(i).getCol()));
		}
		// These keys are put after the column loop, so they win on a clash. For example, with
		// parameters c1 and c4, the map keeps c4's current value, but c1 becomes the record id.
		map.put("db", "cenco_ycm");
		map.put("function", "pu" + funid);
		map.put("uid", ConstantIP.UID);
		map.put("c1", id);
		JSONObject jsonObject = new JSONObject(map);
		requestCode = 10;
		httpRequest(jsonObject, requestCode);

	}

	/**
	 * On success only element 0 of resultset is read and a string from it is toasted; on failure
	 * err is toasted.
	 */
	private void getResult(JSONObject object) {

		try {
			if ("true".equals(object.getString("success"))) {
				JSONArray resultset = new JSONArray(object.getString("resultset"));
				// An empty resultset throws here and the catch prints it, so no toast appears.
				JSONObject jsonObject = (JSONObject) resultset.get(0);
				ToastUtils.show(jsonObject.getString(""));
			} else {
				ToastUtils.show(object.getString("err"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Serialises the map to JSON, encrypts its UTF-8 bytes with Aes and ConstantIP.key, and posts
	 * them to ConstantIP.URL. The reply travels back the reverse way and reaches mHandler with
	 * code as what.
	 */
	private void httpRequest(JSONObject jsonObject, final int code) {
		String content = jsonObject.toString();
		LogUtils.getLogUtils().i(content);
		byte[] b = Aes.encrypt(content.getBytes(Charset.forName("UTF-8")), ConstantIP.key); // 加密
		Map<String, String> header = new HashMap();
		// The reply is requested gzip-compressed, which is why onSuccess gunzips it before
		// decrypting; the two steps only work in that order.
		header.put("Accept-Encoding", "gzip");
		HttpUtil.post(ConstantIP.URL, header, b, new HttpUtil.OnRequestListener() {

			@Override
			public void onSuccess(byte[] result) {
				byte[] b = Util.gzipUncompress(result); // 解压缩
				b = Aes.decrypt(b, ConstantIP.key); // 解密

				// code is the request code captured from the enclosing call, so the handler routes
				// the reply to the matching step.
				Message msg = mHandler.obtainMessage(code, b);
				msg.sendToTarget();
			}

			@Override
			public void onError(int code, String message) {
				// Here code is onError's own parameter, which hides the request code, so the
				// message is routed by the error code. Any value outside 6 to 10 reaches the
				// default branch and is toasted.
				Message msg = mHandler.obtainMessage(code, message);
				msg.sendToTarget();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An editor that closes without returning data is ignored, and the stored value stays
		// unchanged.
		if (data != null) {
			switch (requestCode) {
			case 1:
				// setColumnValue writes to the row saved in pos by the last click, so pos must
				// still point at the row that opened this editor.
				setColumnValue(data.getExtras().getString("result"));
				// Request 1 builds a new adapter over the same lists. Requests 2, 3 and 4 below
				// only notify the existing adapter, which was created when the record loaded.
				adapter = new ListDetialUiAdapter(list_UI, this, list_info);
				listView.setAdapter(adapter);
				LogUtils.getLogUtils().i(data.getExtras().getString("result") + "--------");
				break;
			case 2:
				setColumnValue(data.getExtras().getString("result"));
				adapter.notifyDataSetChanged();
				LogUtils.getLogUtils().i(data.getExtras().getString("result") + "---------");
				break;
			case 3:
				setColumnValue(data.getExtras().getString("result"));
				adapter.notifyDataSetChanged();
				LogUtils.getLogUtils().i(data.getExtras().getString("result") + "------");
				break;
			case 4:
				setColumnValue(data.getExtras().getString("result"));
				adapter.notifyDataSetChanged();
				LogUtils.getLogUtils().i(data.getExtras().getString("result") + "------");
				break;
			default:
				break;
			}
		}
	}

	// 装备返回页面结果赋值
	private void setColumnValue(String result) {
			// pos must be a valid index into list_UI, which holds only after a row click. A col
			// outside c1 to c36 changes nothing.
			String col = list_UI.get(pos).getCol();
			if (col.equals("c1")) {
				list_info.get(0).setC1(result);
			} else if (col.equals("c2")) {
				list_info.get(0).setC2(result);
			} else if (col.equals("c3")) {
				list_info.get(0).setC3(result);
			} else if (col.equals("c4")) {
				list_info.get(0).setC4(result);
			} else if (col.equals("c5")) {
				list_info.get(0).setC5(result);
			} else if (col.equals("c6")) {
				list_info.get(0).setC6(result);
			} else if (col.equals("c7")) {
				list_info.get(0).setC7(result);
			} else if (col.equals("c8")) {
				list_info.get(0).setC8(result);
			} else if (col.equals("c9")) {
				list_info.get(0).setC9(result);
			} else if (col.equals("c10")) {
				list_info.get(0).setC10(result);
			} else if (col.equals("c11")) {
				list_info.get(0).setC11(result);
			} else if (col.equals("c12")) {
				list_info.get(0).setC12(result);
			} else if (col.equals("c13")) {
				list_info.get(0).setC13(result);
			} else if (col.equals("c14")) {
				list_info.get(0).setC14(result);
			} else if (col.equals("c15")) {
				list_info.get(0).setC15(result);
			} else if (col.equals("c16")) {
				list_info.get(0).setC16(result);
			} else if (col.equals("c17")) {
				list_info.get(0).setC17(result);
			} else if (col.equals("c18")) {
				list_info.get(0).setC18(result);
			}else if (col.equals("c19")) {
				list_info.get(0).setC19(result);
			}else if (col.equals("c20")) {
				list_info.get(0).setC20(result);
			}else if (col.equals("c21")) {
				list_info.get(0).setC21(result);
			}else if (col.equals("c22")) {
				list_info.get(0).setC22(result);
			}else if (col.equals("c23")) {
				list_info.get(0).setC23(result);
			}else if (col.equals("c24")) {
				list_info.get(0).setC24(result);
			}else if (col.equals("c25")) {
				list_info.get(0).setC25(result);
			}else if (col.equals("c26")) {
				list_info.get(0).setC26(result);
			}else if (col.equals("c27")) {
				list_info.get(0).setC27(result);
			}else if (col.equals("c28")) {
				list_info.get(0).setC28(result);
			}else if (col.equals("c29")) {
				list_info.get(0).setC29(result);
			}else if (col.equals("c30")) {
				list_info.get(0).setC30(result);
			}else if (col.equals("c31")) {
				list_info.get(0).setC31(result);
			}else if (col.equals("c32")) {
				list_info.get(0).setC32(result);
			}else if (col.equals("c33")) {
				list_info.get(0).setC33(result);
			}else if (col.equals("c34")) {
				list_info.get(0).setC34(result);
			}else if (col.equals("c35")) {
				list_info.get(0).setC35(result);
			}else if (col.equals("c36")) {
				list_info.get(0).setC36(result);
			}

	}

	// 点击事件获取的值
	private String getColumnValue(String col) {
		// Reads the named column of list_info's first row. A null field and a col outside c1 to
		// c36 both give "", so callers never receive null. list_info must not be empty.
		String result = "";
			if (col.equals("c1")) {
				if (list_info.get(0).getC1() != null) {
					result = list_info.get(0).getC1();
				} else {
					result = "";
				}
			} else if (col.equals("c2")) {
				if (list_info.get(0).getC2() != null) {
					result = list_info.get(0).getC2();
				} else {
					result = "";
				}
			} else if (col.equals("c3")) {
				if (list_info.get(0).getC3() != null) {
					result = list_info.get(0).getC3();
				} else {
					result = "";
				}
			} else if (col.equals("c4")) {
				if (list_info.get(0).getC4() != null) {
					result = list_info.get(0).getC4();
				} else {
					result = "";
				}
			} else if (col.equals("c5")) {
				if (list_info.get(0).getC5() != null) {
					result = list_info.get(0).getC5();
				} else {
					result = "";
				}
			} else if (col.equals("c6")) {
				if (list_info.get(0).getC6() != null) {
					result = list_info.get(0).getC6();
				} else {
					result = "";
				}
			} else if (col.equals("c7")) {
				if (list_info.get(0).getC7() != null) {
					result = list_info.get(0).getC7();
				} else {
					result = "";
				}
			} else if (col.equals("c8")) {
				if (list_info.get(0).getC8() != null) {
					result = list_info.get(0).getC8();
				} else {
					result = "";
				}
			} else if (col.equals("c9")) {
				if (list_info.get(0).getC9() != null) {
					result = list_info.get(0).getC9();
				} else {
					result = "";
				}
			} else if (col.equals("c10")) {
				if (list_info.get(0).getC10() != null) {
					result = list_info.get(0).getC10();
				} else {
					result = "";
				}
			} else if (col.equals("c11")) {
				if (list_info.get(0).getC11() != null) {
					result = list_info.get(0).getC11();
				} else {
					result = "";
				}
			} else if (col.equals("c12")) {
				if (list_info.get(0).getC12() != null) {
					result = list_info.get(0).getC12();
				} else {
					result = "";
				}
			} else if (col.equals("c13")) {
				if (list_info.get(0).getC13() != null) {
					result = list_info.get(0).getC13();
				} else {
					result = "";
				}
			} else if (col.equals("c14")) {
				if (list_info.get(0).getC14() != null) {
					result = list_info.get(0).getC14();
				} else {
					result = "";
				}
			} else if (col.equals("c15")) {
				if (list_info.get(0).getC15() != null) {
					result = list_info.get(0).getC15();
				} else {
					result = "";
				}
			} else if (col.equals("c16")) {
				if (list_info.get(0).getC16() != null) {
					result = list_info.get(0).getC16();
				} else {
					result = "";
				}
			} else if (col.equals("c17")) {
				if (list_info.get(0).getC17() != null) {
					result = list_info.get(0).getC17();
				} else {
					result = "";
				}
			} else if (col.equals("c18")) {
				if (list_info.get(0).getC18() != null) {
					result = list_info.get(0).getC18();
				} else {
					result = "";
				}
			}else if (col.equals("c19")) {
				if (list_info.get(0).getC19() != null) {
					result = list_info.get(0).getC19();
				} else {
					result = "";
				}
			}else if (col.equals("c20")) {
				if (list_info.get(0).getC20() != null) {
					result = list_info.get(0).getC20();
				} else {
					result = "";
				}
			}else if (col.equals("c21")) {
				if (list_info.get(0).getC21() != null) {
					result = list_info.get(0).getC21();
				} else {
					result = "";
				}
			}else if (col.equals("c22")) {
				if (list_info.get(0).getC22() != null) {
					result = list_info.get(0).getC22();
				} else {
					result = "";
				}
			}else if (col.equals("c23")) {
				if (list_info.get(0).getC23() != null) {
					result = list_info.get(0).getC23();
				} else {
					result = "";
				}
			}else if (col.equals("c24")) {
				if (list_info.get(0).getC24() != null) {
					result = list_info.get(0).getC24();
				} else {
					result = "";
				}
			}else if (col.equals("c25")) {
				if (list_info.get(0).getC25() != null) {
					result = list_info.get(0).getC25();
				} else {
					result = "";
				}
			}else if (col.equals("c26")) {
				if (list_info.get(0).getC26() != null) {
					result = list_info.get(0).getC26();
				} else {
					result = "";
				}
			}else if (col.equals("c27")) {
				if (list_info.get(0).getC27() != null) {
					result = list_info.get(0).getC27();
				} else {
					result = "";
				}
			}else if (col.equals("c28")) {
				if (list_info.get(0).getC28() != null) {
					result = list_info.get(0).getC28();
				} else {
					result = "";
				}
			}else if (col.equals("c29")) {
				if (list_info.get(0).getC29() != null) {
					result = list_info.get(0).getC29();
				} else {
					result = "";
				}
			}else if (col.equals("c30")) {
				if (list_info.get(0).getC30() != null) {
					result = list_info.get(0).getC30();
				} else {
					result = "";
				}
			}else if (col.equals("c31")) {
				if (list_info.get(0).getC31() != null) {
					result = list_info.get(0).getC31();
				} else {
					result = "";
				}
			}else if (col.equals("c32")) {
				if (list_info.get(0).getC32() != null) {
					result = list_info.get(0).getC32();
				} else {
					result = "";
				}
			}else if (col.equals("c33")) {
				if (list_info.get(0).getC33() != null) {
					result = list_info.get(0).getC33();
				} else {
					result = "";
				}
			}else if (col.equals("c34")) {
				if (list_info.get(0).getC34() != null) {
					result = list_info.get(0).getC34();
				} else {
					result = "";
				}
			}else if (col.equals("c35")) {
				if (list_info.get(0).getC35() != null) {
					result = list_info.get(0).getC35();
				} else {
					result = "";
				}
			}else if (col.equals("c36")) {
				if (list_info.get(0).getC36() != null) {
					result = list_info.get(0).getC36();
				} else {
					result = "";
				}
			}

		return result;
	}
}
