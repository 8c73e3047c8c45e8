package com.prirotra.utils.Http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

/**
 * Byte helpers for the server's replies.
 */
public class Util {

    /**
     * Returns the gunzipped bytes, or null when the data is not gzip.
     */
    public static byte[] gzipUncompress(byte[] data) {
        try {
            // Any IOException, such as a bad gzip header, gives null instead of an exception.
            return HttpUtil.readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always decodes as UTF-8, whatever the reply declares.
     */
    public static String byteToString(byte[] data) {
        return new String(data, Charset.forName("UTF-8"));
    }
}
