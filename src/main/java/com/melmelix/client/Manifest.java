/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.melmelix.client;

//推送权限
public final class Manifest {
    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.melmelix.client.permission.JPUSH_MESSAGE";
    }
}
