/*
 * Shows one folk-song record at a time from the database and lets the user step between records,
 * share the current text and reach the list again. indexScreen supplies the tapped list position
 * and the record count as extras. onCreate turns the position into a 1-based id, then Display_Text
 * loads that record and refreshes the heading, body, counter and shareMessage. Next and Previous
 * move id between 1 and countArray and call Display_Text again. AdClass, built in getAds, receives
 * each lifecycle call.
 */
package mantra.rajasthanilokgeet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

public class descScreen extends Activity{

	DataBaseHalper db;
	TextView desc_heading,desc_desctxt;
	TextView idcount,idslash,idtotcount;
	ImageView bottom_desc_adsimg,desc_share,
	desc_next,desc_prev,desc_home,desc_img_heading;
	AdClass adClass;
	private AdView adView;
	LinearLayout lok_desc_main,ll;
	ScrollView scrolll_desc;
	/**
	 * Holds the record returned by db.lokgeet_desc. Display_Text reads index 0 as the heading and
	 * index 1 as the body, so the array must have at least two entries.
	 */
	String[] Data;
	Typeface hindi,hindiBold;
	String shareMessage,getPage;
	
	/**
	 * id is the 1-based number of the record on screen. countArray is the total counted by
	 * indexScreen, and Next and Previous keep id between 1 and that total.
	 */
	int id=0,countArray=0;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.descscreen);
		db=new DataBaseHalper(this);
		
		hindiBold =Typeface.createFromAsset(getAssets(), "DroidHindi.ttf");
		hindi =Typeface.createFromAsset(getAssets(), "DroidHindi.ttf");
		
		bottom_desc_adsimg=findViewById(R.id.bottom_desc_adsimg);
		
		lok_desc_main=findViewById(R.id.lok_desc_main);
		
		idcount=findViewById(R.id.idcount);
		idslash=findViewById(R.id.idslash);
		idtotcount=findViewById(R.id.idtotcount);
		desc_heading=findViewById(R.id.desc_heading);
		desc_heading.setTypeface(hindiBold);
		desc_desctxt=findViewById(R.id.desc_desctxt);
		desc_desctxt.setTypeface(hindi);
		scrolll_desc=findViewById(R.id.scrolll_desc);
    	
		getPage = getIntent().getStringExtra("Page");
		Bundle b = getIntent().getExtras();
		
		desc_share=findViewById(R.id.desc_share);
	    // Sharing runs only when isOnline finds a connected mobile or Wi-Fi network. The send
	    // intent carries the shareMessage built by the most recent Display_Text call.
	    desc_share.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				v.playSoundEffect(SoundEffectConstants.CLICK);
				if(isOnline()){
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Rajasthani Lokgeet");
					sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
					startActivity(sendIntent);
				}else{
					Toast.makeText(getApplicationContext(), "Check Your Internet Connection....", Toast.LENGTH_LONG).show();
				}
			}
		});
	    
		getLevelConstants(0);
		// LIS_POS and COUNT_ARRAY are put into the Bundle by indexScreen's item click.
		id = b.getInt("LIS_POS");
		countArray=b.getInt("COUNT_ARRAY");
		// list positions are 0-based, record ids start at 1
		id=id+1;
        	// Tapping the third row sends position 2, so record 3 is loaded here.
        	Display_Text(id);
        	
        	idtotcount.setText(String.valueOf(countArray));
		desc_prev=findViewById(R.id.desc_prev);
		desc_prev.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {
				Previous();
			}
		});
		// Returning false leaves the event unconsumed, so the click listener above still calls
		// Previous. This handler only swaps between the pressed and normal images and plays a
		// click on press and release.
		desc_prev.setOnTouchListener(new View.OnTouchListener() { 
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					((ImageView) v).setImageDrawable(getResources().getDrawable(R.drawable.btnprevhov));
					v.playSoundEffect(SoundEffectConstants.CLICK);
				} else if(event.getAction()==MotionEvent.ACTION_UP){
					((ImageView) v).setImageDrawable(getResources().getDrawable(R.drawable.btnprev));
					v.playSoundEffect(SoundEffectConstants.CLICK);
				}
		    return false;
		    }
			});
		desc_next=findViewById(R.id.desc_next);
		desc_next.setOnClickListener(new View.OnClickListener(){
		    	
		    public void onClick(View v) { 
		    	Next();
		    }
			});
		// Same pattern as the previous button: image swap on touch, navigation in the click
		// listener.
		desc_next.setOnTouchListener(new View.OnTouchListener() { 
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					((ImageView) v).setImageDrawable(getResources().getDrawable(R.drawable.btnnexthov));
					v.playSoundEffect(SoundEffectConstants.CLICK);
				} else if(event.getAction()==MotionEvent.ACTION_UP){
					((ImageView) v).setImageDrawable(getResources().getDrawable(R.drawable.btnnext));
					v.playSoundEffect(SoundEffectConstants.CLICK);
				}
		    return false;
		    }
			});
		// The lifecycle overrides below call adClass without a null check, so it has to be created
		// here before the first onResume.
		getAds();
	}
	
	void getAds() {
		adView = this.findViewById(R.id.adsbar);
		ll = this.findViewById(R.id.ll_divider_bottom);
		adClass = new AdClass(descScreen.this, adView,ll);
		if(CommanClass.isOnline(this)){
			adClass.visibleBanner();
			adClass.displayBannerAd();
			adClass.loadInterstitialAd();
		} else {
			adClass.setNullAds();
		}
	}
	
	/**
	 * Stepping forward always re-enables the previous button. With countArray 10 and id 9, id
	 * becomes 10 and that record is shown. At id 10, a toast appears and next is disabled and
	 * given its pressed image.
	 */
	private void Next() {
		desc_prev.setEnabled(true);
		desc_prev.setImageResource(R.drawable.btnprev);
		if (countArray >= id) {
			
			if (id == countArray) {
				Toast.makeText(this, "More Record Not Available", Toast.LENGTH_SHORT).show();
				desc_next.setEnabled(false);
				desc_next.setImageResource(R.drawable.btnnexthov);
				
			} else {
				id = id + 1;
				Display_Text(id);
			}
		}
	}
	/**
	 * Mirrors Next at the lower end. At id 2, record 1 is shown. At id 1, the toast appears and
	 * previous is disabled.
	 */
	private void Previous() {
		desc_next.setEnabled(true);
		desc_next.setImageResource(R.drawable.btnnext);
		if (id > 0) {
			if (id == 1) {
				Toast.makeText(this, "More Record Not Available", Toast.LENGTH_SHORT).show();
				desc_prev.setEnabled(false);
				desc_prev.setImageResource(R.drawable.btnprevhov);
			} else {
				id = id - 1;
				Display_Text(id);
			}
		}
	}
	
	/**
	 * Loads record fromid and updates the counter to it. The body fades in over 500 ms and the
	 * heading runs a 1000 ms translate, and fillAfter holds both final frames. The share text that
	 * remains is the later assignment: two newlines, the body, then the app suffix.
	 */
	private void Display_Text(int fromid) {
			
			Data=db.lokgeet_desc(fromid);
            idcount.setText(String.valueOf(fromid));
    	   scrolll_desc.smoothScrollBy(0, 0);
	        Animation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
	        alphaAnim.setInterpolator(new AccelerateInterpolator());
	        alphaAnim.setDuration(500);

	        Animation TranAnim = new TranslateAnimation(0.0f, 1f, 0.0f,  0.0f);
	        TranAnim.setDuration(1000);
	        TranAnim.setFillAfter(true);

		        
	        alphaAnim.setFillAfter(true);
	        desc_heading.setAnimation(TranAnim);
	        desc_desctxt.setAnimation(alphaAnim);        
	       
        	desc_heading.setText(""+Data[0]);
            desc_desctxt.setText(""+Data[1]);
          
        	shareMessage = "\n" + Data[0]+"\n\n"+Data[1] + "-Rajasthani Lokgeet";
        	shareMessage = "\n\n" + Data[1] + "-Rajasthani Lokgeet";
			
	}
	/**
	 * Checks the mobile network state first, then Wi-Fi. If either lookup throws, the exception is
	 * logged and the flags set so far decide the result, so a throw on the mobile lookup yields
	 * false.
	 */
	public boolean isOnline() {

		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		try {

			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
				haveConnectedMobile = true;
			if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
				haveConnectedWifi = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return haveConnectedWifi || haveConnectedMobile;

	}

	@Override
	public void onBackPressed() {
		// Back leads to the title list. The intent is handed to adClass.displayInterstitial
		// instead of startActivity.
		Intent i = new Intent(this,indexScreen.class);
		i.putExtra("Page", "prerana");
		adClass.displayInterstitial(i);
	}
	
	private int[] getLevelConstants(int level) {
		return null;
	}
	
	/**
	 * Each of these overrides forwards its lifecycle step to the banner and interstitial in
	 * adClass before calling super. onDestroy also closes the database opened in onCreate.
	 */
	@Override
	protected void onResume() {
		adClass.onResumeBanner();
		adClass.onResumeInterstitial();
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		adClass.onPauseBanner();
		adClass.onPauseInterstitial();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		adClass.onDestroyBanner();
		adClass.onDestroyInterstitial();
		db.close();
		super.onDestroy();
	}
	
	@Override
	public void onDetachedFromWindow() {
		adClass.onDetachedBanner();
		adClass.onDetachedInterstitial();
		super.onDetachedFromWindow();
	}
	

}
