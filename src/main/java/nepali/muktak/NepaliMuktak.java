/*
 * Pages through stored texts, one per swipe, using a ViewPager backed by a fragment adapter with a
 * fixed count of 26. The adapter turns a zero-based page position into a one-based section number
 * and stores it in each fragment's arguments. The fragment reads that number back in onCreateView,
 * loads every row through the database helper and shows the row at index section minus one. The
 * options menu offers rating and sharing, which open the store listing or a text share sheet.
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

public class NepaliMuktak extends AppCompatActivity {


    /**
     * Created in onCreate and set on the pager; holds no data beyond its fixed page count.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nepali_muktak);


        // The activity's support FragmentManager owns the page fragments that the adapter creates.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());


        mViewPager = findViewById(R.id.container);
        // After the adapter is set, the pager creates page fragments on demand as the user swipes.
        mViewPager.setAdapter(mSectionsPagerAdapter);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Same rate and share handlers as the home screen; every other id goes to the superclass.
        if(id==R.id.rate){
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=nepali.muktak"));
            startActivity(intent);
            return true;
        }
        else if(id==R.id.share){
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


        return super.onOptionsItemSelected(item);
    }


    /**
     * FragmentPagerAdapter keeps each created fragment in the FragmentManager, so getItem runs
     * only for a position whose fragment does not exist yet.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to 25, so section numbers run from 1 to 26; for example, the
            // third page, position 2, becomes section 3.
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Fixed page count. It must not exceed the number of rows getDetails returns, since
            // page n reads index n minus one.
            return 26;
        }

    }


    /**
     * Static nested class so the framework can recreate it through the public no-argument
     * constructor. The section number travels in the arguments Bundle rather than in a field, so
     * it survives that recreation.
     */
    public static class PlaceholderFragment extends Fragment{

        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Empty constructor required for the framework to re-instantiate the fragment.
         */
        public PlaceholderFragment() {
        }

        /**
         * Factory that stores the section number under ARG_SECTION_NUMBER. Use it instead of the
         * bare constructor: getArguments would be null for a fragment built without arguments, and
         * onCreateView dereferences it.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflated with attachToRoot false because the pager attaches the returned view
            // itself.
            View rootView = inflater.inflate(R.layout.fragment_gajal, container, false);

            TextView textView = rootView.findViewById(R.id.detailTv);

            // A helper is created and opened on every view creation, and the whole row list is
            // loaded even though only one row is shown.
            SqlLiteDbHelper sqlLiteDbHelper=new SqlLiteDbHelper(getContext());
            sqlLiteDbHelper.openDataBase();
            final ArrayList<Model>list=sqlLiteDbHelper.getDetails();
            // Section k shows list index k minus one, so section 3 shows list.get(2). A list
            // shorter than k makes get throw IndexOutOfBoundsException. Stored texts mark line
            // breaks as four commas, so "a,,,,b" displays as two lines. A section outside 1 to 26
            // leaves the TextView with its layout text.
            if(getArguments().getInt(ARG_SECTION_NUMBER)==1){

                textView.setText(""+list.get(0).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==2){

                textView.setText(""+list.get(1).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==3){

                textView.setText(""+list.get(2).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==4){

                textView.setText(""+list.get(3).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==5){

                textView.setText(""+list.get(4).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==6){

                textView.setText(""+list.get(5).getDetails().replace(",,,,", "\n"));
            }else if(getArguments().getInt(ARG_SECTION_NUMBER)==7){

                textView.setText(""+list.get(6).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==8){

                textView.setText(""+list.get(7).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==9){

                textView.setText(""+list.get(8).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==10){

                textView.setText(""+list.get(9).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==11){

                textView.setText(""+list.get(10).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==12){

                textView.setText(""+list.get(11).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==13){

                textView.setText(""+list.get(12).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==14){

                textView.setText(""+list.get(13).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==15){

                textView.setText(""+list.get(14).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==16){

                textView.setText(""+list.get(15).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==17){

                textView.setText(""+list.get(16).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==18){

                textView.setText(""+list.get(17).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==19){

                textView.setText(""+list.get(18).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==20){

                textView.setText(""+list.get(19).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==21){

                textView.setText(""+list.get(20).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==22){

                textView.setText(""+list.get(21).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==23){

                textView.setText(""+list.get(22).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==24){

                textView.setText(""+list.get(23).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==25){

                textView.setText(""+list.get(24).getDetails().replace(",,,,", "\n"));
            }
            else if(getArguments().getInt(ARG_SECTION_NUMBER)==26){

                textView.setText(""+list.get(25).getDetails().replace(",,,,", "\n"));
            }




            // The pager displays this view as the page.
            return rootView;
        }

    }

}
