/*
 * A screen that the wallet's b1 tap opens; all its behaviour comes from AppCompatActivity.
 */
package com.zenvetec.d3playing;

import androidx.appcompat.app.AppCompatActivity;

public class bidd extends AppCompatActivity {
}
