/*
 * Serves every path through one handler on a single daemon thread. A service call's query plus its
 * form or multipart body are parsed into a Request and answered by the registered handler inside a
 * lock on the state. HomeServices.SELF in the resulting JSON is rewritten to this server's own
 * address, both plain and with escaped slashes. The same lock guards lastCode and trade numbers,
 * so test code calling from other threads never sees a half-done step. Every answer, failures
 * included, goes out with HTTP status 200; the ret field carries the outcome, and an unexpected
 * exception becomes ret 500 with its text.
 */
package com.melmelix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;

import org.json.JSONObject;

/**
 * A plain stand-in for the app's backend, which can't be had: for tests and the start run only.
 *
 * It listens on 127.0.0.1 on a free port and answers the app's POSTs (form or multipart) by their
 * "service" parameter with the envelope util.ApiClient reads:
 * <pre>{"ret": 200, "msg": "text", "data": object | array | string | null}</pre>
 * ret 200 is success; a business failure answers another ret (400 by default, 401 when a call needs a
 * login it lacks, 404 for an unknown service) with the reason in msg. Each answer is computed by the
 * handler registered for the service in {@link Services} from the request and the in-memory
 * {@link State}, seeded from the seed/*.json files. GET .../sim/getacptn answers a new UnionPay
 * trade number (what PayOrderActivity fetches from ApiConfig.tnUrl); the addresses that answers
 * give for pictures (/img/...) and H5 pages (/h5/...) are on the stand-in too, which answers a plain
 * coloured square and a one-line page for them.
 *
 * <pre>
 * BackendStandIn server = BackendStandIn.start();
 * ApiConfig.baseUrl = server.url();
 * ApiConfig.tnUrl = server.tnUrl();
 * ... server.lastCode("13800000001") ... server.state() ...
 * server.stop();
 * </pre>
 */
public final class BackendStandIn {

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;

    private BackendStandIn(State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One request at a time, so handlers never race on the state.
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        http.start();
    }

    /** Starts a server on a free port with a fresh state from the seed files. */
    public static BackendStandIn start() throws IOException {
        return new BackendStandIn(State.seeded());
    }

    /** The address for util.ApiConfig.baseUrl. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/index_AES.php";
    }

    /** The address for util.ApiConfig.tnUrl. */
    public String tnUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/sim/getacptn";
    }

    public State state() {
        return state;
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCode(phone);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void answer(HttpExchange exchange) throws IOException {
        byte[] out;
        String type = "application/json; charset=UTF-8";
        String path = exchange.getRequestURI().getPath();
        String self = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try {
            byte[] body = readAll(exchange.getRequestBody());
            if (path.endsWith("/sim/getacptn")) {
                synchronized (state) {
                    out = state.nextTradeNumber().getBytes("UTF-8");
                }
                type = "text/plain; charset=UTF-8";
            } else if (path.startsWith("/img/")) {
                out = image(path);
                type = "image/png";
            } else if (path.startsWith("/h5/") || path.startsWith("/uploads/")) {
                out = ("<html><body><h1>" + path + "</h1><p>" + exchange.getRequestURI().getRawQuery()
                        + "</p></body></html>").getBytes("UTF-8");
                type = "text/html; charset=UTF-8";
            } else {
                Request request = parse(exchange, body);
                synchronized (state) {
                    out = envelope(request).toString().replace(HomeServices.SELF.replace("/", "\\/"),
                            self.replace("/", "\\/")).replace(HomeServices.SELF, self).getBytes("UTF-8");
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = failure(500, String.valueOf(e)).toString().getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private JSONObject envelope(Request request) {
        String service = request.str("service");
        Services.Handler handler = Services.get(service);
        if (handler == null) {
            return failure(404, "未知的服务: " + service);
        }
        try {
            Object data = handler.handle(request);
            JSONObject answer = new JSONObject();
            answer.put("ret", 200);
            answer.put("msg", data instanceof String ? data : "");
            answer.put("data", data == null ? JSONObject.NULL : data);
            return answer;
        } catch (Fail f) {
            return failure(f.ret, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return failure(500, service + ": " + e);
        }
    }

    /** A plain square PNG for the image path, its colour taken from the name, so pictures tell apart. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static JSONObject failure(int ret, String msg) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", ret);
            answer.put("msg", msg);
            answer.put("data", JSONObject.NULL);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return answer;
    }

    private Request parse(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        form(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), params, files);
        } else {
            form(new String(body, "UTF-8"), params);
        }
        return new Request(params, files, state);
    }

    private static void form(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files)
            throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes("UTF-8");
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes("UTF-8"), start);
            String headers = new String(body, start, headersEnd - start, "UTF-8");
            byte[] content = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            String name = between(headers, "; name=\"");
            String filename = between(headers, "filename=\"");
            if (filename == null) {
                params.put(name, new String(content, "UTF-8"));
            } else {
                files.put(filename, content);
            }
            at = next;
        }
    }

    private static String between(String text, String start) {
        int i = text.indexOf(start);
        return i < 0 ? null : text.substring(i + start.length(), text.indexOf('"', i + start.length()));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
