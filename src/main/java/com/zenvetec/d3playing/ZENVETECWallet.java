/*
 * Wallet hub screen: slides a header image in from the right, shows two stored amounts, and routes
 * taps to fund, history, rate and passbook screens. "wbalance" is read and shown at once, while
 * "wallet" is read only when the slide-in ends, so that text stays as laid out for the first
 * second. Neither value is refreshed while the screen stays open. Four history entries open the
 * same ZENVETECHistory screen and differ only in the extras they pass.
 */
package com.zenvetec.d3playing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.zenvetec.d3playing.storage.ShareprefManager;

public class ZENVETECWallet extends AppCompatActivity {       //activity_wallet

    /**
     * Kept as a field because both the starting offset and the animator target this image.
     */
    private ImageView mainImage;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        // Initialize views
        mainImage = findViewById(R.id.main);

        // Start the image outside of the screen (to the right)
        float translationXValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics());
        // applyDimension converts 500 dp to pixels, e.g. 1000 px at a density of 2.0, so the
        // offset is the same physical distance on every screen.
        mainImage.setTranslationX(translationXValue);

// Animate the image to position 0
        ObjectAnimator animator = ObjectAnimator.ofFloat(mainImage, "translationX", 0f);
        // A 1000 ms slide from the offset back to translationX 0, the image's layout position.
        animator.setDuration(1000);

// Listen for the animation end
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Animation has ended, fetch wallet data from SharedPreferences
                String wallet = ShareprefManager.getExamData("wallet",ZENVETECWallet.this);

                // Display the wallet data in your TextViews
                TextView wallets = findViewById(R.id.text);

                // Read at animation end rather than in onCreate, so it reflects the stored value
                // at that moment; the stored string is shown verbatim after the rupee sign, with
                // no number formatting.
                wallets.setText("₹ " + wallet);
            }
        });

        animator.start();

        TextView textss = findViewById(R.id.textss);
        // Unlike the wallet text, this one is filled immediately in onCreate.
        textss.setText("₹ " + ShareprefManager.getExamData("wbalance",ZENVETECWallet.this));

        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWallet.this, ZENVETECMain_Screen.class);
                // CLEAR_TOP reuses a main screen already in the back stack by removing every
                // activity above it, rather than stacking a new copy; in standard launch mode that
                // instance is itself recreated.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        LinearLayout card2 = findViewById(R.id.card2);

        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWallet.this, ZENVETECAddPoint.class);
                // Same CLEAR_TOP pattern; it only has an effect if ZENVETECAddPoint is already
                // lower in the stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        LinearLayout card4 = findViewById(R.id.card4);

        card4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWallet.this, ZENVETECWithdrawPoint.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        LinearLayout section7 = findViewById(R.id.section7);

        section7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWallet.this, ZENVETECHistory.class);
                // "type" carries a human-readable label and "types" the category key: winning
                // here, and bid, deposit or withdraw in the three sibling entries. "para" is
                // always "0" from this screen.
                intent.putExtra("type", "Winning History");
                intent.putExtra("types", "winning");
                intent.putExtra("para", "0");
                startActivity(intent);
            }
        });
        LinearLayout section8 = findViewById(R.id.section8);

        section8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWallet.this, ZENVETECHistory.class);
                intent.putExtra("type", "Bid History");
                intent.putExtra("types", "bid");
                intent.putExtra("para", "0");
                startActivity(intent);
            }
        });
        LinearLayout addhis = findViewById(R.id.addhis);

        addhis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWallet.this, ZENVETECHistory.class);
                intent.putExtra("type", "Add Fund History");
                intent.putExtra("types", "deposit");
                intent.putExtra("para", "0");
                startActivity(intent);
            }
        });
        LinearLayout withdrawh = findViewById(R.id.withdrawh);

        withdrawh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWallet.this, ZENVETECHistory.class);
                intent.putExtra("type", "Withdraw History");
                intent.putExtra("types", "withdraw");
                intent.putExtra("para", "0");
                startActivity(intent);
            }
        });
        RelativeLayout b1 = findViewById(R.id.b1);

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWallet.this, bidd.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        RelativeLayout b3 = findViewById(R.id.b3);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWallet.this, funddesign.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout b4 = findViewById(R.id.b4);
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWallet.this, ZENVETECGameRates.class);
                // ZENVETECGameRates receives "games" as the string "0" from here.
                intent.putExtra("games","0");
                startActivity(intent);
            }
        });

        RelativeLayout b2 = findViewById(R.id.b2);

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mainpassbook only inflates its layout, so this tap opens a static screen.
                Intent intent = new Intent(ZENVETECWallet.this, Mainpassbook.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        CardView home = findViewById(R.id.homme);


        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECWallet.this, ZENVETECMain_Screen.class);
                // The home card and the back arrow both lead to ZENVETECMain_Screen; only this one
                // also adds CLEAR_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

    }

}
