package com.melmelix.client.http;

import java.util.Map;

/**
 * One request for {@link HttpUtil}: the service name and its form parameters.
 */
public class RequestObject {
    final String service;
    final Map<String, String> params;

    public RequestObject(String service, Map<String, String> params) {
        this.service = service;
        this.params = params;
    }
}
