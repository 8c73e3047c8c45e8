/*
 * Screen opened by AddActivity for fields with edit code 23, titled with the field label passed in
 * "title". The scan button launches CaptureActivity and shows the scanned text, and the generate
 * button draws the typed text as a 350-pixel QR code. Both the back icon and the "完成" text finish
 * without setting result data, so the caller's field keeps its old tip.
 */
package com.prirotra.activity.use;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.utils.YCMUtils;
import com.prirotra.zxing.activity.CaptureActivity;
import com.prirotra.zxing.encoding.EncodingHandler;

public class BarCodeTestActivity extends BaseActivity {
	private ImageView left_img;
	private TextView right_tv2;
	private TextView title_tv;
	private String title;
	private String value;

	private TextView resultTextView;
	private EditText qrStrEditText;
	private ImageView qrImgImageView;
	private Button scanBarCodeButton;
	private Button generateQRCodeButton;

	@Override
	protected View setView() {
		return YCMUtils.getViewById(BarCodeTestActivity.this, R.layout.barcode);
	}

	@Override
	protected void initView() {
		left_img = (ImageView) findViewById(R.id.left_img);
		right_tv2 = (TextView) findViewById(R.id.right_text);
		title_tv = (TextView) findViewById(R.id.title);

		resultTextView = (TextView) findViewById(R.id.tv_scan_result);
		qrStrEditText = (EditText) findViewById(R.id.et_qr_string);
		qrImgImageView = (ImageView) findViewById(R.id.iv_qr_image);
		scanBarCodeButton = (Button) findViewById(R.id.btn_scan_barcode);
		generateQRCodeButton = (Button) findViewById(R.id.btn_add_qrcode);
	}

	@Override
	protected void initListener() {
		left_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BarCodeTestActivity.this.finish();
			}
		});
		right_tv2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BarCodeTestActivity.this.finish();
			}
		});
		scanBarCodeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 打开扫描界面扫描条形码或二维码
				Intent openCameraIntent = new Intent(
						BarCodeTestActivity.this, CaptureActivity.class);
				// Request code 0 is the only one this screen starts, so onActivityResult does not
				// check it.
				startActivityForResult(openCameraIntent, 0);
			}
		});

		generateQRCodeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					String contentString = qrStrEditText.getText().toString();
					// Empty input only shows a toast, and any image drawn earlier stays on screen.
					if (!contentString.equals("")) {
						// 根据字符串生成二维码图片并显示在界面上，第二个参数为图片的大小（350*350）
						Bitmap qrCodeBitmap = EncodingHandler.createQRCode(
								contentString, 350);
						qrImgImageView.setImageBitmap(qrCodeBitmap);
					} else {
						Toast.makeText(BarCodeTestActivity.this,
								"Text can not be empty", Toast.LENGTH_SHORT)
								.show();
					}

				} catch (WriterException e) {
					e.printStackTrace();
					// Text the encoder rejects leaves no image from earlier text, and says why.
					qrImgImageView.setImageBitmap(null);
					Toast.makeText(BarCodeTestActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		value = intent.getStringExtra("value");
		title_tv.setText(title);
		right_tv2.setText("完成");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 处理扫描结果（在界面上显示）
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			String scanResult = bundle.getString("result");
			resultTextView.setText(scanResult);
		}
	}
}
