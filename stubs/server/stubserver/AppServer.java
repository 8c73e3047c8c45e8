/*
 * Stand-in replacement for the app's server, used by the tests and the start command.
 * It listens on 127.0.0.1 (port from system property "prirotra.port", default 18080):
 * POST "/" takes a request JSON either plain (Volley; reply plain JSON, gzip when asked) or
 * AES/OFB encrypted (HttpUtil; reply gzip of the encrypted JSON), hands it to Api, and
 * GET /img/*.png answers a generated placeholder PNG.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

public class AppServer {
    /** Must equal the app's ConstantIP.key: its bytes are both the AES key and the IV. */
    public static final String KEY = "cenco_ycm_key_16";

    private static HttpServer server;
    private static int port;
    private static byte[] png;

    /** Starts the server once per JVM (later calls only return the port) and loads the seed. */
    public static synchronized int start() {
        if (server != null) return port;
        try {
            reset();
            png = placeholderPng();
            port = Integer.parseInt(System.getProperty("prirotra.port", "18080"));
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.createContext("/", AppServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            port = s.getAddress().getPort();
            server = s;
            Api.base = "http://127.0.0.1:" + port;
            return port;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start on port " + port + ": " + e, e);
        }
    }

    /** Reloads seed.json (system property "prirotra.seed", default stubs/server/seed.json). */
    public static synchronized void reset() {
        String path = System.getProperty("prirotra.seed", "stubs/server/seed.json");
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            Api.load(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + path + ": " + e, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("stub server on http://127.0.0.1:" + start() + "/");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            if ("GET".equals(method) && path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, "image/png", null, png);
            } else if (!"POST".equals(method) || !"/".equals(path)) {
                ex.sendResponseHeaders("POST".equals(method) || "GET".equals(method) ? 404 : 405, -1);
            } else {
                byte[] body = ex.getRequestBody().readAllBytes();
                int i = 0;
                while (i < body.length && (body[i] == ' ' || body[i] == '\t' || body[i] == '\r' || body[i] == '\n')) i++;
                if (i < body.length && body[i] == '{') {
                    byte[] out = reply(body).getBytes(StandardCharsets.UTF_8);
                    String ae = ex.getRequestHeaders().getFirst("Accept-Encoding");
                    boolean gz = ae != null && ae.toLowerCase().contains("gzip");
                    send(ex, "application/json; charset=utf-8", gz ? "gzip" : null, gz ? gzip(out) : out);
                } else {
                    byte[] out = reply(aes(Cipher.DECRYPT_MODE, body)).getBytes(StandardCharsets.UTF_8);
                    send(ex, "application/octet-stream", null, gzip(aes(Cipher.ENCRYPT_MODE, out)));
                }
            }
        } catch (Throwable t) {
            try {
                send(ex, "application/json; charset=utf-8", null,
                        Api.err("服务器错误: " + t).toString().getBytes(StandardCharsets.UTF_8));
            } catch (Throwable ignored) {
                // the headers were already sent; nothing more can be said
            }
        } finally {
            ex.close();
        }
    }

    /** Parses the UTF-8 request JSON and answers it; any failure becomes an err reply. */
    private static String reply(byte[] json) {
        JsonObject out;
        try {
            JsonObject req = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (AppServer.class) {
                out = Api.call(req);
            }
        } catch (Exception e) {
            out = Api.err("请求无效: " + e.getMessage());
        }
        return out.toString();
    }

    private static void send(HttpExchange ex, String type, String encoding, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (encoding != null) ex.getResponseHeaders().set("Content-Encoding", encoding);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }

    /** AES/OFB/NoPadding with the key's bytes as key and IV, the same as the app's Aes class. */
    static byte[] aes(int mode, byte[] data) throws Exception {
        byte[] k = KEY.getBytes(StandardCharsets.US_ASCII);
        Cipher c = Cipher.getInstance("AES/OFB/NoPadding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return c.doFinal(data);
    }

    static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
            gz.write(data);
        }
        return bos.toByteArray();
    }

    private static byte[] placeholderPng() throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x3f, 0x82, 0xc4));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }
}
