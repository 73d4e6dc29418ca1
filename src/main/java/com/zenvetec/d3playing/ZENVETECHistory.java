/*
 * A screen that the wallet's history taps open, with type, types and para extras.
 */
package com.zenvetec.d3playing;

import androidx.appcompat.app.AppCompatActivity;

public class ZENVETECHistory extends AppCompatActivity {
}
