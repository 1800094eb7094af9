/*
 * Checks that the order desk wires its pager and entries: four pages, the verification entry
 * starting AttestationActivity with an attestationBean extra, and the title bar menu starting
 * PublishActivity.
 */
package com.melmelix.client.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.client.bean.AttestationBean;

import org.junit.Test;

/** Joined and written screens, started from the screens that lead to them. */
public class JoinsTest extends BackendTestCase {

    /** The order desk hosts the written OptimalSingleFragment; its entries go through launcher.OrderNavigator. */
    @Test
    public void orderDeskLaunchesItsScreensThroughTheNavigator() {
        logIn("13800000002");
        OrderActivity desk = start(OrderActivity.class);
        assertEquals(4, ((ViewPager) desk.findViewById(R.id.viewPager)).getAdapter().getCount());
        desk.findViewById(R.id.rlMainRen).performClick();
        Intent attestation = nextStarted();
        assertEquals(AttestationActivity.class.getName(), attestation.getComponent().getClassName());
        // The bean is read back from the serialized extra and must carry accompany status 1 for
        // this member.
        assertEquals(1, ((AttestationBean) attestation.getSerializableExtra("attestationBean")).getAccompany_status());
        desk.findViewById(R.id.titlebar_menuTv).performClick();
        assertEquals(PublishActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
