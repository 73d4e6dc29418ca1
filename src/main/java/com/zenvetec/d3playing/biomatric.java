/*
 * Unlocks the app either by matching a typed MPIN against the value stored under "mpin" or through
 * a strong biometric prompt; both routes open the main screen in a cleared task. The stored MPIN
 * is read once in onCreate, so a change made elsewhere while this screen is alive is not seen
 * until it is recreated. The fingerprint image gets its click listener only after the availability
 * check passes, and the forgot link restarts at MPIN setup.
 */
package com.zenvetec.d3playing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.zenvetec.d3playing.storage.ShareprefManager;

import java.util.concurrent.Executor;

public class biomatric extends AppCompatActivity {   // activity_biomatric

    private EditText etMpin;
    private Button btnLogin;
    private TextView tvForgotMpin;
    private ImageView imgFingerprint;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biomatric);

        // Captured by the login lambda below; empty input never reaches the comparison, and
        // String.equals returns false when the stored value is null.
        String savedMpin = ShareprefManager.getExamData("mpin", this);

        etMpin = findViewById(R.id.etMpin);
        btnLogin = findViewById(R.id.btnLogin);
        tvForgotMpin = findViewById(R.id.tvForgotMpin);
        imgFingerprint = findViewById(R.id.imgFingerprint);

        btnLogin.setOnClickListener(v -> {
            String mpin = etMpin.getText().toString().trim();

            if (mpin.isEmpty()) {
                Toast.makeText(this, "Please enter MPIN", Toast.LENGTH_SHORT).show();
            } else {
                // Compare with the stored MPIN
                if(mpin.equals(savedMpin)){
                    // Reached only on an exact match after trimming, so " 1234 " typed with spaces
                    // matches a stored "1234".
                    Intent intent = new Intent(biomatric.this, ZENVETECMain_Screen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }

                else{
                    Toast.makeText(this, "Please enter correct mpin", Toast.LENGTH_SHORT).show();

                }

            }
        });

        tvForgotMpin.setOnClickListener(v -> {
            Intent intent = new Intent(this, activity_mpin.class);
            // Forgot MPIN clears the task and opens activity_mpin, where a new value replaces
            // "mpin" only after the server accepts it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        });

        // Check biometric availability
        int biometricStatus = BiometricManager.from(this).canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG
        );

        // Each of the three listed errors returns from onCreate, so the fingerprint listener below
        // is never attached; every other status, success or any other error code, falls to default
        // and gets the listener.
        switch (biometricStatus) {
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Toast.makeText(this, "Biometric hardware unavailable", Toast.LENGTH_SHORT).show();
                // setEnabled(false) marks the image disabled, and the return below also keeps its
                // click listener from being attached.
                imgFingerprint.setEnabled(false);
                return;

            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Toast.makeText(this, "No biometric hardware available", Toast.LENGTH_SHORT).show();
                imgFingerprint.setEnabled(false);
                return;

            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Toast.makeText(this, "No fingerprint enrolled", Toast.LENGTH_SHORT).show();
                imgFingerprint.setEnabled(false);
                return;

            default:
                break;
        }

        // Handle Fingerprint Authentication
        imgFingerprint.setOnClickListener(v -> showBiometricPrompt());
    }

    // Biometric Authentication Method
    private void showBiometricPrompt() {
        // The main-thread executor makes every callback below run on the UI thread, where the
        // Toast and startActivity calls are made.
        Executor executor = ContextCompat.getMainExecutor(this);

        BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor,
                new BiometricPrompt.AuthenticationCallback() {
                    // Also fires when the "Use MPIN" button or a cancel closes the prompt, so
                    // those cases show an error toast too; the user can then type the MPIN.
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        Toast.makeText(biomatric.this, "Authentication error: " + errString, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        Intent intent = new Intent(biomatric.this, ZENVETECMain_Screen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    // Called for a fingerprint that does not match, while the prompt stays open
                    // for another try.
                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        Toast.makeText(biomatric.this, "Authentication failed", Toast.LENGTH_SHORT).show();
                    }
                });

        // A negative button text is required when only biometrics are allowed; pressing it closes
        // the prompt so the MPIN field can be used.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric Authentication")
                .setSubtitle("Log in using your fingerprint")
                .setNegativeButtonText("Use MPIN")
                .build();

        biometricPrompt.authenticate(promptInfo);
    }
}
