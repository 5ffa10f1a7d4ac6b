/*
 * Opens each poem collection from its home button and checks the pager's page count, the text on
 * chosen pages, and each screen's share and rate items. openFromHome clicks a button on a fresh
 * home, checks the started intent and builds the target activity from that intent. page moves the
 * pager to a 1-based page, idles the main looper, asks the adapter for that position's fragment
 * and reads its detail TextView. The expected texts tie each collection to a range of rows: page n
 * of a range starting at row r shows row r+n-1, unless a row is skipped.
 */
package nepali.muktak;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoemCollectionsTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=nepali.muktak";

    /**
     * The generic bound lets each test receive the concrete activity type without a cast.
     */
    private static <T extends AppCompatActivity> T openFromHome(int button, Class<T> screen) {
        MuktakCollection home = Robolectric.setupActivity(MuktakCollection.class);
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int pageCount(AppCompatActivity screen) {
        // Counts from the adapter, not from the pager's child views, which may hold only nearby
        // pages.
        return ((ViewPager) screen.findViewById(R.id.container)).getAdapter().getCount();
    }

    private static String page(AppCompatActivity screen, int page) {
        ViewPager pager = screen.findViewById(R.id.container);
        // Pages are numbered from 1, so page 1 is position 0; turning smooth scrolling off makes
        // the move take effect at once.
        pager.setCurrentItem(page - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter adapter = pager.getAdapter();
        // instantiateItem returns the position's fragment, reusing one already added; finishUpdate
        // commits any pending transaction so the fragment has a view.
        Fragment fragment = (Fragment) adapter.instantiateItem(pager, page - 1);
        adapter.finishUpdate(pager);
        return ((TextView) fragment.getView().findViewById(R.id.detailTv)).getText().toString();
    }

    @Test
    public void nepaliMuktakShowsRows0To25() {
        NepaliMuktak screen = openFromHome(R.id.button1, NepaliMuktak.class);
        // Rows 0 to 25 inclusive make 26 pages.
        assertEquals(26, pageCount(screen));
        assertEquals("Nepali muktak, page 1\nplaceholder text of row 0", page(screen, 1));
    }

    @Test
    public void jindagiMuktakSkipsRow44AndReachesRow51() {
        JindagiMuktak screen = openFromHome(R.id.button3, JindagiMuktak.class);
        // Rows 26 to 51 make 26 rows, but there are 25 pages, so row 44 is left out. Page 19 would
        // be row 26+19-1=44, so it shows row 45 instead.
        assertEquals(25, pageCount(screen));
        assertEquals("Jindagi muktak, page 1\nplaceholder text of row 26", page(screen, 1));
        assertEquals("Jindagi muktak, page 19\nplaceholder text of row 45", page(screen, 19));
        assertEquals("Jindagi muktak, page 25\nplaceholder text of row 51", page(screen, 25));
    }

    @Test
    public void gajalShowsRows52To75() {
        Gajal screen = openFromHome(R.id.button5, Gajal.class);
        // Rows 52 to 75 inclusive make 24 pages.
        assertEquals(24, pageCount(screen));
        assertEquals("Gajal, page 1\nplaceholder text of row 52", page(screen, 1));
    }

    @Test
    public void mayaMuktakShowsRows76To100() {
        Lovemuktak screen = openFromHome(R.id.button2, Lovemuktak.class);
        // Rows 76 to 100 inclusive make 25 pages.
        assertEquals(25, pageCount(screen));
        assertEquals("Maya muktak, page 1\nplaceholder text of row 76", page(screen, 1));
    }

    @Test
    public void aamaShowsRows101To124() {
        Aamapeom screen = openFromHome(R.id.button4, Aamapeom.class);
        // Rows 101 to 124 inclusive make 24 pages.
        assertEquals(24, pageCount(screen));
        assertEquals("Aama, page 1\nplaceholder text of row 101", page(screen, 1));
    }

    @Test
    public void everyScreenSharesItsPoemAndRates() {
        // Each pair holds a home button id and the activity that button must open.
        Object[][] screens = {{R.id.button1, NepaliMuktak.class}, {R.id.button2, Lovemuktak.class},
                {R.id.button3, JindagiMuktak.class}, {R.id.button4, Aamapeom.class}, {R.id.button5, Gajal.class}};
        for (Object[] each : screens) {
            @SuppressWarnings("unchecked")
            ShadowActivity screen = shadowOf(openFromHome((Integer) each[0], (Class<AppCompatActivity>) each[1]));
            screen.clickMenuItem(R.id.share);
            Intent share = screen.getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            // Only the trailing store link is checked, since the poem text differs on each screen.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

            screen.clickMenuItem(R.id.rate);
            Intent rate = screen.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(STORE, rate.getDataString());
        }
    }
}
