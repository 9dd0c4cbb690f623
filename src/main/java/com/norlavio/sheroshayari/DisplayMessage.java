/*
 * Shows the message strings passed in the starting intent as flippable pages, opening at a given
 * index. The user can step between them and send the current one to other apps. onCreate runs
 * loadAd, bindView, init, addListner and msg in that order, because msg needs both the bound views
 * and the list that init reads. The field pos tracks the visible page; the flip listener and the
 * arrow buttons both update it, and every send action reads cat.get(pos).
 */
package com.norlavio.sheroshayari;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aphidmobile.flip.FlipViewController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class DisplayMessage extends Activity implements View.OnClickListener{
	
	/**
	 * Start index taken from the intent; after msg, the live page index is kept in pos.
	 */
	private int position;
	private String shayariName;
	private TextView tvMsgNameHeader;
	private TravelAdapterFile pageAdapter;
	LinearLayout llInflater;
	private Intent intent;
	private FlipViewController flipView;
	/**
	 * Index of the page on screen, kept in step by the flip listener and the arrow clicks; it
	 * stays within 0 to cat.size()-1.
	 */
	private int pos;
	private ImageView ivPrev;
	private ImageView ivNext;
	/**
	 * Message texts, one per page, from the cat1list extra.
	 */
	ArrayList<String> cat;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display_message);
		loadAd();
		bindView();
		init();
		addListner();
		msg();
	}
	
	private void bindView() {
		tvMsgNameHeader = findViewById(R.id.tvMsgNameHeader);
		llInflater = findViewById(R.id.llInflater);
		flipView = findViewById(R.id.flipView);
		ivPrev = findViewById(R.id.ivPrev);
		ivNext = findViewById(R.id.ivNext);
		Utility.setHeaderFont(this, R.id.tvMsgNameHeader);
	}
	private void init() {
		cat = new ArrayList<String>();
		intent = getIntent();
		// pos is still 0 at this point, so a missing position extra opens the first page.
		position = intent.getIntExtra("position", pos);
		shayariName = intent.getStringExtra("shayariName");
		cat=intent.getStringArrayListExtra("cat1list");
		Log.d("tag", "position..........."+position);
	}

	/**
	 * Loads the banner and an interstitial. The listener shows the interstitial over this screen
	 * as soon as it finishes loading, and load failures are ignored.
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

	private void addListner() {
		findViewById(R.id.btnMsg).setOnClickListener(this);
		findViewById(R.id.btnCopy).setOnClickListener(this);
		findViewById(R.id.btnMail).setOnClickListener(this);
		findViewById(R.id.btnShare).setOnClickListener(this);
		findViewById(R.id.btnWtsup).setOnClickListener(this);
		ivPrev.setOnClickListener(this);
		ivNext.setOnClickListener(this);
	}

	private void msg() 
	{
		// Sets the arrows for the start page: with 5 messages and position 4, next is hidden and
		// prev stays visible.
		if( position ==0)
		{
			ivPrev.setVisibility(View.INVISIBLE);
		}
		
		if(position+1 == cat.size())
		{
			ivNext.setVisibility(View.INVISIBLE);
		}

		Log.d("tag22", "Display Message called...");

		tvMsgNameHeader.setText(shayariName);
		tvMsgNameHeader.setTextSize(22);
		
		
		pageAdapter = new TravelAdapterFile(this,cat);
		Log.d("tag25", "SIZE of FilePathDay... "+cat.size());
		Log.d("tag35", "Travel Image..."+pageAdapter);
		
		// The adapter opens on the start index, and pos is synced to it so that the arrow buttons
		// step from there.
		flipView.setAdapter(pageAdapter,position);
		pos = position;
		Log.d("tag25", "flipView:::"+pos);
		
		flipView.setOnViewFlipListener(new FlipViewController.ViewFlipListener() {
			
			// Runs on swipes and recomputes both arrows from the new index the same way msg does,
			// so swiping and tapping leave the same state.
			@Override
			public void onViewFlipped(View view, int position) {
				pos=position;
				if (position == 0) {
					ivPrev.setVisibility(View.INVISIBLE);
				} else {
					ivPrev.setVisibility(View.VISIBLE);
				}
				if (position+1 == cat.size()) {
					ivNext.setVisibility(View.INVISIBLE);
				} else {
					ivNext.setVisibility(View.VISIBLE);
				}
				
				Log.d("tag55", "POSITION:::"+pos);
				Log.d("tag25", "VIEW:::"+view);
			}
		});
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		// Always reveals next, since stepping back leaves a later page. At pos 0 nothing moves.
		// For example, pos 3 of 5 becomes 2 and setSelection(2) turns the flip view.
		case R.id.ivPrev:
			Log.d("tag9", "prev pos...."+pos);
			ivNext.setVisibility(View.VISIBLE);
			if (pos != 0) {
				pos = pos-1;
				flipView.setSelection(pos);
			}
			if(pos==0)
			{
				ivPrev.setVisibility(View.INVISIBLE);
			}
			else
			{
				ivPrev.setVisibility(View.VISIBLE);
			}
			break;
			
		case R.id.ivNext:
			Log.d("tag9", "category size..."+cat.size());
			Log.d("tag9", "pos....."+pos);
			ivPrev.setVisibility(View.VISIBLE);
			
			// At the last index (pos+1 == size) nothing moves; otherwise pos advances. For
			// example, pos 3 of 5 becomes 4, and next is then hidden.
			if (pos+1 == cat.size()) {
				Log.d("tag9", "Last position...");
			}
			else
			{
				pos = pos+1;
				flipView.setSelection(pos);
			}
			if(pos+1==cat.size())
			{
				ivNext.setVisibility(View.INVISIBLE);
			}
			else
			{
				ivNext.setVisibility(View.VISIBLE);
			}
			break;
			
		case R.id.btnMsg:
			
			// Hands the current message to an SMS app as the sms_body extra.
			intent = new Intent(Intent.ACTION_VIEW);
			intent.putExtra("sms_body", cat.get(pos));
			intent.setType("vnd.android-dir/mms-sms");
			startActivity(intent);
			break;
			
		case R.id.btnCopy:
		
			Toast.makeText(getApplicationContext(),"Copy to clipboard",android.widget.Toast.LENGTH_SHORT).show();
			
			// Before Honeycomb only the older text ClipboardManager exists; from Honeycomb on, the
			// text is stored as a plain-text ClipData.
			if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
				clipboard.setText(cat.get(pos));
			}
			else
			{
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData.newPlainText("text label", cat.get(pos));
				clipboard.setPrimaryClip(clip);
			}
			break;
			
		case R.id.btnMail:
			
			// message/rfc822 limits the choice to mail apps. The subject is fixed text and the
			// body is the current message.
			intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("message/rfc822");
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Email Subject");
			intent.putExtra(android.content.Intent.EXTRA_TEXT, cat.get(pos));
			startActivity(intent);
			break;
			
		case R.id.btnWtsup:
			SharingToSocialMedia("com.whatsapp");
			break;
			
		case R.id.btnShare:
			// Offers the current message as plain text through the system chooser, so the user
			// picks any app that accepts text.
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, cat.get(pos));
			startActivity(Intent.createChooser(shareIntent, "Share Image"));
			break;
			
		default:
			break;
		}
	}
	/**
	 * Sends the current message as plain text straight to the given package. setPackage bypasses
	 * the chooser, so the package is checked first, and a toast is shown instead when it is
	 * absent.
	 */
	public void SharingToSocialMedia(String application)
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, cat.get(pos));
		
		boolean installed = appInstalledOrNot(application);
		if(installed)
		{
			intent.setPackage(application);
			startActivity(intent);
			
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Sorry this app are not install...", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * getPackageInfo throws NameNotFoundException for an unknown package, and that exception is
	 * what turns the result to false.
	 */
	private boolean appInstalledOrNot(String application)
	{
		PackageManager packageManager = getPackageManager();
		boolean app_installed = false;
		
		try
		{
			packageManager.getPackageInfo(application, PackageManager.GET_ACTIVITIES);
			app_installed=true;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			app_installed=false;
		}
		
		return app_installed;
	}
}
