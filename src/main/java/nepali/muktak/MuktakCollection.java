/*
 * Home screen activity that hosts a navigation drawer, an options menu and a set of buttons, each
 * of which opens a category activity, an external store or web page, or a plain-text share sheet.
 * onCreate wires the toolbar, the drawer toggle and the navigation listener; the drawer, menu and
 * button handlers then each turn a selection id into an Intent. The Rasifal category is guarded by
 * a connectivity check in both the drawer path and the button path, and a Snackbar on
 * coordinatorLayout reports when no network is active. A back press first closes an open drawer
 * and otherwise asks for confirmation before finishing.
 */
package nepali.muktak;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class MuktakCollection extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Same object as the activity; passed to the exit dialog builder as its Context.
     */
    final Context context=this;
    /**
     * Anchor for the no-connection Snackbar; it stays null until onCreate assigns it, so the
     * handlers that use it must run after onCreate.
     */
    private CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muktak_collection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //snackbar
        coordinatorLayout=findViewById(R.id.coordinatorLayout);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Binds the drawer to the toolbar's navigation button; the two string ids describe the
        // open and close actions for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Called after the listener is registered so the toolbar indicator matches the drawer's
        // current open or closed state on first display.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Routes drawer item taps to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer consumes the back press. super.onBackPressed is never called, so the
        // activity only finishes through the dialog's positive button.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("साच्चै एप बन्द गर्न चाहनुहुन्छ ?")
                    .setIcon(R.drawable.ic_launcher_foreground)
                    .setCancelable(true)
                    .setNeutralButton("Rate Me", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent=new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=nepali.muktak"));
                            startActivity(intent);
                        }
                    })
                    .setPositiveButton("चाहन्छु", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // finish closes this activity, and it is the only exit path out of
                            // onBackPressed.
                            finish();
                        }
                    })
                    .setNegativeButton("चाहन्न", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.muktak_collection, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each handled id returns true to mark the click as consumed; any other id falls through
        // to the superclass call at the end.
        if(id==R.id.rate){
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=nepali.muktak"));
            startActivity(intent);
            return true;
        }
        else if(id==R.id.share){
            // With type text/plain the system offers apps that accept shared text; EXTRA_TEXT
            // carries a verse followed by an install link.
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT,"भाग्यले नै ठगेको जिन्दगी कसलाई दिनु दोष !!\n" +
                    "गाडीको ब्रेक फेल भए झैँ फेल हुन्छ कसलाई दिनु दोष !!\n" +
                    "न त् जन्म दिने दाता लाई नत ललाट लेख्ने भावी लाई!!\n" +
                    "आफ्नै नसिव खोटी भए पछी कसलाई दिनु दोष\n\n" +
                    "यस्तै रमाइला नेपाली Muktak, gajal,kabita पढ्नका लागि यो App install गर्नुहोस्\n" +
                    "https://play.google.com/store/apps/details?id=nepali.muktak");
            intent.setType("text/plain");
            startActivity(intent);
            return true;
        }
        else if(id==R.id.about){
            // Explicit intent that opens the About activity inside the app.
            Intent intent=new Intent(MuktakCollection.this,About.class);
            startActivity(intent);
            return true;
        }else if(id==R.id.other){
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(intent);
            return true;
        }
        else if(id==R.id.privacy){
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://privacy.example/muktak-privacy"));
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        ConnectivityManager connectivityManager=(ConnectivityManager)getApplication().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

        int id = item.getItemId();

        // Home is this activity, so nothing is started here; the drawer is still closed below.
        if (id == R.id.nav_home) {
            // already on the home screen
        } else if (id == R.id.nav_nepalimuktak) {
            Intent intent=new Intent(MuktakCollection.this,NepaliMuktak.class);
            startActivity(intent);
        } else if (id == R.id.nav_love) {
            Intent intent=new Intent(MuktakCollection.this,Lovemuktak.class);
            startActivity(intent);

        } else if (id == R.id.nav_life) {
            Intent intent=new Intent(MuktakCollection.this,JindagiMuktak.class);
            startActivity(intent);
        } else if (id == R.id.nav_mother) {
            Intent intent=new Intent(MuktakCollection.this,Aamapeom.class);
            startActivity(intent);
        } else if (id == R.id.nav_rasifal) {
            // Requires an active network that is both connected and available.
            // getActiveNetworkInfo returns null when no network is active, so the null check must
            // come first.
            if (networkInfo != null &&
                    networkInfo.isConnected() && networkInfo.isAvailable()) {
                Intent intent = new Intent(MuktakCollection.this, Rasifal.class);
                startActivity(intent);
            } else {
                Snackbar.make(coordinatorLayout,"No internet connection !",Snackbar.LENGTH_SHORT).show();
            }
        }
        else if (id==R.id.nav_sendmuktak){
            Intent intent=new Intent(MuktakCollection.this,SendRachna.class);
            startActivity(intent);
        }

        // Runs for every item, including ids that match no branch, so the drawer always closes
        // after a tap.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as selected in the drawer.
        return true;
    }



    /**
     * Shared click handler for the home buttons; a public void method taking a View is the form a
     * layout onClick attribute needs. Unlike the drawer handler, it also covers the Gajal category
     * and a share button, and it does not touch the drawer.
     */
    public void click(View view) {
        ConnectivityManager connectivityManager=(ConnectivityManager)getApplication().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

        // Ids not listed here fall through the switch and do nothing.
        switch (view.getId()){
            case R.id.button1:
                Intent intent1=new Intent(MuktakCollection.this,NepaliMuktak.class);
                startActivity(intent1);
                break;
            case R.id.button2:
                Intent intent2=new Intent(MuktakCollection.this,Lovemuktak.class);
                startActivity(intent2);
                break;
            case R.id.button3:
                Intent intent3=new Intent(MuktakCollection.this,JindagiMuktak.class);
                startActivity(intent3);
                break;
            case R.id.button4:
                Intent intent4=new Intent(MuktakCollection.this,Aamapeom.class);
                startActivity(intent4);
                break;
            case R.id.button5:
                Intent intent5=new Intent(MuktakCollection.this,Gajal.class);
                startActivity(intent5);
                break;
            case R.id.button6:
                // Same connectivity rule as the drawer's Rasifal item; with no network, only the
                // Snackbar appears.
                if (networkInfo != null &&
                        networkInfo.isConnected() && networkInfo.isAvailable()) {
                    Intent intent6 = new Intent(MuktakCollection.this, Rasifal.class);
                    startActivity(intent6);
                } else {
                    Snackbar.make(coordinatorLayout,"No internet connection !",Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.button7:
                Intent intent7=new Intent(MuktakCollection.this,SendRachna.class);
                startActivity(intent7);
                break;

            case R.id.button8:
                // Same share flow as the options menu, with a slightly different closing line in
                // the message text.
                Intent intent8=new Intent();
                intent8.setAction(Intent.ACTION_SEND);
                intent8.putExtra(Intent.EXTRA_TEXT,"भाग्यले नै ठगेको जिन्दगी कसलाई दिनु दोष !!\n" +
                        "गाडीको ब्रेक फेल भए झैँ फेल हुन्छ कसलाई दिनु दोष !!\n" +
                        "न त् जन्म दिने दाता लाई नत ललाट लेख्ने भावी लाई!!\n" +
                        "आफ्नै नसिव खोटी भए पछी कसलाई दिनु दोष\n\n" +
                        "यस्तै रमाइला नेपाली Muktak, gajal,kabita,jokes पढ्नका लागि यो App install गर्नुहोस्\n" +
                        "https://play.google.com/store/apps/details?id=nepali.muktak");
                intent8.setType("text/plain");
                startActivity(intent8);
                break;
        }
    }
}
