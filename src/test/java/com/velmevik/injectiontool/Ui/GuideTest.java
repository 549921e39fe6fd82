/*
 * Walks the guide and skins menus under Robolectric, joining screens the way the app does. A
 * screen is opened from the intent the previous one started, a labelled button is tapped, and the
 * next started intent is read back. The LISTS table drives the list and detail checks: each row
 * says how to reach a list, which detail it opens, the extra key, the item count and where the
 * detail's title and text come from. The remaining tests cover text-to-speech, the activate
 * dialog, the calculator's results and limits, and the invite share.
 */
package com.velmevik.injectiontool.Ui;

import static com.velmevik.injectiontool.Ui.Screens.assertOpens;
import static com.velmevik.injectiontool.Ui.Screens.item;
import static com.velmevik.injectiontool.Ui.Screens.next;
import static com.velmevik.injectiontool.Ui.Screens.open;
import static com.velmevik.injectiontool.Ui.Screens.tap;
import static com.velmevik.injectiontool.Ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velmevik.injectiontool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /** A list screen as its menu opens it; its item texts are the string resources text1..textN. */
    record Row(Class<? extends Activity> menu, String button, Class<?> detail, String extra, int items,
               int title, String text, int offset) {
    }

    /**
     * Order matters: calculator() reaches the calculator through LISTS[2]. A null text skips the
     * content check. Otherwise item i must show the string resource named text plus (i + offset),
     * so for the Diamonds row item 1 expects "tips3".
     */
    static final Row[] LISTS = {
            new Row(Act_GuideHome.class, "Characters", Act_CharacterDetail.class, "data", 15, R.id.data1, "per", 0),
            new Row(Act_GuideHome.class, "Diamonds", Act_DiamondDetail.class, "data", 3, R.id.data, "tips", 2),
            new Row(Act_GuideHome.class, "Diamond Calculator", Act_DiamondCountDetail.class, "Number", 3, R.id.txtTitle, null, 0),
            new Row(Act_GuideHome.class, "Tips", Act_TipsDetail.class, "data", 7, R.id.data, "trik", 0),
            new Row(Act_GuideHome.class, "Vehicles", Act_VehilceDetail.class, "data", 7, R.id.data, "per", 0),
            new Row(Act_GuideHome.class, "Weapons", Act_WeaponsDetail.class, "data", 7, R.id.data, "wea", 0),
            new Row(Act_SkinHome.class, "Pro Dress", Act_ProDressDetail.class, "data", 6, R.id.data, "prodress", 0),
            new Row(Act_SkinHome.class, "Emotes", Act_EmoteDetail.class, "data", 6, R.id.data, "prodress", 0),
            new Row(Act_SkinHome.class, "Guns", Act_GunsDetail.class, "data", 7, R.id.data, "wea", 0),
            new Row(Act_SkinHome.class, "Trending", Act_TrendingDetail.class, "data", 6, R.id.data, "prodress", 0),
    };

    /**
     * Taps the button on a fresh menu and returns the started intent without opening it, so a test
     * can rebuild the same list as often as it needs.
     */
    static Intent listIntent(Row row) {
        return next(tap(open(row.menu), row.button));
    }

    /**
     * Resolves the string by name at run time, so a misspelt name fails the test instead of the
     * build. Html.fromHtml strips the markup, so the result compares with a TextView's plain text.
     */
    static String html(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "string", activity.getPackageName());
        return Html.fromHtml(activity.getString(id)).toString();
    }

    /**
     * buttons and screens are parallel arrays. Every button gets a freshly opened menu because
     * tapping one must finish that menu.
     */
    static void assertMenu(Class<? extends Activity> menu, String[] buttons, Class<?>[] screens) {
        for (int i = 0; i < buttons.length; i++) {
            Activity activity = tap(open(menu), buttons[i]);
            assertOpens(screens[i], next(activity));
            assertTrue(activity.isFinishing());
        }
        // The on-screen Back button and the system back must both land on Act_Start, but only the
        // system back path is checked for the flag.
        assertOpens(Act_Start.class, next(tap(open(menu), "Back")));
        Activity activity = open(menu);
        activity.onBackPressed();
        Intent back = next(activity);
        assertOpens(Act_Start.class, back);
        // CLEAR_TOP must be set so that returning to Act_Start reuses it instead of stacking
        // another copy.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void launcherLeadsIntoBothMenusAndBackLandsOnStart() {
        // Taking the launch intent from the package manager checks that the manifest's launcher
        // entry really is Act_Start.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity start = open(launch);
        assertOpens(Act_Start.class, launch);

        // Act_Start does not finish when it navigates, so the same instance serves both taps.
        // next() pops each started intent in turn, so each tap is read on its own.
        Activity guide = open(next(tap(start, "Guide")));
        assertTrue(guide instanceof Act_GuideHome);
        guide.onBackPressed();
        assertOpens(Act_Start.class, next(guide));

        Activity skins = open(next(tap(start, "Skins")));
        assertTrue(skins instanceof Act_SkinHome);
        skins.onBackPressed();
        assertOpens(Act_Start.class, next(skins));
    }

    @Test
    public void guideMenuOpensItsScreens() {
        assertMenu(Act_GuideHome.class,
                new String[]{"Characters", "Diamonds", "Diamond Calculator", "Diamond Spinner", "Tips", "Vehicles", "Weapons"},
                new Class<?>[]{Act_Characters.class, Act_Diamond.class, Act_DiamondCount.class, Act_DiamondSpinner.class,
                        Act_Tips.class, Act_Vehicle.class, Act_Weapons.class});
    }

    @Test
    public void skinsMenuOpensItsScreens() {
        assertMenu(Act_SkinHome.class,
                new String[]{"Pro Dress", "Emotes", "Guns", "Trending", "Refer a Friend", "How to Use"},
                new Class<?>[]{Act_ProDress.class, Act_Emote.class, Act_Guns.class, Act_Trending.class,
                        Act_ReferFriend.class, Act_HowtoUseDetail.class});
    }

    /**
     * The list finishes on every item tap, so each index reopens it from the same intent.
     */
    @Test
    public void listsOpenTheirDetailWithTheChosenIndexAndBackOpensTheirMenu() {
        for (Row row : LISTS) {
            Intent toList = listIntent(row);
            for (int i = 1; i <= row.items; i++) {
                Activity list = open(toList);
                item(list, i).performClick();
                Intent toDetail = next(list);
                assertOpens(row.detail, toDetail);
                // The extra defaults to 0, and indexes start at 1, so a missing or misnamed extra
                // key cannot pass.
                assertEquals(i, toDetail.getIntExtra(row.extra, 0));
                assertTrue(list.isFinishing());
            }
            // Back from a list must open the menu it came from, which differs between the guide
            // rows and the skins rows.
            Activity list = tap(open(toList), "Back");
            assertOpens(row.menu, next(list));
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void detailsShowTheChosenItemAndBackOpensTheirList() {
        for (Row row : LISTS) {
            Intent toList = listIntent(row);
            for (int i = 1; i <= row.items; i++) {
                Activity list = open(toList);
                TextView button = item(list, i);
                button.performClick();
                Activity detail = open(next(list));

                String label = button.getText().toString();
                String title = text(detail, row.title);
                // The button may read exactly as the title, or as the title followed by a space
                // and the index. For a title "X", item 3's button may read "X" or "X 3".
                assertTrue(row.button + " " + i + ": " + title,
                        label.equals(title) || label.equals(title + " " + i));
                if (row.text != null) {
                    assertEquals(html(detail, row.text + (i + row.offset)), text(detail, R.id.content));
                }
                detail.findViewById(R.id.img_back).performClick();
                // Only the component is compared, because the detail builds its own intent to go
                // back and none of the list intent's extras carry over.
                assertEquals(toList.getComponent(), next(detail).getComponent());
                assertTrue(detail.isFinishing());
            }
        }
    }

    @Test
    public void speakReadsTheShownTextMuteStopsItAndSpeakingAgainReleasesTheEarlierEngine() {
        Class<?>[] details = {Act_CharacterDetail.class, Act_DiamondDetail.class, Act_TipsDetail.class,
                Act_VehilceDetail.class, Act_WeaponsDetail.class, Act_ProDressDetail.class, Act_EmoteDetail.class,
                Act_GunsDetail.class, Act_TrendingDetail.class, Act_HowtoUseDetail.class};
        for (Class<?> screen : details) {
            // Every detail is opened directly with "data" 2, which skips the menus. Mute must
            // start hidden so that it only appears while speaking.
            Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", 2));
            View mute = detail.findViewById(R.id.mute);
            assertNotEquals(View.VISIBLE, mute.getVisibility());

            detail.findViewById(R.id.speak).performClick();
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // The shadow engine never becomes ready by itself, so the test calls onInit with
            // SUCCESS to let the screen speak.
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            String shown = text(detail, R.id.content);
            assertFalse(shown.isEmpty());
            // The spoken text must be exactly the content shown, and the content must not be
            // empty.
            assertEquals(screen.getSimpleName(), shown, shadowOf(tts).getLastSpokenText());
            assertEquals(View.VISIBLE, mute.getVisibility());

            mute.performClick();
            assertEquals(View.GONE, mute.getVisibility());
            assertTrue(shadowOf(tts).isStopped());

            // tts still points to the first engine, so a second speak must shut that engine down
            // before a new one is used.
            detail.findViewById(R.id.speak).performClick();
            assertTrue(screen.getSimpleName(), shadowOf(tts).isShutdown());
        }
    }

    @Test
    public void activateAsksForAGameIdThenAddsTheSkinAfterItsDelay() {
        for (Class<?> screen : new Class<?>[]{Act_ProDressDetail.class, Act_EmoteDetail.class,
                Act_GunsDetail.class, Act_TrendingDetail.class}) {
            // Only the four skin details have an Activate button, and each is opened with "data"
            // 1.
            Activity detail = tap(open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", 1)), "Activate");
            Dialog dialog = ShadowDialog.getLatestDialog();
            View claim = dialog.findViewById(R.id.claim);

            claim.performClick();
            // With an empty game id, claim must show a toast and keep the dialog open.
            assertEquals("Please Enter Game Id !!!", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());

            ((EditText) dialog.findViewById(R.id.gameId)).setText("12345");
            claim.performClick();
            assertFalse(dialog.isShowing());
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());

            // Advancing the main looper 6000 ms only proves the delay is at most that long. The
            // progress dialog must be gone and the success toast shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
            assertFalse(screen.getSimpleName(), progress.isShowing());
            assertEquals("Skin Added.... Check FF Game After Sometime !!!", ShadowToast.getTextOfLatestToast());
            detail.finish();
        }
    }

    @Test
    public void howToUseShowsTheHelpAndLeadsBackToTheSkinsMenu() {
        Activity howTo = open(next(tap(open(Act_SkinHome.class), "How to Use")));
        assertEquals(html(howTo, "howtouse"), text(howTo, R.id.content));
        assertOpens(Act_SkinHome.class, next(tap(howTo, "Get")));

        // Opened directly rather than from the menu, system back must still lead to Act_SkinHome.
        howTo = open(Act_HowtoUseDetail.class);
        howTo.onBackPressed();
        assertOpens(Act_SkinHome.class, next(howTo));
    }

    /**
     * Opens the calculator detail for mode number (1 to 3) by tapping that item on the list
     * reached through the "Diamond Calculator" row.
     */
    static Activity calculator(int number) {
        Activity list = open(listIntent(LISTS[2]));
        item(list, number).performClick();
        return open(next(list));
    }

    /**
     * Types the value, then presses count, which either shows a toast or shows the result dialog.
     */
    static void count(Activity calculator, String value) {
        ((EditText) calculator.findViewById(R.id.img_editText)).setText(value);
        calculator.findViewById(R.id.btn_count).performClick();
    }

    @Test
    public void calculatorShowsEachModesResultUntilOk() {
        // results[number - 1] is the text mode number must show for 100. It is only required to
        // appear inside the message, so the wording around it can change.
        String[] results = {"1.25 Dollars", "3500.0 ML Diamonds", "6000.0ML Diamonds"};
        for (int number = 1; number <= 3; number++) {
            count(calculator(number), "100");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString().contains(results[number - 1]));

            // The dialog stays up until rl_ok is tapped.
            dialog.findViewById(R.id.rl_ok).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void calculatorRefusesAnEmptyOrTooLongValueAndTakesTenDigits() {
        for (int number = 1; number <= 3; number++) {
            Activity calculator = calculator(number);
            count(calculator, "");
            assertEquals("Please Enter Value", ShadowToast.getTextOfLatestToast());
            // Eleven digits is refused, while ten are accepted. 9999999999 is above
            // Integer.MAX_VALUE, so ten digits beyond int range must still give a dialog.
            count(calculator, "12345678901");
            assertEquals("Please Enter small value", ShadowToast.getTextOfLatestToast());

            count(calculator, "9999999999");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.rl_ok).performClick();
        }
    }

    @Test
    public void referAFriendSharesTheInviteAndLeadsBackToTheSkinsMenu() {
        Activity refer = open(next(tap(open(Act_SkinHome.class), "Refer a Friend")));
        // The share tap starts a chooser, and the real send intent sits inside it under
        // EXTRA_INTENT.
        Intent chooser = next(tap(refer, "Share"));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must be the invite string resource itself, with type text/plain.
        assertEquals(refer.getString(R.string.invite), share.getStringExtra(Intent.EXTRA_TEXT));

        refer.onBackPressed();
        assertOpens(Act_SkinHome.class, next(refer));
    }
}
