/*
 * Shows 24 swipeable pages, each with one text entry taken from the database list, and an options
 * menu to open the app's store page or share a fixed text. onCreate attaches a
 * SectionsPagerAdapter to the ViewPager. The adapter maps each page position to a one-based
 * section number stored in a PlaceholderFragment's arguments. Each fragment's onCreateView opens
 * SqlLiteDbHelper, loads the full list through getDetails and shows the entry chosen for its
 * section.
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

/**
 * The activity itself holds no page data; it only wires the pager and answers the two menu items.
 */
public class Gajal extends AppCompatActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the shared activity layout, which must contain a ViewPager with the container
        // id looked up below.
        setContentView(R.layout.activity_life_muktak);

         // Built on the support fragment manager, the adapter keeps every created page fragment in
         // memory and only detaches its view when the page leaves the pager's range.
         mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

         mViewPager = findViewById(R.id.container);
        // Setting the adapter triggers getCount, then getItem for the current page and its
        // neighbours; later pages are created as the user swipes.
        mViewPager.setAdapter(mSectionsPagerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The menu resource must define the rate and share ids tested below; returning true lets
        // the menu be shown.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id==R.id.rate){
            // Opening the store URL through ACTION_VIEW leaves the choice of app to the system;
            // startActivity throws ActivityNotFoundException if nothing can handle it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=nepali.muktak"));
            startActivity(intent);
            return true;
        }
        if (id==R.id.share){
            // The share text is constant, a short Nepali verse ending with the store link, and
            // does not depend on the page being read.
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT,
                    "बिछोड को हुरी ले हल्ली यो जिन्दगी!!\n" +
                            "बिना ताप आगो ले सल्कियो जिन्दगी !!\n" +
                                            "कहाँ बाट सुरु भयो यति ठुलो टाप!!\n" +
                                            "हिमाल फेदीमा बसेर पनि न् चिसिनेभो जिन्दगी!!!\n" +
                                            "शुभ प्रभात को नमस्कार सम्पूर्ण साथी हरु मा साथै शुभ दिनको कामना ग्रे है???\n" +
                                            "\n" +
                                            "यस्तै रमाइला नेपाली Muktak, kabita पढ्नका लागि यो App install गर्नुहोस्\n" +
                                            "https://play.google.com/store/apps/details?id=nepali.muktak");
            // The text/plain type limits receivers to apps that accept text; no chooser is
            // created, so the platform resolves the target itself.
            share.setType("text/plain");
            startActivity(share);
            return true;
        }
        // Rate and share return true to stop further handling; anything else is passed to the base
        // class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner class that keeps only the fragment manager and builds each page fragment when the
     * pager first asks for it.
     */
    public class  SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Adding 1 to the position gives the section number: position 0 becomes section 1,
         * position 23 becomes section 24.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class below).
            return PlaceholderFragment.newInstance(position + 1);
        }

        /**
         * This count has to stay equal to the number of branches in onCreateView, or the extra
         * pages stay showing the layout's default text.
         */
        @Override
        public int getCount() {
            // Show 24 total pages.
            return 24;
        }


    }

    /**
     * Static so the framework can rebuild the fragment without an enclosing activity instance
     * after a configuration change.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Needed by the framework to re-create the fragment; page data must not be set here
         * because only the arguments Bundle is restored.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            // Putting the section number in the arguments keeps it across re-creation, so
            // onCreateView reads it from getArguments.
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false since the pager, not the inflater, attaches the page view to
            // the container.
            View rootView = inflater.inflate(R.layout.fragment_gajal, container, false);
            TextView detailsTv = rootView.findViewById(R.id.detailTv);
            // Each call opens the database and loads the whole list again, which happens each time
            // a detached page rebuilds its view.
            SqlLiteDbHelper sqlLiteDbHelper = new SqlLiteDbHelper(getContext());
            sqlLiteDbHelper.openDataBase();
            ArrayList<Model> models = sqlLiteDbHelper.getDetails();

            // Pages 1..24 show database rows 52..75; stored text uses ",,,," as line break.
            if (getArguments().getInt(ARG_SECTION_NUMBER)==1){
                // Worked example: position 0 gives section 1 and reads list index 52; section 24
                // reads index 75, so getDetails must return at least 76 entries or get throws
                // IndexOutOfBoundsException. The empty-string prefix only makes the argument a
                // String.
                detailsTv.setText(""+models.get(52).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==2){
                detailsTv.setText(""+models.get(53).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==3){
                detailsTv.setText(""+models.get(54).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==4){
                detailsTv.setText(""+models.get(55).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==5){
                detailsTv.setText(""+models.get(56).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==6){
                detailsTv.setText(""+models.get(57).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==7){
                detailsTv.setText(""+models.get(58).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==8){
                detailsTv.setText(""+models.get(59).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==9){
                detailsTv.setText(""+models.get(60).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==10){
                detailsTv.setText(""+models.get(61).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==11){
                detailsTv.setText(""+models.get(62).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==12){
                detailsTv.setText(""+models.get(63).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==13){
                detailsTv.setText(""+models.get(64).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==14){
                detailsTv.setText(""+models.get(65).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==15){
                detailsTv.setText(""+models.get(66).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==16){
                detailsTv.setText(""+models.get(67).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==17){
                detailsTv.setText(""+models.get(68).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==18){
                detailsTv.setText(""+models.get(69).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==19){
                detailsTv.setText(""+models.get(70).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==20){
                detailsTv.setText(""+models.get(71).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==21){
                detailsTv.setText(""+models.get(72).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==22){
                detailsTv.setText(""+models.get(73).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==23){
                detailsTv.setText(""+models.get(74).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==24){
                // No branch matches a section number outside 1 to 24, in which case the text view
                // keeps its inflated content.
                detailsTv.setText(""+models.get(75).getDetails().replace(",,,,","\n"));
            }

            return rootView;
        }
    }

}
