/*
 * Shows the fund layout only; it looks up no views and keeps no state or listeners.
 */
package com.zenvetec.d3playing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class funddesign extends AppCompatActivity {   //activity_funddesign


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funddesign);

    }
}
