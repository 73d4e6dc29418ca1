/*
 * The screen the name screen returns to when the server rejects the token.
 */
package com.zenvetec.d3playing;

import androidx.appcompat.app.AppCompatActivity;

public class ZENVETECMainActivity extends AppCompatActivity {
}
