/*
 * Base class for the app's Robolectric tests. Before the first test it starts the Backend server
 * on RetrofitClient's port; it also provides helpers that fake a login in SharedPreferences, force
 * HTTP 500 replies, wait for asynchronous results and follow started activities. The server is
 * static and is never stopped, so all test classes share its users and games. Paths made to fail
 * are recorded in failing and removed after each test, so one test's failures do not leak into the
 * next.
 */
package com.zenvetec.d3playing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenvetec.d3playing.api.RetrofitClient;
import com.zenvetec.d3playing.storage.ShareprefManager;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Backend;

/** Starts the backend's stand-in once, where RetrofitClient looks for it, and logs in as a login would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static HttpServer backend;
    private static final List<String> failing = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Binding the same port a second time would throw, so only the first test starts the
        // server.
        if (backend == null) {
            backend = Backend.start(URI.create(RetrofitClient.BASE_URL).getPort());
        }
    }

    /** Until the test ends, the backend answers a path with an HTTP error and no body, as a failing server would. */
    static void serverError(String path) {
        // HttpServer matches the longest path prefix, so this context takes over only this path
        // from Backend's "/" handler. Registering the same path twice in one test throws.
        backend.createContext(path, exchange -> {
            // A response length of -1 means no body is sent.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.add(path);
    }

    @After
    public void mendBackend() {
        // Once the context is removed, requests to that path fall back to the "/" handler.
        failing.forEach(backend::removeContext);
        failing.clear();
    }

    /**
     * Saves the username and token that the app sends with its requests. Backend accepts a request
     * only when this pair matches one of its users.
     */
    static void login(String username, String token) {
        ShareprefManager.setExamData("USERNAME", username, RuntimeEnvironment.getApplication());
        ShareprefManager.setExamData("TOKEN", token, RuntimeEnvironment.getApplication());
    }

    /**
     * Returns "" for a key that was never set or was cleared, which tests use to check that
     * nothing was saved.
     */
    static String saved(String key) {
        return ShareprefManager.getExamData(key, RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the answer of a real call is there, for five seconds at most. */
    static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = answer.get();
        // Allows 500 rounds of 10 ms, which gives the five-second limit. Each round idles the main
        // looper, where RetrofitClient posts its callbacks, so a reply can reach the activity. A
        // supplier that is still null after the last round makes await return null.
        for (int i = 0; i < 500 && value == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            value = answer.get();
        }
        return value;
    }

    /** Starts the screen that an intent names, as the app would. */
    static Activity start(Intent intent) throws Exception {
        // Loads the activity class named by the intent's explicit component. setup() takes it
        // through create, start, resume and visible.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    static Intent opened(Activity activity, Class<? extends Activity> screen) throws InterruptedException {
        // getNextStartedActivity consumes the intent it returns, so successive calls check
        // successive starts. The returned intent lets callers read its extras or start the screen.
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
