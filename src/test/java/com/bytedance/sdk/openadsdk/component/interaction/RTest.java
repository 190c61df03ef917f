/*
 * Runs ResourceIds.openAll on this package's R under Robolectric, so every constant must resolve
 * and load, and there must be exactly 519.
 */
package com.bytedance.sdk.openadsdk.component.interaction;

import static org.junit.Assert.assertEquals;

import d.ResourceIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void everyIdOpensItsResource() throws Exception {
        assertEquals(519, ResourceIds.openAll(R.class));
    }
}
