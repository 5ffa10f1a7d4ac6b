/*
 * Drives the home activity MuktakCollection under Robolectric and checks what each home button,
 * toolbar menu item, drawer item and back press starts or shows. Each test gets a fresh home from
 * the @Before setup. The helpers pop the shadow activity's queue of started intents in order, so
 * every check consumes exactly one intent and the next check sees the following start. The main
 * looper is advanced by a simulated second after setup and around dialogs so that posted work,
 * such as showing a dialog or snackbar, has run before anything is asserted. Loss of network is
 * simulated by clearing the active network info on the shadowed ConnectivityManager.
 */
package nepali.muktak;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MuktakCollectionTest {
    /**
     * Store page for this package: shared text must end with it, and both rate and the exit
     * dialog's neutral button must open it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=nepali.muktak";

    private MuktakCollection home;
    private ShadowActivity shadowHome;

    @Before
    public void startHome() {
        home = Robolectric.setupActivity(MuktakCollection.class);
        shadowHome = shadowOf(home);
        idle();
    }

    /**
     * Runs main-looper tasks due within one simulated second, so delayed posts run and not only
     * those already due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Pops the next started intent and fails unless it targets the given class; with no intent
     * queued, getComponent throws instead of an assertion failing. Returns the intent so a test
     * can build the started activity from it.
     */
    private Intent nextStarted(Class<?> screen) {
        Intent intent = shadowHome.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void click(int button) {
        home.findViewById(button).performClick();
    }

    /**
     * Fires the item through the drawer's menu without opening the drawer, so the navigation
     * listener handles it as if it were tapped.
     */
    private void selectDrawerItem(int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    private void assertViewStarted(String url) {
        Intent intent = shadowHome.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * A share must be a plain-text SEND whose text starts with the poem's first line and ends with
     * the store link.
     */
    private void assertSharesPoemAndLink() {
        Intent intent = shadowHome.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("भाग्यले नै ठगेको जिन्दगी कसलाई दिनु दोष !!\n"));
        assertTrue(text.endsWith(STORE));
    }

    /**
     * Presses back with the drawer closed, expects the exit dialog to be showing, clicks the given
     * button and idles so the click is handled. Returns the dialog so the caller can check whether
     * it closed.
     */
    private AlertDialog backAndClick(int button) {
        home.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    @Test
    public void startShowsToolbarDrawerAndButtons() {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertNotNull(home.getSupportActionBar());
        assertEquals("Nepali Muktak", toolbar.getTitle().toString());
        Menu menu = toolbar.getMenu();
        // All five toolbar items must be present; their order is not checked.
        for (int id : new int[]{R.id.rate, R.id.share, R.id.about, R.id.other, R.id.privacy}) {
            assertNotNull(menu.findItem(id));
        }
        // Exact count, so adding or removing a drawer item breaks this test.
        assertEquals(7, ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().size());
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8};
        for (int id : buttons) {
            assertTrue(home.findViewById(id).isShown());
        }
    }

    @Test
    public void buttonsAndDrawerItemsOpenCollections() {
        click(R.id.button1);
        nextStarted(NepaliMuktak.class);
        click(R.id.button2);
        nextStarted(Lovemuktak.class);
        click(R.id.button3);
        nextStarted(JindagiMuktak.class);
        click(R.id.button4);
        nextStarted(Aamapeom.class);
        click(R.id.button5);
        nextStarted(Gajal.class);

        // Drawer items must reach the same activities as buttons 1 to 4.
        selectDrawerItem(R.id.nav_nepalimuktak);
        nextStarted(NepaliMuktak.class);
        selectDrawerItem(R.id.nav_love);
        nextStarted(Lovemuktak.class);
        selectDrawerItem(R.id.nav_life);
        nextStarted(JindagiMuktak.class);
        selectDrawerItem(R.id.nav_mother);
        nextStarted(Aamapeom.class);
        // Home is the current screen, so it must start nothing; this also proves that no earlier
        // intent was left unread.
        selectDrawerItem(R.id.nav_home);
        assertNull(shadowHome.getNextStartedActivity());
    }

    @Test
    public void rasifalWithNetworkLoadsItsPage() {
        click(R.id.button6);
        // Builds Rasifal from the exact intent the home sent, then checks the URL the WebView last
        // requested.
        Rasifal rasifal = Robolectric.buildActivity(Rasifal.class, nextStarted(Rasifal.class)).setup().get();
        WebView webView = rasifal.findViewById(R.id.webView);
        assertEquals("https://rasifal.example/nepali-rasifal", shadowOf(webView).getLastLoadedUrl());

        selectDrawerItem(R.id.nav_rasifal);
        nextStarted(Rasifal.class);
    }

    @Test
    public void rasifalWithoutNetworkShowsSnackbar() {
        ConnectivityManager connectivity = (ConnectivityManager)
                home.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes home's connectivity check fail for both entry points below.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        click(R.id.button6);
        selectDrawerItem(R.id.nav_rasifal);
        idle();
        // Neither the button nor the drawer item may start an activity.
        assertNull(shadowHome.getNextStartedActivity());
        assertTrue(shadowOf((View) home.findViewById(R.id.coordinatorLayout)).innerText()
                .contains("No internet connection !"));
    }

    @Test
    public void shareButtonAndMenuSendPoemAndLink() {
        click(R.id.button8);
        assertSharesPoemAndLink();
        shadowHome.clickMenuItem(R.id.share);
        assertSharesPoemAndLink();
    }

    @Test
    public void rateOtherAppsAndPrivacyOpenTheirPages() {
        shadowHome.clickMenuItem(R.id.rate);
        assertViewStarted(STORE);
        shadowHome.clickMenuItem(R.id.other);
        assertViewStarted("https://play.google.com/store/apps/developer?id=Example+Developer");
        shadowHome.clickMenuItem(R.id.privacy);
        assertViewStarted("https://privacy.example/muktak-privacy");

        // Back, then the neutral button, opens the store page just as rate does.
        backAndClick(DialogInterface.BUTTON_NEUTRAL);
        assertViewStarted(STORE);
    }

    @Test
    public void aboutOpensAbout() {
        shadowHome.clickMenuItem(R.id.about);
        About about = Robolectric.buildActivity(About.class, nextStarted(About.class)).setup().get();
        // innerText of the content root gathers every text shown by the about layout.
        String text = shadowOf((View) about.findViewById(android.R.id.content)).innerText();
        assertTrue(text.contains("Nepali Muktak"));
        assertTrue(text.contains("Nepali muktak, gajal and poems to mother, with the daily rasifal."));
    }

    @Test
    public void backClosesDrawerElseAsksBeforeLeaving() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opens the drawer without animation so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        idle();
        drawer.computeScroll(); // Robolectric draws nothing: run the close animation's last step
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back only closes it and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Negative dismisses the dialog and leaves home running.
        assertFalse(backAndClick(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(home.isFinishing());

        // Positive finishes home.
        backAndClick(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
