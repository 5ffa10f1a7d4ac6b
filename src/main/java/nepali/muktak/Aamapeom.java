/*
 * Shows 24 swipeable pages, each displaying one text entry loaded from the database, plus an
 * options menu that opens the app's store page or shares a fixed text. onCreate builds a
 * SectionsPagerAdapter over the support fragment manager and attaches it to the ViewPager. The
 * adapter turns each zero-based page position into a one-based section number and passes it to a
 * PlaceholderFragment through its arguments Bundle. Each fragment, when its view is created, opens
 * SqlLiteDbHelper, loads the list from getDetails and picks one entry by that section number.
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
 * Hosts the pager; the adapter and pager are created once in onCreate and kept in fields for the
 * life of the activity.
 */
public class Aamapeom extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, otherwise the container lookup returns null
        // and setAdapter throws a NullPointerException.
        setContentView(R.layout.activity_aama_peom);

         // The support fragment manager is needed because the pages are support-library fragments;
         // FragmentPagerAdapter keeps each page fragment it creates in memory and only detaches
         // its view when the page scrolls out of range.
         mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

         mViewPager = findViewById(R.id.container);
        // Once the adapter is attached, the pager asks getCount and then getItem for the visible
        // page and its neighbours, so fragments are built lazily as the user swipes.
        mViewPager.setAdapter(mSectionsPagerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the shared main menu, which must contain the rate and share items tested in
        // onOptionsItemSelected; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // ACTION_VIEW on the store URL lets the system pick whichever app can open it;
        // startActivity throws ActivityNotFoundException if no installed app can handle it.
        if (id==R.id.rate){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=nepali.muktak"));
            startActivity(intent);
            return true;
        }
        if (id==R.id.share){
            // The shared text is a fixed Nepali poem ending with the store link, so it is the same
            // whichever page is on screen.
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT,
                    "सुन्दर-शान्त-विशाल\n" +
                            "मुटुभन्दा प्यारो\n" +
                            "मेरो देश नेपाल\n" +
                            "सोचमग्न छु\n" +
                            "परदेश भूमिमा बसेर\n" +
                            "छटपटी हुन्छ\n" +
                            "एक घुट्को सोमरस पिउँछु\n" +
                            "घाउहरू चर्चराउँछन्\n" +
                            "लामो सर्को धुँवा उडाउँछु\n" +
                            "शितल हुन्छ\n" +
                            "सुकेका छैनन्\n" +
                            "अझै रगतका टाटाहरू\n" +
                            "रोकेका छैनन\n" +
                            "टुहुरा लाला-बाला\n" +
                            "अनि\n" +
                            "बिधुवाका भक्कानोहरू\n" +
                            "फुलेका छैनन लाली-गुराँस\n" +
                            "उम्रेका छैनन बनमाराहरू\n" +
                            "रिसको आभेसले झटारो हान्यो\n" +
                            "भर गिलास सोमरसले मिटाइ दिए\n" +
                            "लामो सर्को तानेर धुँवामा उडाइ दिए\n" +
                            "कहिले जङल पसेर\n" +
                            "कहिले शहर बसेर\n" +
                            "\n" +
                            "यस्तै रमाइला नेपाली Muktak, Gajal, Kabita पढ्नका लागि यो App install गर्नुहोस्\n" +
                            "https://play.google.com/store/apps/details?id=nepali.muktak");
            // The plain-text MIME type restricts the choice to apps that accept text; the intent
            // is sent without a chooser, so the platform resolves the target itself.
            share.setType("text/plain");
            startActivity(share);
            return true;
        }
        // Returning true above marks rate and share as consumed; any other item goes to the base
        // class, which returns false when it does not handle it.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Non-static inner class holding only the fragment manager passed in; it creates each page on
     * demand rather than up front.
     */
    public class  SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Pager positions start at 0 and section numbers at 1, so position 0 becomes section 1 and
         * position 23 becomes section 24.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class below).
            return PlaceholderFragment.newInstance(position + 1);
        }

        /**
         * This count must match the branches in onCreateView; a 25th page would get section 25,
         * match no branch and keep the layout's default text.
         */
        @Override
        public int getCount() {
            // Show 24 total pages.
            return 24;
        }


    }

    /**
     * Static so the framework can recreate the fragment after a configuration change or process
     * restart without an outer activity instance.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * The framework re-instantiates the fragment through this empty public constructor, so
         * per-page data must travel through newInstance and the arguments, not constructor fields.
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
            // The arguments Bundle survives recreation, which is why onCreateView reads the
            // section number back with getArguments instead of keeping it in a field.
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the pager adds the returned view to the container
            // itself.
            View rootView = inflater.inflate(R.layout.fragment_gajal, container, false);
            TextView detailsTv = rootView.findViewById(R.id.detailTv);
            // A new helper is created and the database opened on every onCreateView call,
            // including when a detached page's view is rebuilt; the whole list is loaded although
            // only one entry is used.
            SqlLiteDbHelper sqlLiteDbHelper = new SqlLiteDbHelper(getContext());
            sqlLiteDbHelper.openDataBase();
            ArrayList<Model> models = sqlLiteDbHelper.getDetails();

            // Pages 1..24 show database rows 101..124; stored text uses ",,,," as line break.
            if (getArguments().getInt(ARG_SECTION_NUMBER)==1){
                // Worked example: the first page has position 0, section 1, and reads list index
                // 101; the last page, section 24, reads index 124, so getDetails must return at
                // least 125 entries or get throws IndexOutOfBoundsException. The empty-string
                // prefix only turns the result into a String.
                detailsTv.setText(""+models.get(101).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==2){
                detailsTv.setText(""+models.get(102).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==3){
                detailsTv.setText(""+models.get(103).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==4){
                detailsTv.setText(""+models.get(104).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==5){
                detailsTv.setText(""+models.get(105).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==6){
                detailsTv.setText(""+models.get(106).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==7){
                detailsTv.setText(""+models.get(107).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==8){
                detailsTv.setText(""+models.get(108).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==9){
                detailsTv.setText(""+models.get(109).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==10){
                detailsTv.setText(""+models.get(110).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==11){
                detailsTv.setText(""+models.get(111).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==12){
                detailsTv.setText(""+models.get(112).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==13){
                detailsTv.setText(""+models.get(113).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==14){
                detailsTv.setText(""+models.get(114).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==15){
                detailsTv.setText(""+models.get(115).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==16){
                detailsTv.setText(""+models.get(116).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==17){
                detailsTv.setText(""+models.get(117).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==18){
                detailsTv.setText(""+models.get(118).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==19){
                detailsTv.setText(""+models.get(119).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==20){
                detailsTv.setText(""+models.get(120).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==21){
                detailsTv.setText(""+models.get(121).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==22){
                detailsTv.setText(""+models.get(122).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==23){
                detailsTv.setText(""+models.get(123).getDetails().replace(",,,,","\n"));
            }
            else if (getArguments().getInt(ARG_SECTION_NUMBER)==24){
                // A section number outside 1 to 24 matches no branch, so the text view keeps
                // whatever the layout inflated.
                detailsTv.setText(""+models.get(124).getDetails().replace(",,,,","\n"));
            }

            return rootView;
        }
    }

}
