/*
 * Checks the form for sending a user's own poem, reached from both a drawer item and a home
 * button. openAndSend uses the drawer intent only for its target check. It then builds the form
 * from the button's intent, fills in name, subject and message, clicks send and idles the looper.
 * With a network the form must start a chooser that wraps an email SEND intent with a fixed
 * recipient, subject and body; without one it must start nothing and show a snackbar.
 */
package nepali.muktak;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendRachnaTest {

    private static SendRachna openAndSend() {
        MuktakCollection home = Robolectric.setupActivity(MuktakCollection.class);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_sendmuktak, 0);
        // The drawer's intent is only checked, never launched; the form is built from the button's
        // intent.
        assertEquals(SendRachna.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.button7).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SendRachna.class.getName(), intent.getComponent().getClassName());

        SendRachna form = Robolectric.buildActivity(SendRachna.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.txtname)).setText("Ram");
        ((EditText) form.findViewById(R.id.txtSub)).setText("Aama");
        ((EditText) form.findViewById(R.id.txtMsg)).setText("mero rachna");
        form.findViewById(R.id.btnSend).performClick();
        // Idles so posted work, such as showing a snackbar, runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    @Test
    public void sendHandsTheRachnaToAMailApp() {
        Intent chooser = shadowOf(openAndSend()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"submissions@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Subject is the typed subject, a newline, then a fixed suffix.
        assertEquals("Aama\nNpaliMuktak", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // Body is a fixed prefix, then the name, then the message with nothing in between: "Ram"
        // followed by "mero rachna".
        assertEquals("send by:\nRammero rachna", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sendWithoutNetworkShowsSnackbar() {
        // Taken from the application because no activity exists yet; the network is cleared before
        // the form is built and sent.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SendRachna form = openAndSend();
        // No chooser may start when there is no network.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(shadowOf((View) form.findViewById(R.id.coordinatorLayout)).innerText()
                .contains("No internet connection !"));
    }
}
