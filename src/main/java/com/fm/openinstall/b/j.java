/*
 * Runs one stats-register step for the owning d, passing the callback and 30000L to m. A non-null
 * result already supplied by d wins. Otherwise disabled stats or no network each yield an error
 * result, and only after both checks is the request sent.
 */
package com.fm.openinstall.b;

import com.fm.openinstall.a_2;

import java.util.Map;

final class j extends m {
    private d a;
    j(d d, k callback) {
        super(callback, 30000L);
        this.a = d;
    }

    @Override
    public final com.fm.openinstall.d.a a(long installTime) {
        com.fm.openinstall.d.a result = d.access$5700(this.a, installTime);

        if (result != null) {
            return result;

        } else if (!this.a.b_3.f()) {
            result = new com.fm.openinstall.d.a(com.fm.openinstall.d.b.c, com.fm.openinstall.model.Error.STATS_DISABLE);
            result.a("RegisterStatsEnabled is disable");

        } else   if (!a_2.e(this.a.h)) {
            result = new com.fm.openinstall.d.a(com.fm.openinstall.d.b.b, com.fm.openinstall.model.Error.NETWORK_NULL);
            result.a("network unavailable");

        } else {
            Map params = (Map) d.access$5900(this.a, this.a.h);
            Map header = null;

            // Posts the params built from d's h to the "stats/register" path with a null header
            // map, then hands the result's e() back to d.
            result = a_2.a(d.access$5800(this.a, "stats/register"), (Map) params, (Map) header);
            d.access$6300(this.a, result.e());
        }
        return result;
    }

}
