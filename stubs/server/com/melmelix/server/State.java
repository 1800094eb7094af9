/*
 * find, get and where hand back the live rows themselves rather than copies, so a handler's set on
 * a found row changes the table directly. Every match compares values as text. insert gives a new
 * row the text of one more than the largest number already in its id field.
 */
package com.melmelix.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in's in-memory data: named tables of JSON rows, seeded from one file per job area
 * (seed/&lt;area&gt;.json, an object of table name to rows; the tables of all files are merged), plus the
 * SMS codes sent per phone. Field names follow the app's beans, so rows can be answered as they are.
 */
public final class State {

    /** The seed files, one per job area, under com/melmelix/server/seed/. */
    static final String[] SEEDS = {"account", "home", "guides", "routes", "orders", "shop", "wallet", "messages"};
    private static final String SEED_DIR = "com/melmelix/server/seed/";

    private final Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, String> sent = new HashMap<String, String>();
    private final Random random = new Random();
    private int serial = 1000;

    /** A state filled from the seed files. */
    public static State seeded() throws IOException {
        State state = new State();
        for (String area : SEEDS) {
            try {
                JSONObject seed = new JSONObject(dated(read(area)));
                for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
                    String table = it.next();
                    JSONArray rows = seed.getJSONArray(table);
                    for (int i = 0; i < rows.length(); i++) {
                        state.table(table).add(rows.getJSONObject(i));
                    }
                }
            } catch (JSONException e) {
                throw new IOException("seed/" + area + ".json: " + e.getMessage(), e);
            }
        }
        return state;
    }

    /** Seed text with each "{today}", "{today+N}" or "{today-N}" replaced by that date, yyyy-MM-dd. */
    static String dated(String text) {
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", "")));
            m.appendReplacement(out, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String read(String area) throws IOException {
        InputStream in = State.class.getClassLoader().getResourceAsStream(SEED_DIR + area + ".json");
        if (in == null) {
            in = new FileInputStream(new File(System.getProperty("user.dir"), "stubs/server/" + SEED_DIR + area + ".json"));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    public List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<JSONObject>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose key has the value (compared as text), or null. */
    public JSONObject find(String table, String key, Object value) {
        for (JSONObject row : table(table)) {
            if (row.optString(key).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The row whose key has the value, or a failure with the message. */
    public JSONObject get(String table, String key, Object value, String missing) {
        JSONObject row = find(table, key, value);
        if (row == null) {
            throw new Fail(missing);
        }
        return row;
    }

    /** All rows whose key has the value (compared as text). */
    public List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject row : table(table)) {
            if (row.optString(key).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** Adds the row with the next number in its id field, and returns it. */
    public JSONObject insert(String table, String idKey, JSONObject row) {
        int max = 0;
        for (JSONObject r : table(table)) {
            max = Math.max(max, r.optInt(idKey));
        }
        set(row, idKey, String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    /** A new serial number for order and payment numbers. */
    public String serial(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++serial);
    }

    /** Sends (stores) a new six-digit code for the phone and returns it. */
    public String sendCode(String phone) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        sent.put(phone, code);
        return code;
    }

    /** The last code sent to the phone (also after it was used), or null. */
    public String lastCode(String phone) {
        return sent.get(phone);
    }

    /** True when the code is the last one sent to the phone; a matching code is used up. */
    public boolean takeCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** A new UnionPay trade number. */
    public String nextTradeNumber() {
        return serial("tn");
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // JSON helpers without checked exceptions.

    /** An object from key, value, key, value, ... */
    public static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            set(o, (String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** A copy of the row's keys (a missing key is copied as ""). */
    public static JSONObject pick(JSONObject row, String... keys) {
        JSONObject o = new JSONObject();
        for (String key : keys) {
            set(o, key, row.has(key) ? row.opt(key) : "");
        }
        return o;
    }

    /** A copy of the whole row. */
    public static JSONObject copy(JSONObject row) {
        try {
            return new JSONObject(row.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(JSONObject row, String key, Object value) {
        try {
            row.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    public static JSONArray array(Collection<?> items) {
        JSONArray a = new JSONArray();
        for (Object item : items) {
            a.put(item);
        }
        return a;
    }

    /** The row's value as a number (0 when it is none). */
    public static double num(JSONObject row, String key) {
        try {
            return Double.parseDouble(row.optString(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A money amount as text with two decimals. */
    public static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
