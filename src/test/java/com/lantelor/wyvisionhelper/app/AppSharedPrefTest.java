/*
 * Saves a list and a model through AppSharedPref and reads them back, including through a second
 * instance. It also checks that a null value reads back as the default, and that an unset key does
 * too.
 */
package com.lantelor.wyvisionhelper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppSharedPrefTest {

    @Test
    public void keepsListsAndModelsThroughGson() {
        AppSharedPref pref = new AppSharedPref(RuntimeEnvironment.getApplication());
        pref.set(AppSharedPref.Key.SELECTED_APPPACKAGE, Arrays.asList("a.b", "c.d"));
        // A fresh instance returns the list, so the value comes from storage rather than from the
        // first instance.
        assertEquals(Arrays.asList("a.b", "c.d"), new AppSharedPref(RuntimeEnvironment.getApplication()).get(AppSharedPref.Key.SELECTED_APPPACKAGE, null));

        // The model is built from JSON keys, with is_like read back through getFavorite.
        NationalChildVPNModel model = new Gson().fromJson("{\"id\":\"7\",\"name\":\"Tokyo\",\"is_like\":1}", NationalChildVPNModel.class);
        pref.set(AppSharedPref.Key.VPN_MODEL, model);
        NationalChildVPNModel kept = pref.get(AppSharedPref.Key.VPN_MODEL, null);
        assertEquals("Tokyo", kept.getNationName());
        assertEquals(1, kept.getFavorite());

        // After storing null, get returns the given default.
        pref.set(AppSharedPref.Key.VPN_MODEL, null);
        assertNull(pref.get(AppSharedPref.Key.VPN_MODEL, null));
        // A key never set returns the default passed in, here -1.
        assertEquals(-1, (int) pref.get(AppSharedPref.Key.AUTH_NEW_VERSION, -1));
    }
}
