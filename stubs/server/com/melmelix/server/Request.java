package com.melmelix.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One call to the stand-in: its parameters (form, multipart fields and query), uploaded files by
 * name, and the state it is answered from.
 */
public final class Request {

    /** Rows per page of a list, when the call sends no page size. */
    public static final int PAGE_SIZE = 10;

    public final Map<String, String> params;
    public final Map<String, byte[]> files;
    public final State state;

    Request(Map<String, String> params, Map<String, byte[]> files, State state) {
        this.params = params;
        this.files = files;
        this.state = state;
    }

    /** The parameter, or "" when it is not sent. */
    public String str(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    public boolean has(String name) {
        return !str(name).isEmpty();
    }

    /** The parameter, or a failure with the message when it is empty. */
    public String need(String name, String missing) {
        String value = str(name);
        if (value.isEmpty()) {
            throw new Fail(missing);
        }
        return value;
    }

    public int num(String name, int otherwise) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public double dbl(String name, double otherwise) {
        try {
            return Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The logged-in member: member_id and token must match a user; else a 401 failure. */
    public JSONObject user() {
        JSONObject user = userOrNull();
        if (user == null) {
            throw new Fail(401, "请先登录");
        }
        return user;
    }

    /** The logged-in member, or null when member_id and token match no user. */
    public JSONObject userOrNull() {
        JSONObject user = state.find("users", "member_id", str("member_id"));
        if (user == null || !has("token") || !str("token").equals(user.optString("token"))) {
            return null;
        }
        return user;
    }

    /** The rows of the page asked for by "page" (from 1; 0 counts as 1) and "pagesize". */
    public <T> List<T> page(List<T> rows) {
        int size = num("pagesize", PAGE_SIZE);
        int from = (Math.max(num("page", 1), 1) - 1) * size;
        return from >= rows.size() ? new ArrayList<T>()
                : new ArrayList<T>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
