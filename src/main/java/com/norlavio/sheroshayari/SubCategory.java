/*
 * Lists the categories of one of three content groups, chosen by the CAT int extra, and opens
 * SubCategoryMessage for a tapped entry. onCreate calls bindView and init before setHeaderName,
 * because setHeaderName needs the bound views and the helper built in init. For the chosen group,
 * setHeaderName opens the database, reads that group's category table into val and closes it. It
 * then shows the names through ListAdapter, and the click listener maps a tapped row back to val
 * by the same index.
 */
package com.norlavio.sheroshayari;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class SubCategory extends Activity{

	/**
	 * Category rows from the last query; list row i matches val.get(i) because names are added in
	 * val order.
	 */
	List<values> val;
	private Intent intent;
	DataBaseHelper dbHelper; 
	/**
	 * Names shown by the adapter; cleared before the names gathered in mainCategory are copied in.
	 */
	private ArrayList<String> category;
	private ListView lvSubCategoryList;
	private TextView tvCategoryName;
	private ListAdapter listAdapter;
	private ArrayList<String> mainCategory;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_category);
		loadAd();
		bindView();
		init();
		setHeaderName();
	}
	
	private void bindView() {
		lvSubCategoryList = findViewById(R.id.lvSubCategoryList);
		tvCategoryName = findViewById(R.id.tvCategoryName);
		Utility.setHeaderFont(this, R.id.tvCategoryName);
	}
	private void init() {
		category = new ArrayList<String>();
		mainCategory = new ArrayList<>();
		val = new ArrayList<values>();
		try 
		{
			// If this throws IOException, only the stack trace is printed and dbHelper stays null.
			dbHelper = new DataBaseHelper(this);
			} catch (IOException e) 
			{
			e.printStackTrace();
			}
	}
	
	/**
	 * Same ad setup as DisplayMessage: a banner plus an interstitial shown as soon as it loads.
	 */
	private void loadAd() {
		AdView ad = findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		ad.loadAd(request);
		
		final InterstitialAd interstitial;
		//init interstitial
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));
		
		//request for ad
		AdRequest adRequest = new AdRequest.Builder().build();
		//ad load
		interstitial.loadAd(adRequest);
		// this listener will be called when ad is loaded and ready to display
		
		interstitial.setAdListener(new AdListener() {
			
			@Override
			public void onAdLoaded() {
				if (interstitial!=null && interstitial.isLoaded()) {
					interstitial.show();
				}
			}
			
			public void onAdFailedToLoad(int errorCode) {
			}
		});
	}
	
	private void setHeaderName()
	{
		// A missing CAT extra selects group 1. Values other than 1 to 3 reach default, leaving the
		// list empty and the header unchanged.
		int SubCatId = getIntent().getIntExtra("CAT", 1);
		switch (SubCatId) {
		case 1:
			category.clear();
			tvCategoryName.setText("Main Category 1");
			// Needed before each query because the query methods close myDataBase; dbHelper.close
			// afterwards closes whatever is still open.
			dbHelper.opendatabase();
			
			val = dbHelper.hindiCat();
			
			for (values hindiShayari : val) 
			{
				mainCategory.add(hindiShayari.getValue());
			}
			
			dbHelper.close();
			
			category.addAll(mainCategory);
			listAdapter=new ListAdapter(this, category);
			lvSubCategoryList.setAdapter(listAdapter);
			
			lvSubCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					intent = new Intent(SubCategory.this,SubCategoryMessage.class);
					intent.putExtra("CAT", 1);
					// The extra named position carries the row's database id, not the list index:
					// tapping row 0 whose id is 12 sends position 12, with CAT 1 alongside it.
					int catId = (int) val.get(position).getId();
					String shayariName = val.get(position).getValue();
					intent.putExtra("position", catId);
					intent.putExtra("shayari_name", shayariName);
					startActivity(intent);
					}
			});
			
			break;
			
		case 2:
			category.clear();
			tvCategoryName.setText("Main Category 2");
			dbHelper.opendatabase();
			
			val = dbHelper.shayariCat();
			
			for (values shayari : val) 
			{
				mainCategory.add(shayari.getShayari_Name());
			}
			
			dbHelper.close();
			
			category.addAll(mainCategory);
			listAdapter=new ListAdapter(this, category);
			lvSubCategoryList.setAdapter(listAdapter);
			
			lvSubCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					intent = new Intent(SubCategory.this,SubCategoryMessage.class);
					intent.putExtra("CAT", 2);
					// Group 2 takes the id and name from the shayari category fields filled by
					// shayariCat.
					int catId = (int) val.get(position).getShayari_id();
					String shayariName = val.get(position).getShayari_Name();
					intent.putExtra("position", catId);
					intent.putExtra("shayari_name", shayariName);
					startActivity(intent);
					}
			});
			
			break;	
		case 3:
			category.clear();
			tvCategoryName.setText("Main Category 3");
			Log.d("tag1", "text view name"+tvCategoryName);
			
			dbHelper.opendatabase();
			val = dbHelper.sherOShayariCat();
			
			for (values sheroshayari : val) 
			{
				mainCategory.add(sheroshayari.getSheroshayari_cat_name());
			}
			
			dbHelper.close();
			
			category.addAll(mainCategory);
			listAdapter=new ListAdapter(this, category);
			lvSubCategoryList.setAdapter(listAdapter);
			
			lvSubCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					intent = new Intent(SubCategory.this,SubCategoryMessage.class);
					intent.putExtra("CAT", 3);
					// Group 3 takes the id and name from the fields filled by sherOShayariCat,
					// sent with CAT 3.
					int catId = (int) val.get(position).getSheroshayari_cat_id();
					String shayariName = val.get(position).getSheroshayari_cat_name();
					intent.putExtra("position", catId);
					intent.putExtra("shayari_name", shayariName);
					startActivity(intent);
					}
			});
			
			break;
			
		default:
			break;
		}
		
	}
}
