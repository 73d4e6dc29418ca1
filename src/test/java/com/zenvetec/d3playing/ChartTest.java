/*
 * Tests chartsss, which loads games through the dashboard call. Every game Backend serves must
 * become a row showing its name and result, in Backend's order. The progress spinner must be
 * hidden in every outcome: a loaded list, an empty list, a rejected token or a server error.
 */
package com.zenvetec.d3playing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;

public class ChartTest extends AppTest {

    @Test
    public void everyGameShowsItsResult() throws Exception {
        login("alice", "alice-token");
        chartsss activity = Robolectric.buildActivity(chartsss.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // A non-null adapter is taken as the sign that the dashboard reply has been handled.
        await(list::getAdapter);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        // The list is measured and laid out by hand at 1000 by 2000 pixels. The height must fit
        // every row, or RecyclerView creates fewer children than there are games.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(Backend.games.size(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(Backend.games.get(i)[0], ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
            assertEquals(Backend.games.get(i)[1], ((TextView) list.getChildAt(i).findViewById(R.id.result)).getText().toString());
        }
    }

    private static void spinnerStops() throws Exception {
        View progress = Robolectric.buildActivity(chartsss.class).setup().get().findViewById(R.id.progress);
        // The lambda returns null while the spinner is visible, so await keeps idling. If the
        // spinner never reaches GONE, await returns null after five seconds and the assert fails.
        assertNotNull(await(() -> progress.getVisibility() == View.GONE ? true : null));
    }

    @Test
    public void spinnerStopsWithNoGamesARefusalOrAServerError() throws Exception {
        login("alice", "alice-token");
        // Backend.games is shared by every test in the JVM, so it is copied here and restored in
        // finally even when the assert fails.
        List<String[]> games = new ArrayList<>(Backend.games);
        Backend.games.clear();
        try {
            spinnerStops();
        } finally {
            Backend.games.addAll(games);
        }

        // The token does not match alice's, so Backend replies with status false and its message,
        // which the screen shows as a toast.
        login("alice", "stale-token");
        spinnerStops();
        assertEquals("Token Did Not Match", ShadowToast.getTextOfLatestToast());

        login("alice", "alice-token");
        // The 500 reply has no body, and the screen responds to it with a generic toast.
        serverError("/dashboard");
        spinnerStops();
        assertEquals("Unexpected error occurred.", ShadowToast.getTextOfLatestToast());
    }
}
