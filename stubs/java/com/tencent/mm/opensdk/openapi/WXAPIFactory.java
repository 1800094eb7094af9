// Stand-in for the WeChat open SDK (not the real SDK): the WeChat app is absent, so a request cannot be
// sent (sendReq answers false) and no payment is made: the order stays unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // appId is ignored: this answers true without registering anything with WeChat.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
