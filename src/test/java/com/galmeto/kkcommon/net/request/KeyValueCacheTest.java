/*
 * Checks that the shared cache keeps 100 entries and drops the least recently used. Reading key0
 * makes key1 the oldest, so adding key100 evicts key1 but keeps key0.
 */
package com.galmeto.kkcommon.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class KeyValueCacheTest {
    @Test
    public void keepsTheHundredLastUsed() {
        for (int i = 0; i < 100; i++) {
            KeyValueCache.INSTANCE.put2("key" + i, "value" + i);
        }
        assertEquals("value0", KeyValueCache.INSTANCE.get("key0"));
        KeyValueCache.INSTANCE.put2("key100", "value100");
        assertNull(KeyValueCache.INSTANCE.get("key1"));
        assertEquals("value0", KeyValueCache.INSTANCE.get("key0"));
        assertEquals("value100", KeyValueCache.INSTANCE.get("key100"));
    }
}
