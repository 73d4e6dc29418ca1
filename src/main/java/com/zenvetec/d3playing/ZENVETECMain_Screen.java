/*
 * The screen that a successful name, MPIN, fingerprint or notification tap leads to.
 */
package com.zenvetec.d3playing;

import androidx.appcompat.app.AppCompatActivity;

public class ZENVETECMain_Screen extends AppCompatActivity {
}
