/*
 * Shows one category of messages as a list and opens a tapped message in DisplayMessage. onCreate
 * loads ads, binds views, creates DataBaseHelper and the lists, then reads the launching Intent.
 * The "CAT" extra picks one of three DataBaseHelper queries and "position" gives the category id.
 * Each returned values row contributes its matching message string. The list, header name and
 * tapped index are passed to DisplayMessage. shayariCategory depends on the earlier steps: the
 * views must be bound and dbHelper and both lists created before it runs.
 */
package com.norlavio.sheroshayari;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SubCategoryMessage extends Activity {

    private ListView lvSubCategoryMsgList;
    /**
     * category is the list given to ListAdapter and sent on as "cat1list". subCategory collects
     * the database messages first and is then copied into it, so a row position in the ListView
     * equals its index in category.
     */
    private ArrayList<String> category;
    private ArrayList<String> subCategory;
    private ListAdapter listAdapter;
    PagerAdapter adapter;
    DataBaseHelper dbHelper;
    /**
     * Holds the launching Intent at first; each list click replaces it with the Intent for
     * DisplayMessage.
     */
    private Intent intent;
    /**
     * Never assigned here, so it keeps its default 0 and serves as the fallback category id.
     */
    private int pos;
    TextView tvSubCategoryMessageName;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_category_message);
        loadAd();
        bindView();
        init();
        shayariCategory();
    }

    private void bindView() {
        lvSubCategoryMsgList = findViewById(R.id.lvSubCategoryMsgList);
        tvSubCategoryMessageName = findViewById(R.id.tvSubCategoryMessageName);
        // The header view comes from the layout set in onCreate, so this must run after
        // setContentView.
        Utility.setHeaderFont(this, R.id.tvSubCategoryMessageName);
    }

    private void init() {
        category = new ArrayList<>();
        subCategory = new ArrayList<>();
        // If DataBaseHelper throws IOException, the trace is printed and onCreate carries on to
        // shayariCategory.
        try {
            dbHelper = new DataBaseHelper(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the banner from the layout and a separate interstitial whose unit id comes from string
     * resources.
     */
    private void loadAd() {
        AdView ad = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        ad.loadAd(request);
        final InterstitialAd interstitial = new InterstitialAd(SubCategoryMessage.this);
        interstitial.setAdUnitId(getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // The interstitial is shown as soon as it finishes loading, on top of this screen; a load
        // failure does nothing.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                }
            }

            public void onAdFailedToLoad(int errorCode) {

            }
        });

    }

    private void shayariCategory() {

        intent = getIntent();
        // A missing "CAT" extra defaults to 1, the first query. A value outside 1 to 3 matches no
        // case, so the list stays empty and the header keeps its layout text.
        int subCatId = intent.getIntExtra("CAT", 1);
        // The category id passed to the query; without the extra it falls back to pos, that is 0.
        int catId = intent.getIntExtra("position", pos);
        final String shayari_name = intent.getStringExtra("shayari_name");

        // The three cases differ only in the DataBaseHelper query and the values getter they read.
        switch (subCatId) {
            case 1:
                dbHelper.opendatabase();
                List<values> value = dbHelper.hindiShayari(catId);
                // One string per returned row in query order, for example three rows give list
                // positions 0, 1 and 2.
                for (values shayari : value) {
                    subCategory.add(shayari.getHindiShayariMessage());
                }
                // Closing here is fine because the messages were already copied out as plain
                // strings.
                dbHelper.close();
                tvSubCategoryMessageName.setText(shayari_name);
                category.addAll(subCategory);
                listAdapter = new ListAdapter(this, category);
                lvSubCategoryMsgList.setAdapter(listAdapter);
                // The tapped position indexes the same category list that is sent along, so
                // DisplayMessage gets both the full list and where to start.
                lvSubCategoryMsgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int positionMsg, long id) {
                        intent = new Intent(SubCategoryMessage.this, DisplayMessage.class);
                        intent.putExtra("position", positionMsg);
                        intent.putExtra("shayariName", shayari_name);
                        intent.putStringArrayListExtra("cat1list", category);
                        startActivity(intent);
                    }
                });

                break;
            case 2:
                dbHelper.opendatabase();
                List<values> value2 = dbHelper.shayariShayari(catId);
                for (values shayari : value2) {
                    subCategory.add(shayari.getShayariShayariMessage());
                }
                dbHelper.close();
                tvSubCategoryMessageName.setText(shayari_name);
                category.addAll(subCategory);
                listAdapter = new ListAdapter(this, category);
                lvSubCategoryMsgList.setAdapter(listAdapter);
                lvSubCategoryMsgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int positionMsg, long id) {
                        intent = new Intent(SubCategoryMessage.this, DisplayMessage.class);
                        intent.putExtra("position", positionMsg);
                        intent.putExtra("shayariName", shayari_name);
                        intent.putStringArrayListExtra("cat1list", category);
                        startActivity(intent);
                    }
                });

                break;

            case 3:
                dbHelper.opendatabase();
                List<values> value3 = dbHelper.sherOShayariShayari(catId);
                for (values shayari : value3) {
                    subCategory.add(shayari.getSheroShayariShayariMessage());
                }
                dbHelper.close();
                tvSubCategoryMessageName.setText(shayari_name);
                category.addAll(subCategory);
                listAdapter = new ListAdapter(this, category);
                lvSubCategoryMsgList.setAdapter(listAdapter);
                lvSubCategoryMsgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int positionMsg, long id) {
                        intent = new Intent(SubCategoryMessage.this, DisplayMessage.class);
                        intent.putExtra("position", positionMsg);
                        intent.putExtra("shayariName", shayari_name);
                        intent.putStringArrayListExtra("cat1list", category);
                        startActivity(intent);
                    }
                });

                break;
        }
    }

}
