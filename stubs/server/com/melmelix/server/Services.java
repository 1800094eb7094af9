package com.melmelix.server;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry of service handlers, by the "service" name the app sends. Each job area registers
 * its handlers in its own class (AccountServices, HomeServices, ...) and seeds its tables from its
 * own seed file; a later area adds a class with a static register() to {@link #AREAS}, and any
 * handler can be replaced by registering its name again, e.g.
 * {@code Services.register("Client_Login.go", AccountServices::login)}.
 */
public final class Services {

    /** Computes one answer's data (a JSONObject, JSONArray, String or null) or throws {@link Fail}. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final Runnable[] AREAS = {
            AccountServices::register, HomeServices::register, GuideServices::register, RouteServices::register,
            OrderServices::register, ShopServices::register, WalletServices::register, MessageServices::register,
            SettingsServices::register,
    };

    private static final Map<String, Handler> HANDLERS = new HashMap<String, Handler>();
    private static boolean loaded;

    private Services() {
    }

    public static synchronized void register(String service, Handler handler) {
        load();
        HANDLERS.put(service, handler);
    }

    public static synchronized Handler get(String service) {
        load();
        return HANDLERS.get(service);
    }

    private static void load() {
        if (!loaded) {
            loaded = true;
            for (Runnable area : AREAS) {
                area.run();
            }
        }
    }
}
