/*
 * Collects a display name after sign-in, registers it through the UPDATE call, then moves on to
 * the main screen. A successful reply stores the name under CNAME, and that stored name makes
 * onStart skip this screen on later visits. A "Token Did Not Match" reply wipes CNAME, TOKEN and
 * USERNAME and restarts at ZENVETECMainActivity. The progress overlay is shown on each tap and
 * hidden on every outcome.
 */
package com.zenvetec.d3playing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.chaos.view.PinView;
import com.zenvetec.d3playing.api.RetrofitClient;
import com.zenvetec.d3playing.api.UpdateSendData;
import com.zenvetec.d3playing.api.api;
import com.zenvetec.d3playing.model.UpdateResponse;
import com.zenvetec.d3playing.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NameActivity extends AppCompatActivity {      // activity_name

    EditText number, email, refer;
    CardView continueButton, verfy_btn, card_login;
    RelativeLayout progress, whatsapp;
    static int i = 0;
    ProgressBar prog;
    LinearLayout first, otpviewww;
    PinView otp;
    TextView send_otp, register2, signuptxt, onee2, onee, textregister;
    String tokens = "";

    @Override
    protected void onStart() {
        // Skip to the main screen once a name has been saved
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("CNAME", this))) {
            Intent intent = new Intent(NameActivity.this, ZENVETECMain_Screen.class);
            // NEW_TASK with CLEAR_TASK empties the current task, so Back cannot return to this
            // screen; super.onStart still runs afterwards, as the platform requires.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);


        }
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);

        progress = findViewById(R.id.progress);
        number = findViewById(R.id.number);
        continueButton = findViewById(R.id.continues);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The overlay is shown before validation, so the empty branch below must hide it
                // again.
                progress.setVisibility(View.VISIBLE);

                if (number.getText().toString().isEmpty()) {
                    progress.setVisibility(View.GONE);
                    Toast.makeText(NameActivity.this, "Fill Name", Toast.LENGTH_SHORT).show();

                } else {
                    api api = RetrofitClient.getRetrofit().create(com.zenvetec.d3playing.api.api.class);
                    String token = ShareprefManager.getExamData("TOKEN",NameActivity.this);
                    String username = ShareprefManager.getExamData("USERNAME",NameActivity.this);

                    // The request carries username, token, the subdomain string resource and the
                    // entered name; the remaining fifteen arguments are sent as empty strings.
                    Call<UpdateResponse> call = api.UPDATE(new UpdateSendData
                            (username, token, getString(R.string.subdomain), number.getText().toString(), "",
                                    "", "","", "", "", "",
                                    "", "", "", "", "", "", "", ""));

                    call.enqueue(new Callback<UpdateResponse>() {
                        @Override
                        public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                            // A null body covers replies Retrofit could not turn into an
                            // UpdateResponse, such as non-2xx HTTP statuses, and is reported only
                            // with a generic message.
                            if(response.body() == null){
                                Toast.makeText(NameActivity.this, "Unexpected error occurred.", Toast.LENGTH_SHORT).show();
                            }else if(response.body().isStatus()){
                                // The name is read from the field again when the reply arrives, so
                                // whatever it holds then is what gets stored; a non-empty value
                                // here lets onStart skip this screen next time.
                                ShareprefManager.setExamData("CNAME", number.getText().toString(),NameActivity.this);

                                Toast.makeText(NameActivity.this, "Successfully Login !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(NameActivity.this, ZENVETECMain_Screen.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                            }else{


                                // Only this exact message triggers a sign-out; any other failure
                                // message is just shown, and the user stays here.
                                if(response.body().getMessage().equals("Token Did Not Match")){

                                    Intent intent  =new Intent(NameActivity.this,ZENVETECMainActivity.class);
                                    // Setting CNAME to an empty string means onStart no longer
                                    // skips ahead, and the emptied TOKEN and USERNAME are what any
                                    // later request will send.
                                    ShareprefManager.setExamData("CNAME", "",NameActivity.this);
                                    ShareprefManager.setExamData("TOKEN", "",NameActivity.this);
                                    ShareprefManager.setExamData("USERNAME", "",NameActivity.this);

                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                                // Shown for every reply with a false status, including the token
                                // mismatch case after its redirect has started.
                                Toast.makeText(NameActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            }

                            // Runs after all three branches, so the overlay never stays up once a
                            // reply arrives.
                            progress.setVisibility(View.GONE);

                        }

                        @Override
                        public void onFailure(Call<UpdateResponse> call, Throwable t) {
                            // Network and conversion failures land here; the throwable's own
                            // message is shown and the overlay is hidden.
                            Toast.makeText(NameActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            progress.setVisibility(View.GONE);

                        }
                    });
                }
            }
        });
    }
}
