/*
 * Opens the field editors from the detail of record 35627 and checks what each one hands back.
 * Covered are the text and number editors, the date and time pickers, a pick list, the album and
 * attachment pickers, the map's location, the call and message intents, a hyperlink, and the QR
 * code maker and scanner. openDetail runs before each test and waits for the 18 rows, so open can
 * tap a row and take the editor the detail started. done taps the editor's right-hand button and
 * reads the "result" extra sent with code 1. The static city in ApplicationController is restored
 * in finally after the map test changes it.
 */
package com.prirotra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.text.style.URLSpan;
import android.widget.*;

import com.google.zxing.*;
import com.google.zxing.common.*;
import com.google.zxing.qrcode.*;
import com.prirotra.activity.use.*;
import com.prirotra.application.ApplicationController;
import com.prirotra.net.ConstantIP;
import com.prirotra.zxing.activity.CaptureActivity;

import java.awt.image.BufferedImage;
import java.io.*;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Each editor, opened by tapping its field in the detail of record 35627 (rows 0..17 = c1..c18). */
public class EditorTest extends AppTest {

    /**
     * A 13-digit payload used by both barcode tests; decoding the generated image or the scanned
     * frame must give back this exact string.
     */
    private static final String CODE = "6901234567892";
    /**
     * Rebuilt by openDetail before every test; each editor is started from this activity.
     */
    private ListDetialActivity detail;

    @Before
    public void openDetail() throws Exception {
        ConstantIP.UID = "10000000000";
        detail = start(ListDetialActivity.class, new Intent(RuntimeEnvironment.getApplication(), ListDetialActivity.class)
                .putExtra("funid", "100").putExtra("id", "35627").putExtra("title", "车辆管理"));
        waitForRows((ListView) detail.findViewById(R.id.detial_list), 18);
    }

    /**
     * Taps the row and takes the next activity the detail started, as type; row 6 is c7 by the
     * class comment's mapping.
     */
    private <T extends Activity> T open(int row, Class<T> type) throws Exception {
        tapRow((ListView) detail.findViewById(R.id.detial_list), row);
        return next(detail, type);
    }

    /** Taps 完成, checks the editor finished with result code 1, answers its "result". */
    private static String done(Activity editor) {
        click(editor, R.id.right_text);
        assertTrue(editor.isFinishing());
        // The editors finish with code 1, not Activity.RESULT_OK, which is -1.
        assertEquals(1, shadowOf(editor).getResultCode());
        return shadowOf(editor).getResultIntent().getStringExtra("result");
    }

    /** Types value into the field; answers what it showed. */
    private static String type(Activity editor, int field, String value) {
        // The text is read before it is replaced, so callers can check that the editor opened
        // prefilled with the record's value.
        EditText edit = editor.findViewById(field);
        String shown = edit.getText().toString();
        edit.setText(value);
        return shown;
    }

    @Test
    public void textEditorsReturnTheTypedText() throws Exception {
        var text = open(6, UpdateTextActivity.class);  // c7, edit 12
        assertEquals("常跑济南线", type(text, R.id.et_update, "第一行\n第二行"));
        // The newline comes back unchanged, so this editor keeps multi-line text.
        assertEquals("第一行\n第二行", done(text));
        var single = open(5, UpdateSingleTextActivity.class); // c6, edit 11
        assertEquals("张三", type(single, R.id.et_update_single, "王五"));
        assertEquals("王五", done(single));
        var num = open(7, UpdateNumActivity.class);  // c8, edit 13
        assertEquals("12000", type(num, R.id.et_update_num, "12345.5"));
        // The number editor passes "12345.5" through as typed, with no rounding or reformatting.
        assertEquals("12345.5", done(num));
    }

