/*
 * Shows another block of 25 database rows as swipeable pages, using the same structure as the
 * other muktak screen. The ViewPager's SectionsPagerAdapter turns each position 0 to 24 into a
 * PlaceholderFragment numbered 1 to 25. When its view is created, each fragment opens the database
 * through SqlLiteDbHelper, loads every Model row and shows the row at section number + 75, with
 * ",,,," replaced by line breaks. The options menu links to the store listing and shares a fixed
 * two-line verse as plain text.
 */
package nepali.muktak;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class Lovemuktak extends AppCompatActivity {

    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;

    /**
     * setContentView has to come first, because findViewById searches the inflated
     * activity_lovemuktak layout. Without it, mViewPager would be null when setAdapter is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lovemuktak);

        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

    }


    /**
     * Returning true shows the rate and share items from menu_main, and onOptionsItemSelected
     * handles them by id.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // For the rate item, the store listing is opened through ACTION_VIEW, and returning true
        // keeps the click from reaching the superclass.
        if (id == R.id.rate) {

            // If no app can view the URL, startActivity throws ActivityNotFoundException, and
            // nothing here catches it.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=nepali.muktak"));
            startActivity(i);
            return true;
        }
        // For the share item, a fixed two-line verse plus an install invitation and the store link
        // is sent as EXTRA_TEXT. The text/plain type lets any app accepting plain-text sends
        // receive it.
        if (id == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String message = "फुल सधैं फुली रहोस मेरो घर वारीपरी,\n" +
                    "माया सधैं घुमी रहोस मेरो आँखा वारीपरी।" +
                    "\n\n" +
                    "यस्तै रमाइला नेपाली Muktak, Gajal, kabita,jokes पढ्नका लागि यो App install गर्नुहोस्\n" +
                    "https://play.google.com/store/apps/details?id=nepali.muktak";
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
            return true;
        }

        // Ids other than rate and share fall through to the default AppCompat handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * The framework needs this public no-argument constructor to re-create the fragment, which
         * is why the section number travels in the arguments bundle rather than as a constructor
         * parameter.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // The arguments survive fragment re-creation, and onCreateView reads the number back
            // under the same ARG_SECTION_NUMBER key.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // The view is inflated without attaching it, because the ViewPager attaches the
            // returned view itself.
            View rootView = inflater.inflate(R.layout.fragment_gajal, container, false);
            TextView textView = rootView.findViewById(R.id.detailTv);

            // Every view creation opens its own helper and loads the full list of rows. Rows are
            // chosen by list position, so the order returned by getDetails decides what each page
            // shows.
            SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(getContext());
            dbHelper.openDataBase();
            ArrayList<Model> details = dbHelper.getDetails();
            // Every branch reads list index section + 75, so section 1 shows details.get(76) and
            // section 25 shows details.get(100). The list must hold at least 101 entries or get
            // throws IndexOutOfBoundsException. getArguments() is non-null only for fragments
            // built through newInstance. Each ",,,," separator becomes "\n", so "x,,,,y" appears
            // as two lines.
            if (getArguments().getInt(ARG_SECTION_NUMBER) == 1) {
                textView.setText("" + details.get(76).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 2) {
                textView.setText("" + details.get(77).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 3) {
                textView.setText("" + details.get(78).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 4) {
                textView.setText("" + details.get(79).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 5) {
                textView.setText("" + details.get(80).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 6) {
                textView.setText("" + details.get(81).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 7) {
                textView.setText("" + details.get(82).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 8) {
                textView.setText("" + details.get(83).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 9) {
                textView.setText("" + details.get(84).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 10) {
                textView.setText("" + details.get(85).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 11) {
                textView.setText("" + details.get(86).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 12) {
                textView.setText("" + details.get(87).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 13) {
                textView.setText("" + details.get(88).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 14) {
                textView.setText("" + details.get(89).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 15) {
                textView.setText("" + details.get(90).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 16) {
                textView.setText("" + details.get(91).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 17) {
                textView.setText("" + details.get(92).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 18) {
                textView.setText("" + details.get(93).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 19) {
                textView.setText("" + details.get(94).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 20) {
                textView.setText("" + details.get(95).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 21) {
                textView.setText("" + details.get(96).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 22) {
                textView.setText("" + details.get(97).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 23) {
                textView.setText("" + details.get(98).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 24) {
                textView.setText("" + details.get(99).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER) == 25) {
                textView.setText("" + details.get(100).getDetails().replace(",,,,", "\n"));
                return rootView;
            }
              // This line is reached only when the section number is outside 1 to 25, which
              // getCount rules out. The view is then returned with the layout's default text.
              return rootView;
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * As a non-static inner class, the adapter keeps a reference to the enclosing activity.
         * Its pages are managed by the FragmentManager passed in.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions start at 0 and sections at 1, so position 0 becomes section 1 and reads
            // row 76.
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // This count must stay in step with the 25 branches in onCreateView. Any extra page
            // would fall through to the final return and show no row text.
            return 25;
        }

    }
}
