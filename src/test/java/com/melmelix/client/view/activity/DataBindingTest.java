/*
 * Checks that DiscountsNewActivity's data binding, read from its private binding field, points at
 * the very views on screen: the content root, the included title bar's title and back button, and
 * the recycler inside its refresh layout.
 */
package com.melmelix.client.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.melmelix.client.BackendTestCase;
import com.melmelix.client.R;
import com.melmelix.client.databinding.ActivitySystemNewBinding;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** A screen whose content comes from DataBindingUtil, found through its binding's fields. */
public class DataBindingTest extends BackendTestCase {

    /** The included title bar has its own binding over the shown views; a "binding_N" tag fills its slot. */
    @Test
    public void bindingHoldsTheContentItsIncludedTitleBarAndTaggedViews() {
        DiscountsNewActivity screen = start(DiscountsNewActivity.class);
        // ReflectionHelpers reads the field by name, so renaming it breaks this test.
        ActivitySystemNewBinding binding = ReflectionHelpers.getField(screen, "binding");
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertSame(content.getChildAt(0), binding.getRoot());
        assertSame(screen.findViewById(R.id.titlebar_titleTv), binding.layoutTitlebar.titlebarTitle);
        assertEquals("优惠消息", binding.layoutTitlebar.titlebarTitle.getText().toString());
        assertSame(binding.pullToRefreshLayout, binding.recyclerView.getParent());
        assertSame(screen.findViewById(R.id.recyclerView), binding.recyclerView);
        // The back button reached through the nested binding must finish the screen.
        binding.layoutTitlebar.titlebarMenuBack.performClick();
        assertTrue(screen.isFinishing());
    }
}
