/*
 * Checks the edge cases the features rest on: how the database is copied and opened across helper
 * constructions, group numbers that are missing or out of range, a category with no messages, a
 * category with one message, and touch flips to either end. FeaturesTest's static helpers reach
 * each screen.
 */
package com.norlavio.sheroshayari;

import static com.norlavio.sheroshayari.FeaturesTest.assertArrows;
import static com.norlavio.sheroshayari.FeaturesTest.display;
import static com.norlavio.sheroshayari.FeaturesTest.drag;
import static com.norlavio.sheroshayari.FeaturesTest.messages;
import static com.norlavio.sheroshayari.FeaturesTest.open;
import static com.norlavio.sheroshayari.FeaturesTest.rows;
import static com.norlavio.sheroshayari.FeaturesTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/** The rules and branches that the features rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void databaseIsCopiedOnTheFirstRunAndOpenedOnLaterOnes() throws Exception {
        File copy = new File(app.getFilesDir().getPath() + "allinoneshayari.sqlite");
        // The test starts with no copy in place, so the first construction has something to do.
        assertFalse(copy.exists());
        DataBaseHelper first = new DataBaseHelper(app);
        assertTrue(copy.exists());
        // The first construction makes the copy but leaves myDataBase null; only a later
        // construction opens it.
        assertNull(first.myDataBase);

        DataBaseHelper later = new DataBaseHelper(app);
        // The second helper finds the copy and opens it at once.
        assertTrue(later.myDataBase.isOpen());
        assertEquals(2, later.sherOShayariCat().size());
        // The test expects sherOShayariCat to return two rows and leave the database closed.
        assertFalse(later.myDataBase.isOpen());
    }

    @Test
    public void groupOutsideOneToThreeListsNothingAndNoGroupMeansTheFirst() {
        // CAT 4 is outside 1 to 3, which gives an empty header and no rows on both list screens
        // instead of an error.
        SubCategory unknown = open(SubCategory.class, new Intent().putExtra("CAT", 4));
        assertEquals("", ((TextView) unknown.findViewById(R.id.tvCategoryName)).getText().toString());
        assertTrue(rows(unknown, R.id.lvSubCategoryList).isEmpty());
        SubCategoryMessage unknownMessages = open(SubCategoryMessage.class, new Intent().putExtra("CAT", 4));
        assertTrue(rows(unknownMessages, R.id.lvSubCategoryMsgList).isEmpty());

        // With no CAT extra, the screen acts as group 1.
        SubCategory none = open(SubCategory.class, new Intent());
        assertEquals("Main Category 1", ((TextView) none.findViewById(R.id.tvCategoryName)).getText());
        assertEquals(Arrays.asList("Love", "Friendship", "Life"), rows(none, R.id.lvSubCategoryList));
    }

    @Test
    public void categoryWithoutMessagesListsNone() {
        // Group 2, row 2 is Silence, which has no messages; its list is empty but the screen still
        // opens.
        SubCategoryMessage silence = messages(2, 2);
        assertEquals("Silence", ((TextView) silence.findViewById(R.id.tvSubCategoryMessageName)).getText());
        assertTrue(rows(silence, R.id.lvSubCategoryMsgList).isEmpty());
    }

    @Test
    public void singleMessageHidesBothArrows() {
        // Life (group 1, row 2) has a single message, so neither arrow shows.
        DisplayMessage life = display(1, 2, 0);
        assertEquals("The road was long, but every stone on it taught me a name.", shown(life));
        assertArrows(life, View.INVISIBLE, View.INVISIBLE);
    }

    @Test
    public void touchFlipToEitherEndHidesThatArrow() {
        // Starting at Hope's message 2, an upward drag reaches 3, the last, so arrows also follow
        // touch flips and not only arrow clicks.
        DisplayMessage display = display(3, 0, 2);
        drag(display, 400, 100);
        assertEquals("Keep walking; the horizon is only shy.", shown(display));
        assertArrows(display, View.VISIBLE, View.INVISIBLE);

        // Starting at Night's message 1, a downward drag reaches 0.
        display = display(2, 1, 1);
        drag(display, 100, 400);
        assertEquals("The night is only the day with its eyes closed.", shown(display));
        assertArrows(display, View.INVISIBLE, View.VISIBLE);
    }
}
