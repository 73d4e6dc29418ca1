/*
 * Shows the passbook layout and nothing else: it looks up no views, loads no data and sets no
 * listeners.
 */
package com.zenvetec.d3playing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Mainpassbook extends AppCompatActivity {   // activity_mainpassbook


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainpassbook);


    }

}
