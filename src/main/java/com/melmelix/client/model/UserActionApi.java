/*
 * Static helpers for one-shot user actions on the server: adding or removing a collected item,
 * following or unfollowing a member, and ending or cancelling an order. Each builds a parameter
 * map with a service name and sends it through ApiClient with the caller's context. The collect
 * and follow calls show the server's reply or error as a toast. The order calls show nothing and
 * leave both outcomes to the ActionCallback.
 */
package com.melmelix.client.model;

import android.content.Context;

import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.ToastUtils;
import com.melmelix.client.util2.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class UserActionApi {

    /**
     * Callback for the collect and order helpers. doSuccess receives the server's response text
     * and may throw JSONException, which the wrapping ApiClient callbacks here let propagate.
     */
    public interface ActionCallback {
        void doSuccess(String message) throws JSONException;
        void doFailure(String message);
    }

    public static String hdCode = "hd";
    public static String ywCode = "yw";
    public static String spCode = "sp";

    /**
     * Sends the item id and type to Client_Collect.addCollect; the response text is shown as a
     * toast and then handed to callback.doSuccess. On failure only the toast is shown and
     * callback.doFailure is not called, so callers hear only about success.
     */
    public static void addCollect(
            final Context context,
            String type,
            String id,
            final ActionCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("type", type);
        params.put("service", "Client_Collect.addCollect");
        ApiClient.request(context, true, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String response) throws JSONException {
                ToastUtils.showToast(context, response);
                callback.doSuccess(response);
            }

            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(context, message);
            }

        });
    }

    /**
     * Same flow as addCollect against the delOne service: success shows a toast and calls back,
     * while failure only shows a toast.
     */
    public static void deleteCollect(
            final Context context,
            String type,
            String id,
            final ActionCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("type", type);
        params.put("service", "Client_Collect.delOne");
        ApiClient.request(context, true, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String response) throws JSONException {
                ToastUtils.showToast(context, response);
                callback.doSuccess(response);
            }

            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(context, message);
            }

        });
    }

    /**
     * Follows the member with the given id; both outcomes end in a toast, and nothing is returned
     * to the caller.
     */
    public static void addFocus(final Context context, String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("target_member_id", id);
        params.put("service", "Public_Chat.addFocus");
        ApiClient.request(context, true, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String response) {
                ToastUtils.showToast(context, response);
            }

            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(context, message);
            }

        });
    }

    public static void removeFocus(final Context context, final String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Public_Chat.delteFocus");
        params.put("target_member_id", id);
        // Unlike addFocus, this also sends the member id that the login flows store in UserUtils.
        params.put("member_id", UserUtils.getMemberId(context));
        ApiClient.request(context, true, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String response) {
                ToastUtils.showToast(context, response);
            }

            @Override
            public void doFailure(String message) {
                ToastUtils.showToast(context, message);
            }

        });
    }

    /**
     * Ends the order with the given id. Success and failure both go straight to callback with no
     * toast, so callback must not be null.
     */
    public static void endOrder(final Context context, String id, final ActionCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Find_Order.endOrder");
        params.put("order_id", id);
        ApiClient.request(context, true, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String response) throws JSONException {
                callback.doSuccess(response);
            }

            @Override
            public void doFailure(String message) {
                callback.doFailure(message);
            }

        });
    }

    /**
     * Same as endOrder against the cancelOrder service: there is no toast, and both outcomes are
     * passed to callback.
     */
    public static void cancelOrder(final Context context, String id, final ActionCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Find_Order.cancelOrder");
        params.put("order_id", id);
        ApiClient.request(context, true, params, new ApiClient.StringCallback() {
            @Override
            public void doSuccess(String response) throws JSONException {
                callback.doSuccess(response);
            }

            @Override
            public void doFailure(String message) {
                callback.doFailure(message);
            }

        });
    }

}
