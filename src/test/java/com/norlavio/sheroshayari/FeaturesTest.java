/*
 * Drives the app through Robolectric from the launcher down to the message screen, checking each
 * screen's header, its rows and the extras it passes on. Static helpers chain the screens: a click
 * records an intent, and next checks that intent and builds the screen it names. On that basis
 * group, messages and display go one level deeper each, taking row indexes in turn. Expected
 * names, texts and counts are what the app's own data yields, so changing that data changes these
 * tests.
 */
package com.norlavio.sheroshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aphidmobile.flip.FlipViewController;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One test a feature, each run from the launcher through the app's own screens and intents. */
@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {

    /**
     * Listed in the same order as MainCategory's buttons, so index cat - 1 maps a group number to
     * its button.
     */
    static final int[] GROUP_BUTTONS = {R.id.btnCat1, R.id.btnCat2, R.id.btnCat3};

    /** Starts the app as Android does: the manifest's launcher intent. */
    static MainCategory launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest, so this also checks that MainCategory is the
        // launcher; setup runs create through resume, so its views exist.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainCategory.class, start).setup().get();
    }

    /** The activity that from has just started, built from the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call pops one recorded intent; if the click started nothing it returns null, and
        // the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent hands its extras to the new screen unchanged.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A screen started straight from the intent, not from the one before it. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass makes the intent explicit for type, so no earlier screen is needed.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static SubCategory group(int cat) {
        MainCategory main = launch();
        // cat must be 1 to 3; any other value falls outside GROUP_BUTTONS.
        main.findViewById(GROUP_BUTTONS[cat - 1]).performClick();
        return next(main, SubCategory.class);
    }

    static void tap(Activity activity, int listId, int row) {
        ListView list = activity.findViewById(listId);
        // getView with a null convertView inflates a fresh row for the click. row is passed as
        // both position and id because ListAdapter's ids are positions.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** The rows that the list shows on the screen once it is laid out. */
    static List<String> rows(Activity activity, int listId) {
        // Running the pending main-thread work lets the ListView lay out, so it has children to
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        // Only rows that are laid out and attached are read, not the adapter's full count.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    static SubCategoryMessage messages(int cat, int category) {
        SubCategory sub = group(cat);
        // category and message are zero-based row indexes on their screens.
        tap(sub, R.id.lvSubCategoryList, category);
        return next(sub, SubCategoryMessage.class);
    }

    static DisplayMessage display(int cat, int category, int message) {
        SubCategoryMessage list = messages(cat, category);
        tap(list, R.id.lvSubCategoryMsgList, message);
        return next(list, DisplayMessage.class);
    }

    static String shown(DisplayMessage display) {
        shadowOf(Looper.getMainLooper()).idle();
        // The flip view holds its current page as its only child, replaced on each setSelection.
        TextView page = (TextView) ((FlipViewController) display.findViewById(R.id.flipView)).getChildAt(0);
        // A nonzero height proves the page was laid out, not just added.
        assertTrue(page.getHeight() > 0);
        return page.getText().toString();
    }

    /** A drag on the flip view from one height to another: up flips forward, down back. */
    static void drag(DisplayMessage display, float fromY, float toY) {
        View flip = display.findViewById(R.id.flipView);
        // From 400 to 100 the drag is +300, above the touch slop, so the flip view goes to
        // selection + 1; from 100 to 400 it is -300 and goes back one page.
        flip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        flip.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    static void assertArrows(DisplayMessage display, int prev, int next) {
        assertEquals(prev, display.findViewById(R.id.ivPrev).getVisibility());
        assertEquals(next, display.findViewById(R.id.ivNext).getVisibility());
    }

    static Intent clickAndTakeIntent(DisplayMessage display, int buttonId) {
        display.findViewById(buttonId).performClick();
        // Returns null when the click started nothing, which the WhatsApp test relies on.
        return shadowOf(display).getNextStartedActivity();
    }

    @Test
    public void startOffersTheThreeGroups() {
        MainCategory main = launch();
        for (int cat = 1; cat <= 3; cat++) {
            main.findViewById(GROUP_BUTTONS[cat - 1]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(SubCategory.class.getName(), intent.getComponent().getClassName());
            // The extra matches MainCategory's i + 1 for each button.
            assertEquals(cat, intent.getIntExtra("CAT", 0));
        }
    }

    @Test
    public void eachGroupListsItsCategoriesAndOpensTheTappedOne() {
        List<List<String>> names = Arrays.asList(Arrays.asList("Love", "Friendship", "Life"),
                Arrays.asList("Rain", "Night", "Silence"), Arrays.asList("Hope", "Memories"));
        // The second row's "position" extra is not its row index: in group 2, row 1 sends 20.
        int[] secondIds = {2, 20, 6};
        for (int cat = 1; cat <= 3; cat++) {
            SubCategory sub = group(cat);
            assertEquals("Main Category " + cat, ((TextView) sub.findViewById(R.id.tvCategoryName)).getText());
            assertEquals(names.get(cat - 1), rows(sub, R.id.lvSubCategoryList));
            tap(sub, R.id.lvSubCategoryList, 1);
            Intent intent = shadowOf(sub).getNextStartedActivity();
            assertEquals(SubCategoryMessage.class.getName(), intent.getComponent().getClassName());
            assertEquals(cat, intent.getIntExtra("CAT", 0));
            assertEquals(secondIds[cat - 1], intent.getIntExtra("position", -1));
            // This screen sends the name under "shayari_name", while the message list sends
            // "shayariName"; both keys must stay in step with their receivers.
            assertEquals(names.get(cat - 1).get(1), intent.getStringExtra("shayari_name"));
        }
    }

    @Test
    public void eachCategoryListsItsMessagesAndOpensTheTappedOne() {
        String[] firstNames = {"Love", "Rain", "Hope"};
        int[] counts = {3, 3, 4};
        String[] firstMessages = {"Your name is the first word the morning writes on my window.",
                "The rain knocked twice and then sat down beside my door.",
                "A seed does not argue with the soil; it simply grows."};
        // A message list that is the first screen to open the database, as when Android restores it.
        SubCategoryMessage restored = open(SubCategoryMessage.class, new Intent().putExtra("CAT", 2).putExtra("position", 10));
        // Three rows for CAT 2 and position 10 show the list filled with no earlier screen having
        // run.
        assertEquals(3, rows(restored, R.id.lvSubCategoryMsgList).size());
        for (int cat = 1; cat <= 3; cat++) {
            SubCategoryMessage list = messages(cat, 0);
            assertEquals(firstNames[cat - 1],
                    ((TextView) list.findViewById(R.id.tvSubCategoryMessageName)).getText());
            List<String> rows = rows(list, R.id.lvSubCategoryMsgList);
            // Hope, the first category of group 3, has four messages; the other two have three.
            assertEquals(counts[cat - 1], rows.size());
            assertEquals(firstMessages[cat - 1], rows.get(0));
            tap(list, R.id.lvSubCategoryMsgList, 1);
            Intent intent = shadowOf(list).getNextStartedActivity();
            assertEquals(DisplayMessage.class.getName(), intent.getComponent().getClassName());
            // Unlike the screen before, this "position" is the tapped row index.
            assertEquals(1, intent.getIntExtra("position", -1));
            assertEquals(firstNames[cat - 1], intent.getStringExtra("shayariName"));
            // The whole list goes to the display screen under "cat1list", in the order shown.
            assertEquals(rows, intent.getStringArrayListExtra("cat1list"));
        }
    }

    @Test
    public void flipViewOpensAtTheTappedMessageAndArrowsStepIt() {
        // Group 3, category 0 (Hope), message 1: the flip view opens at the tapped message, not at
        // the first.
        DisplayMessage display = display(3, 0, 1);
        assertEquals("Hope", ((TextView) display.findViewById(R.id.tvMsgNameHeader)).getText());
        assertEquals("Tomorrow is a page that nobody has torn out yet.", shown(display));
        assertArrows(display, View.VISIBLE, View.VISIBLE);
        display.findViewById(R.id.ivNext).performClick();
        // Two steps from index 1 reach 3, the last of Hope's four messages, so the next arrow
        // hides.
        display.findViewById(R.id.ivNext).performClick();
        assertEquals("Keep walking; the horizon is only shy.", shown(display));
        assertArrows(display, View.VISIBLE, View.INVISIBLE);
        // Three steps back from 3 reach 0, so the previous arrow hides instead.
        for (int i = 0; i < 3; i++) {
            display.findViewById(R.id.ivPrev).performClick();
        }
        assertEquals("A seed does not argue with the soil; it simply grows.", shown(display));
        assertArrows(display, View.INVISIBLE, View.VISIBLE);
        // An upward drag from page 0 goes to page 1, and both arrows show again.
        drag(display, 400, 100);
        assertEquals("Tomorrow is a page that nobody has torn out yet.", shown(display));
        assertArrows(display, View.VISIBLE, View.VISIBLE);
    }

    @Test
    public void smsSendsTheShownMessage() {
        DisplayMessage display = display(1, 0, 0);
        // Flipping from message 0 to 1 first shows that the SMS body is the page now shown, not
        // the one tapped.
        drag(display, 400, 100);
        Intent sms = clickAndTakeIntent(display, R.id.btnMsg);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("I kept one lamp burning all night, in case your thoughts came home late.",
                sms.getStringExtra("sms_body"));
    }

    @Test
    public void copyPutsTheShownMessageOnTheClipboard() {
        DisplayMessage display = display(2, 1, 1);
        display.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) display.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Stars are the questions the sky keeps asking in the dark.",
                clipboard.getPrimaryClip().getItemAt(0).getText());
        // The copy also raises this toast.
        assertEquals("Copy to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mailSendsTheShownMessage() {
        // Group 1, category 1 (Friendship), message 1.
        Intent mail = clickAndTakeIntent(display(1, 1, 1), R.id.btnMail);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("We laughed at nothing for an hour, and that nothing is what I keep.",
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareOffersTheShownMessageThroughTheChooser() {
        Intent chooser = clickAndTakeIntent(display(3, 1, 0), R.id.btnShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Old letters smell of the hands that folded them.", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppGetsTheShownMessageOnlyWhenInstalled() {
        DisplayMessage display = display(2, 0, 2);
        // With no WhatsApp package known to the package manager, the click starts nothing and
        // raises a toast.
        assertNull(clickAndTakeIntent(display, R.id.btnWtsup));
        assertEquals("Sorry this app are not install...", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Once the package manager reports the package, the same click sends an intent aimed at
        // it.
        shadowOf(display.getPackageManager()).installPackage(whatsApp);
        Intent intent = clickAndTakeIntent(display, R.id.btnWtsup);
        assertEquals("com.whatsapp", intent.getPackage());
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("The street shines after rain, as if it had been crying for joy.",
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachScreenCarriesABanner() {
        // One screen of each list and display kind, each reached along the normal path.
        Activity[] screens = {group(1), messages(1, 0), display(1, 0, 0)};
        for (Activity screen : screens) {
            assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
        }
    }
}
