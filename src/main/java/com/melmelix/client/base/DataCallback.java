/*
 * Delivers a list of strings on success, or a failure without detail.
 */
package com.melmelix.client.base;

import java.util.List;

public interface DataCallback {
    void onSuccess(List<String> datas);

    void onError();
}
