/*
 * Drives Act_DiamondSpinner under Robolectric. Coins and remaining spins persist in the "mycoins"
 * preferences. SpinCounter.count is static and counts taps across activities, so it is reset
 * before each test. spin() forces where the wheel stops by writing the private currentAngle after
 * the tap and before the looper runs the stop.
 */
package com.velmevik.injectiontool.Ui;

import static com.velmevik.injectiontool.Ui.Screens.assertOpens;
import static com.velmevik.injectiontool.Ui.Screens.next;
import static com.velmevik.injectiontool.Ui.Screens.open;
import static com.velmevik.injectiontool.Ui.Screens.tap;
import static com.velmevik.injectiontool.Ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.velmevik.injectiontool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import helpers.SpinCounter;

@RunWith(RobolectricTestRunner.class)
public class SpinnerTest {

    SharedPreferences prefs;

    @Before
    public void setUp() {
        SpinCounter.count = 0;
        // These are the same preferences the spinner reads and writes, so a test can seed them and
        // later read the reset values.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mycoins", 0);
    }

    static Activity spinner() {
        return open(next(tap(open(Act_GuideHome.class), "Diamond Spinner")));
    }

    /** Taps the spin button; the random angle is then set so that the wheel stops at {@code stop} degrees. */
    static void spin(Activity spinner, int stop) throws Exception {
        spinner.findViewById(R.id.Spinlay).performClick();
        // currentAngle is set after the tap, so the value the tap picked is overwritten before the
        // stop is handled. 720 + stop adds two full turns that land on the same position.
        Field angle = Act_DiamondSpinner.class.getDeclaredField("currentAngle");
        angle.setAccessible(true);
        angle.setInt(spinner, 720 + stop);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertCoins(Activity spinner, int coins) {
        assertEquals(String.valueOf(coins), text(spinner, R.id.txt_result));
        // The progress bar must match the coin total exactly; the delta is 0.
        assertEquals(coins, ((RoundCornerProgressBar) spinner.findViewById(R.id.RoundCornerProgressBar)).getProgress(), 0);
    }

    @Test
    public void aSpinSpendsOneSpinAndAddsThePrizeOfTheSlotItStopsOn() throws Exception {
        Activity spinner = spinner();
        spin(spinner, 146); // the pointer reads 360 - 146 = 214 degrees: slot "33", of the 800 list
        assertEquals("99", text(spinner, R.id.txt_spins));
        assertEquals("+800 Diamonds", text(spinner, R.id.youwin));
        assertCoins(spinner, 800);

        spin(spinner, 90); // 270 degrees: slot "22", of the 250 list
        assertEquals("+250 Diamonds", text(spinner, R.id.youwin));
        assertCoins(spinner, 1050);

        spin(spinner, 358); // 2 degrees lies before the first slot's span: no prize
        assertEquals("", text(spinner, R.id.youwin));
        assertCoins(spinner, 1050);
        assertEquals("97", text(spinner, R.id.txt_spins));
    }

    @Test
    public void aSlotOfThe750ListAdds750() throws Exception {
        Activity spinner = spinner();
        spin(spinner, 350); // 10 degrees: slot "32", of the 750 list
        assertEquals("+750 Diamonds", text(spinner, R.id.youwin));
        assertCoins(spinner, 750);
    }

    @Test
    public void everyFourthTapAsksForAnInterstitialInsteadOfSpinning() throws Exception {
        Activity spinner = spinner();
        for (int tap = 1; tap <= 3; tap++) {
            spin(spinner, 146);
        }
        // The fourth tap starts no spin, so spins stay at 100 - 3 = 97 and coins at 3 × 800 =
        // 2400.
        spinner.findViewById(R.id.Spinlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("97", text(spinner, R.id.txt_spins));
        assertCoins(spinner, 2400);
    }

    @Test
    public void coinsPast30000OpenTheCongratulationAndStartOver() throws Exception {
        // 29500 + 800 = 30300 goes past 30000. The spinner opens the congratulation, finishes, and
        // resets the preferences to 0 coins and 100 spins.
        prefs.edit().putInt("coins", 29500).putInt("spins", 5).commit();
        Activity spinner = spinner();
        spin(spinner, 146);
        assertOpens(Act_Congratulation.class, next(spinner));
        assertTrue(spinner.isFinishing());
        assertEquals(0, prefs.getInt("coins", -1));
        assertEquals(100, prefs.getInt("spins", -1));
    }

    @Test
    public void backStartsOverAndOpensTheGuideMenu() throws Exception {
        Activity spinner = spinner();
        spin(spinner, 146);
        // Back resets coins and spins too, even after a prize was won.
        spinner.findViewById(R.id.img_back).performClick();
        assertOpens(Act_GuideHome.class, next(spinner));
        assertEquals(0, prefs.getInt("coins", -1));
        assertEquals(100, prefs.getInt("spins", -1));
    }
}
