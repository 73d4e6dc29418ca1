package com.zenvetec.d3playing;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.Backend;

public class ChartTest extends AppTest {

    @Test
    public void everyGameShowsItsResult() throws Exception {
        login("alice", "alice-token");
        chartsss activity = Robolectric.buildActivity(chartsss.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        await(list::getAdapter);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(Backend.games.size(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(Backend.games.get(i)[0], ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
            assertEquals(Backend.games.get(i)[1], ((TextView) list.getChildAt(i).findViewById(R.id.result)).getText().toString());
        }
    }
}
