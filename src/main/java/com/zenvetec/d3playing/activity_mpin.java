/*
 * Lets the user choose a four-character MPIN by entering it twice, validates the pair locally,
 * then registers it with the server through mpins using the stored TOKEN and USERNAME. The value
 * is saved locally under "mpin" only after the server reports success, and the biomatric screen
 * compares logins against that value. The user then lands on the main screen in a cleared task.
 */
package com.zenvetec.d3playing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvetec.d3playing.api.RetrofitClient;
import com.zenvetec.d3playing.api.api;
import com.zenvetec.d3playing.model.mpinResponse;
import com.zenvetec.d3playing.model.mpinsenddata;
import com.zenvetec.d3playing.storage.ShareprefManager;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class activity_mpin extends AppCompatActivity {   //activity_mpin

    private EditText etMpin,etMpin2;
    private Button btnLogin;
    private CircleImageView logoImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpin);

        // Initialize UI elements
        etMpin = findViewById(R.id.etMpin);
        etMpin2 = findViewById(R.id.etMpin2);
        btnLogin = findViewById(R.id.btnLogin);
        logoImage = findViewById(R.id.logoImage);

        // Set a click listener on the login button
        btnLogin.setOnClickListener(v -> {
            // Both entries are trimmed, so surrounding spaces are neither counted toward the
            // length nor compared.
            String mpin = etMpin.getText().toString().trim();
            String confirmMpin = etMpin2.getText().toString().trim();

            // validateMPIN shows its own toast on failure, so the listener only needs to return.
            if (!validateMPIN(mpin, confirmMpin)) {
                return;
            }

            // MPIN is valid; save it and navigate to the main screen
            saveMPIN(mpin, confirmMpin);
        });
    }

    // Function to validate MPIN input
    private boolean validateMPIN(String mpin, String confirmMpin) {
        if (TextUtils.isEmpty(mpin) || TextUtils.isEmpty(confirmMpin)) {
            Toast.makeText(this, "Both fields are required", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The check order decides which message appears: "12345" typed twice passes the empty and
        // match checks and fails only on length, while "1234" and "1235" stop here at the
        // mismatch.
        if (!mpin.equals(confirmMpin)) {
            Toast.makeText(this, "MPINs do not match", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Both strings are already equal at this point, so checking the length of one covers both.
        if (mpin.length() != 4) {
            Toast.makeText(this, "MPIN must be 4 digits", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    // Function to save the MPIN and navigate to the main screen
    private void saveMPIN(String mpin, String confirmMpin) {

        String token=ShareprefManager.getExamData("TOKEN",activity_mpin.this);
        String username= ShareprefManager.getExamData("USERNAME",activity_mpin.this);

        api apis = RetrofitClient.getRetrofit().create(com.zenvetec.d3playing.api.api.class);
        // confirmMpin is sent; after validation it equals mpin, so either would give the same
        // request.
        Call<mpinResponse> call = apis.mpins(new mpinsenddata(token,username,confirmMpin));

        call.enqueue(new Callback<mpinResponse>() {
            @Override
            public void onResponse(Call<mpinResponse> call, Response<mpinResponse> response) {
                if (response.body() != null) {
                    // The local copy is written only when the server has accepted the value, which
                    // keeps the two in step.
                    if (response.body().getStatus()) {
                        ShareprefManager.setExamData("mpin", confirmMpin, activity_mpin.this);
                        Toast.makeText(activity_mpin.this, "MPIN set successfully!", Toast.LENGTH_SHORT).show();

                        // Navigate to the main screen
                        Intent intent = new Intent(activity_mpin.this, ZENVETECMain_Screen.class);
                        // Clearing the task means Back from the main screen cannot return to MPIN
                        // entry.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Toast.makeText(activity_mpin.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null body, such as on a non-2xx reply, is reported with a generic message
                    // and not retried.
                    Toast.makeText(activity_mpin.this, "Unexpected error occurred.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<mpinResponse> call, Throwable t) {
                Toast.makeText(activity_mpin.this, "Request failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
