/*
 * Adapts each older callback interface to one ApiClient call, and picks the ApiClient callback
 * kind that parses the data as the caller needs. Every method returns at once, and the result
 * arrives later through the callback. No state is kept between calls; the context is used only for
 * the failure toast.
 */
package com.melmelix.client.Common;

import android.content.Context;
import android.widget.Toast;

import com.melmelix.client.util.ApiClient;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The older version's request helper; it hands every call on to {@link ApiClient} and reads the same
 * envelope {"ret", "msg", "data"}. Success callbacks get {@code data} (as text, as an object — the
 * whole envelope when data is no object — or as an array); callbacks with an error hook get the
 * server's msg or the error text, and for those without one the message is shown as a toast.
 */
public class CommonRequest {

    /**
     * doSomeThing may throw; the exception passes into ApiClient's doSuccess, which declares
     * throws Exception.
     */
    public interface JsonStringWholeCallBack {
        void doSomeThing(String data) throws Exception;

        void doError(String error);
    }

    public interface JsonStringCallBack {
        void doSomeThing(String data) throws Exception;
    }

    public interface JsonObjectCallBack {
        void doSomeThing(JSONObject data);
    }

    public interface JsonArrayCallBack {
        void doSomeThing(JSONArray data);
    }

    /**
     * doFailure gets a business failure (the server's msg), doError a call that got no answer.
     */
    public interface OnResponseCallBack {
        void doSuccess(String data) throws Exception;

        void doFailure(String message);

        void doError(String error);
    }

    /**
     * Both outcomes go to the caller. A failure message reaches doError, and no toast is shown.
     */
    public static void getJsonStringDatasDatas(Context context, boolean showLoading, Map<String, String> params,
                                               final JsonStringWholeCallBack callBack) {
        ApiClient.request(context, showLoading, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String data) throws Exception {
                callBack.doSomeThing(data);
            }

            @Override
            public void doFailure(String message) {
                callBack.doError(message);
            }
        });
    }

    /**
     * The overload is chosen by the callback's static type. An object implementing both
     * JsonStringCallBack and JsonStringWholeCallBack makes the call ambiguous and fails to
     * compile.
     */
    public static void getJsonStringDatasDatas(Context context, boolean showLoading, Map<String, String> params,
                                               JsonStringCallBack callBack) {
        getJsonStringDatas(context, showLoading, params, callBack);
    }

    /**
     * Failures only show a toast; the callback is never called in that case.
     */
    public static void getJsonStringDatas(final Context context, boolean showLoading, Map<String, String> params,
                                          final JsonStringCallBack callBack) {
        ApiClient.request(context, showLoading, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String data) throws Exception {
                callBack.doSomeThing(data);
            }

            @Override
            public void doFailure(String message) {
                toast(context, message);
            }
        });
    }

    /**
     * ObjectCallback decides how a non-object data field is handed over. As the class comment
     * says, the whole envelope is passed in that case.
     */
    public static void getJsonObjectDatas(final Context context, boolean showLoading, Map<String, String> params,
                                          final JsonObjectCallBack callBack) {
        ApiClient.request(context, showLoading, params, new ApiClient.ObjectCallback() {
            @Override
            public void doSuccess(JSONObject data) {
                callBack.doSomeThing(data);
            }

            @Override
            public void doFailure(String message) {
                toast(context, message);
            }
        });
    }

    public static void getJsonArrayDatas(final Context context, boolean showLoading, Map<String, String> params,
                                         final JsonArrayCallBack callBack) {
        ApiClient.request(context, showLoading, params, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray data) {
                callBack.doSomeThing(data);
            }

            @Override
            public void doFailure(String message) {
                toast(context, message);
            }
        });
    }

    /**
     * This is the only method that uses ApiClient.send and reads the raw envelope itself.
     */
    public static void getJsonStringData(Context context, boolean showLoading, Map<String, String> params,
                                         final OnResponseCallBack callBack) {
        ApiClient.send(context, showLoading, params, new ApiClient.Answer() {
            @Override
            public void success(JSONObject envelope) throws Exception {
                // opt returns null when "data" is missing, which is treated the same as JSON null.
                // Both become "". Anything else is turned into text: {"a":1} becomes "{"a":1}", 5
                // becomes "5", and a string stays as it is.
                Object data = envelope.opt("data");
                callBack.doSuccess(data == null || data == JSONObject.NULL ? "" : data.toString());
            }

            @Override
            public void failure(String message, boolean answered) {
                // answered tells an error message from the server apart from a call that got no
                // reply. This decides whether doFailure or doError is called.
                if (answered) {
                    callBack.doFailure(message);
                } else {
                    callBack.doError(message);
                }
            }
        });
    }

    /**
     * The application context is used, so the toast does not keep hold of the activity that was
     * passed in.
     */
    private static void toast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
