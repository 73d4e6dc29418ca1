/*
 * Tests the launcher screen NameActivity, and through the manifest, that every declared activity
 * starts. A name is required. With a valid login the name goes out in the update call, Backend
 * stores it, and it is saved as CNAME before ZENVETECMain_Screen opens. A wrong token clears
 * TOKEN, USERNAME and CNAME and returns to ZENVETECMainActivity. A server error keeps the screen
 * with a toast, and a CNAME saved beforehand skips straight to the main screen.
 */
package com.zenvetec.d3playing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.zenvetec.d3playing.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;

public class NameActivityTest extends AppTest {

    /**
     * Uses the package manager's launch intent, so the test follows whichever activity the
     * manifest marks as the launcher.
     */
    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static void enterName(Activity activity, String name) {
        ((EditText) activity.findViewById(R.id.number)).setText(name);
        activity.findViewById(R.id.continues).performClick();
    }

    @Test
    public void everyScreenOfTheManifestStarts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES fills activities with every activity the manifest declares. Starting each
        // one with setup fails the test if any of them throws on the way to visible.
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            start(new Intent().setClassName(context, info.name));
        }
    }

    @Test
    public void launcherAsksForAName() throws Exception {
        Activity activity = launch();
        assertEquals(NameActivity.class, activity.getClass());

        enterName(activity, "");
        assertEquals("Fill Name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nameIsSentSavedAndOpensTheMainScreen() throws Exception {
        login("alice", "alice-token");
        Activity activity = launch();

        enterName(activity, "Alice Q");
        opened(activity, ZENVETECMain_Screen.class);
        // Index 1 of a Backend user is its name, so the update call must have sent the typed name.
        assertEquals("Alice Q", Backend.users.get("alice")[1]);
        assertEquals("Alice Q", saved("CNAME"));
        assertEquals("Successfully Login !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongTokenLogsOutToTheLoginScreen() throws Exception {
        login("bob", "stale-token");
        Activity activity = launch();

        enterName(activity, "Robert");
        opened(activity, ZENVETECMainActivity.class);
        // Bob's stored name is unchanged, because Backend rejects the request before writing.
        assertEquals("Bob", Backend.users.get("bob")[1]);
        // The concatenation equals "" only when all three values are empty, that is, removed or
        // never set.
        assertEquals("", saved("TOKEN") + saved("USERNAME") + saved("CNAME"));
        assertEquals("Token Did Not Match", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorIsShownAndTheScreenStays() throws Exception {
        login("alice", "alice-token");
        // The failure is set before launch, so the very first /update request fails.
        serverError("/update");
        Activity activity = launch();

        enterName(activity, "Alice Q");
        assertEquals("Unexpected error occurred.", await(ShadowToast::getTextOfLatestToast));
        // After the failure the spinner must be hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals("", saved("CNAME"));
    }

    @Test
    public void savedNameSkipsToTheMainScreen() throws Exception {
        // With a name already saved, the launcher forwards at once without any server call being
        // needed.
        ShareprefManager.setExamData("CNAME", "Alice", RuntimeEnvironment.getApplication());
        opened(launch(), ZENVETECMain_Screen.class);
    }
}