    @Test
    public void dateAndTimeEditorsReturnThePickersValuesInTheirFormats() throws Exception {
        var date = open(4, UpdateDateActivity.class);  // c5, edit 0, 日期
        ((DatePicker) date.findViewById(R.id.datePicker)).updateDate(2020, 0, 5);
        // DatePicker months count from 0, so updateDate(2020, 0, 5) is 5 January, returned as
        // 2020-01-05 with midnight as its time.
        assertEquals("2020-01-05 00:00:00", done(date));

        var time = open(9, UpdateTimeActivity.class);  // c10, edit 15
        TimePicker clock = time.findViewById(R.id.timePicker);
        clock.setHour(9);
        clock.setMinute(5);
        // Only the hour and minute change, and the seconds come back as 00.
        assertEquals("2016-05-20 09:05:00", done(time));  // the record's date

        var dateTime = open(10, UpdateDateTimeActivity.class);  // c11, edit 16
        ((DatePicker) dateTime.findViewById(R.id.datePicker)).updateDate(2021, 10, 25);
        clock = dateTime.findViewById(R.id.timePicker);
        clock.setHour(17);
        clock.setMinute(3);
        // Month 10 is November because months count from 0, giving 2021-11-25 17:03:00.
        assertEquals("2021-11-25 17:03:00", done(dateTime));

        // opened and left unchanged, each returns the record's value
        assertEquals("2016-03-01 00:00:00", done(open(4, UpdateDateActivity.class)));
        assertEquals("2016-05-20 08:30:00", done(open(9, UpdateTimeActivity.class)));
        assertEquals("2016-05-20 17:45:00", done(open(10, UpdateDateTimeActivity.class)));
        // an empty field's time editor joins today's date
        var empty = start(UpdateTimeActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpdateTimeActivity.class).putExtra("value", ""));
        // This editor is started directly with an empty "value" extra. Only the date prefix and
        // the following space are checked, because the time part is not fixed.
        assertTrue(done(empty).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " "));
    }

    @Test
    public void pickListReturnsTheTappedValue() throws Exception {
        var pick = open(2, UpdateListActivity.class);  // c3, lnktyp 1, lnkid 1
        ListView values = pick.findViewById(R.id.update_list);
        // The values come from the server, so the test waits for all 4 before reading row 2.
        waitForRows(values, 4);
        assertEquals("轿车", ((TextView) values.getAdapter().getView(2, null, values)).getText().toString());
        tapRow(values, 3);
        // Tapping row 3 and then 完成 returns that row's text.
        assertEquals("挂车", done(pick));
    }

    /** Taps view, answers the picker it starts with uri, then taps 完成. */
    private static String pick(Activity editor, int view, String action, String uri) {
        click(editor, view);
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(action, picker.getAction());
        // The picker is answered with RESULT_OK and the uri as the intent's data. The action check
        // before this makes sure the editor asked for the right kind of picker.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        return done(editor);
    }

    @Test
    public void albumAndAttachmentReturnThePickedUri() throws Exception {
        String image = "content://gallery/image/7", file = "content://files/document/12";
        // A real PNG is built with javax.imageio so the editor has a decodable picture behind the
        // uri; its 20 px width is checked after picking.
        ByteArrayOutputStream png = new ByteArrayOutputStream();  // the picked 20x10 picture
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", png);
        // The shadow content resolver answers each open of the image uri with a new stream over
        // the PNG bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(Uri.parse(image), () -> new ByteArrayInputStream(png.toByteArray()));

        var album = open(11, AlbumActivity.class);  // c12, edit 17
        assertEquals(image, pick(album, R.id.iv_album, Intent.ACTION_PICK, image));
        // A width of 20 shows that the album view holds the decoded picked picture.
        assertEquals(20, ((BitmapDrawable) ((ImageView) album.findViewById(R.id.iv_album)).getDrawable()).getBitmap().getWidth());
        var attachment = open(15, AttachmentActivity.class);  // c16, edit 21
        TextView name = attachment.findViewById(R.id.tv_attachment);
        // The attachment editor first shows the record's file name; after the pick, the same view
        // shows the uri instead.
        assertEquals("行驶证.pdf", name.getText().toString());
        assertEquals(file, pick(attachment, R.id.tv_attachment, Intent.ACTION_GET_CONTENT, file));
        assertEquals(file, name.getText().toString());
    }

    @Test
    public void mapReturnsTheLastLocation() throws Exception {
        // city, lat and lng are static fields shared across tests, so the city is saved here and
        // put back in finally.
        String city = ApplicationController.city, location = ApplicationController.lat + "," + ApplicationController.lng;
        try {
            ApplicationController.city = "济南";
            // With a city, the result is the city, a space, then "lat,lng"; with a null city the
            // result is only "lat,lng".
            assertEquals("济南 " + location, done(open(12, MapActivity.class)));  // c13, edit 18
            ApplicationController.city = null;  // a fix without a city
            assertEquals(location, done(open(12, MapActivity.class)));
        } finally {
            ApplicationController.city = city;
        }
    }

    @Test
    public void callDialsOnlyAValidNumberAndMessageOpensTheSmsApp() throws Exception {
        var call = open(13, CallActivity.class);  // c14, edit 19
        // The field already holds the record's number, which is the same as the value typed.
        assertEquals("13800000001", type(call, R.id.et_call, "13800000001"));
        click(call, R.id.right_text);  // 呼叫
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        type(call, R.id.et_call, "not a number");
        click(call, R.id.right_text);
        // A text that is not a number starts no dial intent, so the next started activity is null.
        assertNull(shadowOf(call).getNextStartedActivity());

        var message = open(14, MessageActivity.class);  // c15, edit 20
        type(message, R.id.message, "明天8点出车");
        click(message, R.id.right_text);  // 发送
        Intent sms = shadowOf(message).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The message goes out as ACTION_SENDTO with an smsto uri, and the typed text travels in
        // the sms_body extra.
        assertEquals("smsto", sms.getData().getScheme());
        assertEquals("明天8点出车", sms.getStringExtra("sms_body"));
    }

    @Test
    public void hyperlinkShowsALink() throws Exception {
        URLSpan[] urls = ((TextView) open(16, HyperlinkActivity.class).findViewById(R.id.tv_hyperlink)).getUrls();  // c17
        assertEquals(1, urls.length);
        // Exactly one URLSpan must be on the view; the assert message shows the url if it does not
        // begin with http.
        assertTrue(urls[0].getURL(), urls[0].getURL().startsWith("http"));
    }

    @Test
    public void barcodeMakesAQrImageOnlyFromText() throws Exception {
        var barcode = open(17, BarCodeTestActivity.class);  // c18, edit 23
        ImageView image = barcode.findViewById(R.id.iv_qr_image);
        click(barcode, R.id.btn_add_qrcode);
        // With the text field empty, the button only toasts this message and leaves the image view
        // without a drawable.
        assertEquals("Text can not be empty", ShadowToast.getTextOfLatestToast());
        assertNull(image.getDrawable());

        type(barcode, R.id.et_qr_string, CODE);
        click(barcode, R.id.btn_add_qrcode);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int size = qr.getWidth();
        // The generated QR bitmap is 350 px square.
        assertEquals(350, size);
        int[] pixels = new int[size * size];
        qr.getPixels(pixels, 0, size, 0, 0, size, size);
        // The pixels are decoded with zxing's QRCodeReader, so the image must carry CODE as a
        // readable QR code and not just any bitmap.
        assertEquals(CODE, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(size, size, pixels)))).getText());
    }

    @Test
    public void scannedCodeComesBackToTheBarcodeScreen() throws Exception {
        var barcode = open(17, BarCodeTestActivity.class);
        click(barcode, R.id.btn_scan_barcode);
        var capture = next(barcode, CaptureActivity.class);
        int w = 640, h = 480;  // NV21 preview frame, the code in its left square
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes, so 640*480*3/2 =
        // 460800 bytes; filling with 128 gives mid-grey luma and neutral chroma.
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        // The matrix is h by h (480 by 480) and is written into the luma plane only: 0 for set
        // modules and 255 otherwise. x runs to h, not w, so columns 480 to 639 stay grey.
        BitMatrix code = new QRCodeWriter().encode(CODE, BarcodeFormat.QR_CODE, h, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < h; x++) {
                frame[y * w + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // The capture activity's private camera field is read by reflection, so its shadow can
        // hand the frame to the preview callback as a real camera would.
        shadowOf((Camera) ReflectionHelpers.getField(capture, "camera")).invokePreviewCallback(frame);
        assertTrue(capture.isFinishing());
        // Decoding the frame finishes the capture with RESULT_OK and CODE in the "result" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals(CODE, result.getStringExtra("result"));

        shadowOf(barcode).receiveResult(capture.getIntent(), Activity.RESULT_OK, result);
        // Passing that result back to the barcode screen makes it show the code in its scan result
        // view.
        assertEquals(CODE, ((TextView) barcode.findViewById(R.id.tv_scan_result)).getText().toString());
    }
}
