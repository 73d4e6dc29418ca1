/*
 * A screen that the wallet's b4 tap opens with a "games" extra; it has no code of its own.
 */
package com.zenvetec.d3playing;

import androidx.appcompat.app.AppCompatActivity;

public class ZENVETECGameRates extends AppCompatActivity {
}
