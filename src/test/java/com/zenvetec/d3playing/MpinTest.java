/*
 * Tests activity_mpin, where the MPIN is typed twice. Empty, mismatched and non-four-digit entries
 * are rejected by toast and start nothing. An accepted MPIN is stored by Backend and saved under
 * "mpin" before ZENVETECMain_Screen opens. A rejected one changes neither and shows the server's
 * message.
 */
package com.zenvetec.d3playing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;

public class MpinTest extends AppTest {

    private final activity_mpin activity = Robolectric.buildActivity(activity_mpin.class).setup().get();

    private void enter(String mpin, String confirmMpin) {
        ((EditText) activity.findViewById(R.id.etMpin)).setText(mpin);
        ((EditText) activity.findViewById(R.id.etMpin2)).setText(confirmMpin);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void mpinIsCheckedBeforeItIsSent() {
        enter("1234", "");
        assertEquals("Both fields are required", ShadowToast.getTextOfLatestToast());
        enter("1234", "1243");
        assertEquals("MPINs do not match", ShadowToast.getTextOfLatestToast());
        // Three digits fail the length rule even though both fields match.
        enter("123", "123");
        assertEquals("MPIN must be 4 digits", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void mpinIsSetAndOpensTheMainScreen() throws Exception {
        login("alice", "alice-token");
        enter("4321", "4321");

        opened(activity, ZENVETECMain_Screen.class);
        assertEquals("4321", Backend.users.get("alice")[2]);
        assertEquals("4321", saved("mpin"));
        assertEquals("MPIN set successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedMpinShowsTheServersMessage() throws Exception {
        login("bob", "stale-token");
        enter("4321", "4321");

        // The toast comes from the reply, so await idles the looper until a toast exists.
        assertEquals("Token Did Not Match", await(ShadowToast::getTextOfLatestToast));
        // bob's stored MPIN keeps the 1234 that Backend loaded, since Backend rejects the request
        // before changing it.
        assertEquals("1234", Backend.users.get("bob")[2]);
        assertEquals("", saved("mpin"));
    }
}
