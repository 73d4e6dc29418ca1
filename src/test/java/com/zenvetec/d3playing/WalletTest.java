/*
 * Tests ZENVETECWallet. The balance saved under wbalance appears right after create, while the one
 * under wallet appears only after the screen becomes visible. Each button must open its own
 * screen, and the history buttons pass extras that name which history to show. b2 and b3 open
 * screens whose only content is the text "Passbook" or "Fund".
 */
package com.zenvetec.d3playing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvetec.d3playing.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class WalletTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsBalancesAndEachTapOpensItsScreen() throws Exception {
        // The two keys get different values, so each assert shows which key a text view reads.
        ShareprefManager.setExamData("wbalance", "250", RuntimeEnvironment.getApplication());
        ShareprefManager.setExamData("wallet", "900", RuntimeEnvironment.getApplication());
        ActivityController<ZENVETECWallet> controller = Robolectric.buildActivity(ZENVETECWallet.class).create();
        ZENVETECWallet wallet = controller.get();
        assertEquals("₹ 250", text(wallet, R.id.textss));
        // The second balance is still empty straight after create.
        assertEquals("", text(wallet, R.id.text));
        controller.start().resume().visible();   // the slide-in runs to its end
        assertEquals("₹ 900", text(wallet, R.id.text));

        // Each row holds a view id, the screen it must open, and then key and value pairs of
        // string extras the intent must carry.
        Object[][] taps = {
                {R.id.back, ZENVETECMain_Screen.class}, {R.id.homme, ZENVETECMain_Screen.class},
                {R.id.card2, ZENVETECAddPoint.class}, {R.id.card4, ZENVETECWithdrawPoint.class},
                {R.id.section7, ZENVETECHistory.class, "type", "Winning History", "types", "winning", "para", "0"},
                {R.id.section8, ZENVETECHistory.class, "type", "Bid History", "types", "bid", "para", "0"},
                {R.id.addhis, ZENVETECHistory.class, "type", "Add Fund History", "types", "deposit", "para", "0"},
                {R.id.withdrawh, ZENVETECHistory.class, "type", "Withdraw History", "types", "withdraw", "para", "0"},
                {R.id.b1, bidd.class}, {R.id.b4, ZENVETECGameRates.class, "games", "0"}};
        for (Object[] tap : taps) {
            wallet.findViewById((int) tap[0]).performClick();
            // The array holds Objects, which forces the cast. opened consumes each intent, so
            // every tap is checked against its own start.
            Intent next = opened(wallet, (Class<? extends Activity>) tap[1]);
            // Steps through the row two entries at a time from index 2; rows with only two entries
            // check no extras.
            for (int i = 2; i < tap.length; i += 2) {
                assertEquals(tap[i + 1], next.getStringExtra((String) tap[i]));
            }
        }
    }

    @Test
    public void passbookAndFundOpenFromTheWallet() throws Exception {
        ZENVETECWallet wallet = Robolectric.buildActivity(ZENVETECWallet.class).setup().get();
        wallet.findViewById(R.id.b2).performClick();
        assertEquals("Passbook", shownBy(opened(wallet, Mainpassbook.class)));
        wallet.findViewById(R.id.b3).performClick();
        assertEquals("Fund", shownBy(opened(wallet, funddesign.class)));
    }

    /**
     * Starts the screen an intent names and returns the text of the TextView it expects as that
     * screen's only content view.
     */
    private static String shownBy(Intent intent) throws Exception {
        Activity screen = start(intent);
        return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }
}
