package com.melmelix.client.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.melmelix.client.util2.UserUtils;
import com.melmelix.client.view.weight.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's client for its one backend (Common.CommonRequest hands on to it).
 *
 * Each call POSTs the caller's form parameters (a "service" name and its fields, plus the stored
 * member_id and token when the caller leaves them out) to {@link ApiConfig#baseUrl} off the main
 * thread. The server answers with one JSON envelope:
 * <pre>{"ret": 200, "msg": "text", "data": object | array | string | null}</pre>
 * ret 200 is success and the callback gets {@code data}: a StringCallback gets it as text (a string
 * as it is, an object or array as its JSON text, null as ""); an ObjectCallback gets it when it is
 * an object, else the whole envelope; an ArrayCallback gets it as an array (null as an empty one).
 * Any other ret is a business failure and doFailure gets {@code msg}. When no envelope arrives (the
 * server is unreachable, answers an HTTP error or no JSON) doFailure gets an error text. Callbacks
 * run on the main thread; showLoading shows the loading dialog on an Activity while the call runs.
 */
public class ApiClient {

    private static final String TAG = "ApiClient";
    public static final int RET_OK = 200;
    private static final String FORM = "application/x-www-form-urlencoded; charset=UTF-8";

    public interface StringCallback {
        void doSuccess(String data) throws Exception;

        void doFailure(String message);
    }

    public interface ResultCallback extends StringCallback {
    }

    public interface ObjectCallback {
        void doSuccess(JSONObject data) throws Exception;

        void doFailure(String message);
    }

    public interface ArrayCallback {
        void doSuccess(JSONArray data) throws Exception;

        void doFailure(String message);
    }

    /**
     * The envelope-level hook the typed callbacks and CommonRequest are built on: success gets the
     * whole envelope; failure tells a business failure (answered) from no answer at all.
     */
    public interface Answer {
        void success(JSONObject envelope) throws Exception;

        void failure(String message, boolean answered);
    }

    public static void request(Context context, boolean showLoading, Map<String, String> params, StringCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void request(Context context, boolean showLoading, Map<String, String> params, ObjectCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void request(Context context, boolean showLoading, Map<String, String> params, ArrayCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void requestObject(Context context, boolean showLoading, Map<String, String> params, ObjectCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void requestJson(Context context, boolean showLoading, Map<String, String> params, ObjectCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void postForJson(Context context, boolean showLoading, Map<String, String> params, ObjectCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void requestArray(Context context, boolean showLoading, Map<String, String> params, ArrayCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void postArrayData(Context context, boolean showLoading, Map<String, String> params, ArrayCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void requestString(Context context, boolean showLoading, Map<String, String> params, StringCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void requestData(Context context, boolean showLoading, Map<String, String> params, StringCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void post(Context context, boolean showLoading, Map<String, String> params, StringCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void postForString(Context context, boolean showLoading, Map<String, String> params, StringCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void postData(Context context, boolean showLoading, Map<String, String> params, StringCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void postRequest(Context context, boolean showLoading, Map<String, String> params, StringCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void fetch(Context context, boolean showLoading, Map<String, String> params, StringCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    public static void sendRequest(Context context, boolean showLoading, Map<String, String> params, StringCallback callback) {
        send(context, showLoading, params, answer(callback));
    }

    /**
     * Posts the parameters, with the stored session added, as a form to ApiConfig.baseUrl.
     */
    public static void send(Context context, boolean showLoading, Map<String, String> params, Answer answer) {
        StringBuilder form = new StringBuilder();
        byte[] body;
        try {
            for (Map.Entry<String, String> e : withSession(context, params).entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            body = form.toString().getBytes("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        exchange(context, showLoading, ApiConfig.baseUrl, FORM, body, answer);
    }

    /**
     * The parameters plus the logged-in member_id and token, where the caller has not set them.
     */
    public static Map<String, String> withSession(Context context, Map<String, String> params) {
        Map<String, String> all = new LinkedHashMap<String, String>(params);
        String memberId = UserUtils.getMemberId(context);
        String token = UserUtils.getToken(context);
        if (!all.containsKey("member_id") && !TextUtils.isEmpty(memberId)) {
            all.put("member_id", memberId);
        }
        if (!all.containsKey("token") && !TextUtils.isEmpty(token)) {
            all.put("token", token);
        }
        return all;
    }

    /**
     * POSTs the body to url on a worker thread and hands the parsed envelope to the answer on the
     * main thread, showing the loading dialog meanwhile when asked and the context is an Activity.
     */
    public static void exchange(Context context, boolean showLoading, final String url, final String contentType,
                                final byte[] body, final Answer answer) {
        final Dialog dialog = showLoading && context instanceof Activity && !((Activity) context).isFinishing()
                ? LoadingDialog.createLoadingDialog(context) : null;
        if (dialog != null) {
            dialog.show();
        }
        final Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject envelope = null;
                String error = null;
                try {
                    envelope = new JSONObject(post(url, contentType, body));
                } catch (IOException e) {
                    Log.w(TAG, url + ": " + e);
                    error = "网络连接失败，请稍后重试";
                } catch (JSONException e) {
                    error = "服务器返回的数据有误";
                }
                final JSONObject result = envelope;
                final String failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        deliver(result, failure, answer);
                    }
                });
            }
        }, TAG);
        worker.setDaemon(true);
        worker.start();
    }

    private static void deliver(JSONObject envelope, String error, Answer answer) {
        if (envelope == null) {
            answer.failure(error, false);
        } else if (envelope.optInt("ret") != RET_OK) {
            answer.failure(envelope.optString("msg", "请求失败"), true);
        } else {
            try {
                answer.success(envelope);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                Log.e(TAG, "callback failed on " + envelope, e);
            }
        }
    }

    private static String post(String url, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", contentType);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
            in.close();
            return text.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static Answer answer(final StringCallback callback) {
        return new Answer() {
            @Override
            public void success(JSONObject envelope) throws Exception {
                Object data = envelope.opt("data");
                callback.doSuccess(data == null || data == JSONObject.NULL ? "" : data.toString());
            }

            @Override
            public void failure(String message, boolean answered) {
                callback.doFailure(message);
            }
        };
    }

    private static Answer answer(final ObjectCallback callback) {
        return new Answer() {
            @Override
            public void success(JSONObject envelope) throws Exception {
                Object data = envelope.opt("data");
                callback.doSuccess(data instanceof JSONObject ? (JSONObject) data : envelope);
            }

            @Override
            public void failure(String message, boolean answered) {
                callback.doFailure(message);
            }
        };
    }

    private static Answer answer(final ArrayCallback callback) {
        return new Answer() {
            @Override
            public void success(JSONObject envelope) throws Exception {
                Object data = envelope.opt("data");
                if (data instanceof JSONArray) {
                    callback.doSuccess((JSONArray) data);
                } else if (data == null || data == JSONObject.NULL) {
                    callback.doSuccess(new JSONArray());
                } else {
                    callback.doFailure("服务器返回的数据有误");
                }
            }

            @Override
            public void failure(String message, boolean answered) {
                callback.doFailure(message);
            }
        };
    }
}
