/*
 * Opens a screen whose WebView loads one fixed rasifal web page when the activity is created.
 */
package nepali.muktak;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Rasifal extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasifal);

        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing URLs
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://rasifal.example/nepali-rasifal");
    }
}
