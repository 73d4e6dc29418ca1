/*
 * A screen that the wallet's card4 tap opens; it adds nothing to AppCompatActivity.
 */
package com.zenvetec.d3playing;

import androidx.appcompat.app.AppCompatActivity;

public class ZENVETECWithdrawPoint extends AppCompatActivity {
}
