/*
 * Loads the dashboard game list from the server and shows it as a vertical list through the
 * GameResult adapter. One Dashboard request goes out in onCreate with the stored USERNAME and
 * TOKEN, and the progress overlay is hidden as soon as any reply or failure arrives. The list is
 * set up only when the reply has a true status and a non-empty game list; otherwise the screen
 * stays empty, with a toast for errors.
 */
package com.zenvetec.d3playing;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.d3playing.ZENVETECAdapter.GameResult;
import com.zenvetec.d3playing.api.RetrofitClient;
import com.zenvetec.d3playing.model.Basic_SendData;
import com.zenvetec.d3playing.model.DashboardGame;
import com.zenvetec.d3playing.model.DashboardResponse;
import com.zenvetec.d3playing.storage.ShareprefManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class chartsss extends AppCompatActivity {   //  activity_chartsss

    RelativeLayout progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chartsss);


        com.zenvetec.d3playing.api.api api = RetrofitClient.getRetrofit().create(com.zenvetec.d3playing.api.api.class);
        progressBar = findViewById(R.id.progress);


        ImageView backButton = findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow behaves like the system Back button and simply leaves this
                // screen.
                onBackPressed();
            }
        });

        String token = ShareprefManager.getExamData("TOKEN", this);
        String username = ShareprefManager.getExamData("USERNAME", this);

        // The arguments are username, token and the subdomain string resource; the last two are
        // sent empty.
        Call<DashboardResponse> call = api.Dashboard(new Basic_SendData(username, token, getString(R.string.subdomain), "", ""));


        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                // Hiding the overlay first covers every branch, so the later GONE calls change
                // nothing.
                progressBar.setVisibility(View.GONE);
                if (response.body() == null) {
                    Toast.makeText(chartsss.this, "Unexpected error occurred.", Toast.LENGTH_SHORT).show();
                } else if (response.body().isStatus()) {

                    RecyclerView recyclerView = findViewById(R.id.recycler_view);

                    LinearLayoutManager layoutManager
                            = new LinearLayoutManager(chartsss.this);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    Log.d("ccccccccccccccccc", "aaaaaaaaaaaaaaaaa");

                    List<DashboardGame> games = response.body().getGame();


                    // A null list and an empty list both leave the RecyclerView without an
                    // adapter, so nothing is shown and no message appears.
                    if (games!=null){
                        if(games.size()>0){
                            // The adapter receives the base context rather than the activity.
                            GameResult adapter = new GameResult(getBaseContext(), games);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            // Fixed size tells the RecyclerView that item changes will not alter
                            // its own dimensions, which saves relayouts of the list view itself.
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());

                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    // A false status shows the server's message and leaves the list unset.
                    Toast.makeText(chartsss.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Every failure, including a reply that cannot be parsed, is reported as no
                // connection.
                Toast.makeText(chartsss.this, "No Internet connection", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
