/*
 * Tests the biomatric screen's two ways to log in. One compares a typed MPIN with the value saved
 * under "mpin"; the other goes through the biometric prompt, and both open ZENVETECMain_Screen.
 * The screen's forgot-MPIN link opens activity_mpin. Without biometric hardware, the fingerprint
 * image is disabled and a toast explains why.
 */
package com.zenvetec.d3playing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.hardware.biometrics.BiometricManager;
import android.widget.EditText;

import com.zenvetec.d3playing.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

public class BiomatricTest extends AppTest {

    private static biomatric start() {
        return Robolectric.buildActivity(biomatric.class).setup().get();
    }

    @Test
    public void mpinLogsInOnlyWhenItIsTheSavedOne() throws Exception {
        // The saved MPIN that typed values are compared with.
        ShareprefManager.setExamData("mpin", "2468", RuntimeEnvironment.getApplication());
        biomatric activity = start();
        EditText mpin = activity.findViewById(R.id.etMpin);

        // An empty field is rejected first and then a wrong MPIN, each only with a toast. The next
        // started intent must therefore come from the correct MPIN.
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter MPIN", ShadowToast.getTextOfLatestToast());
        mpin.setText("1357");
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter correct mpin", ShadowToast.getTextOfLatestToast());
        mpin.setText("2468");
        activity.findViewById(R.id.btnLogin).performClick();
        opened(activity, ZENVETECMain_Screen.class);

        // opened already consumed the main-screen intent above, so it now sees the intent this tap
        // starts.
        activity.findViewById(R.id.tvForgotMpin).performClick();
        opened(activity, activity_mpin.class);
    }

    @Test
    public void fingerprintIsOffWithoutBiometricHardware() {
        // The shadow is told before the activity is built that authentication is impossible,
        // because the toast is checked right after setup.
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
        biomatric activity = start();

        assertEquals("No biometric hardware available", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.imgFingerprint).isEnabled());
    }

    @Test
    public void fingerprintLogsInThroughTheBiometricPrompt() throws Exception {
        biomatric activity = start();

        activity.findViewById(R.id.imgFingerprint).performClick();
        // The prompt may appear later, so await idles the looper until Robolectric records it.
        // Authenticating that session then runs the screen's success callback.
        assertNotNull(await(ShadowBiometricPrompt::getCurrentPrompt));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        opened(activity, ZENVETECMain_Screen.class);
    }
}
