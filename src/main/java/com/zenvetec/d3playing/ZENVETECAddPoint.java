/*
 * A screen that the wallet's card2 tap opens; all its behaviour comes from AppCompatActivity.
 */
package com.zenvetec.d3playing;

import androidx.appcompat.app.AppCompatActivity;

public class ZENVETECAddPoint extends AppCompatActivity {
}
