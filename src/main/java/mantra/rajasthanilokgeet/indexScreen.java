/*
 * Lists every song title from db.lokgeet() as numbered rows. onCreate copies the titles into
 * array_Title and counts them in countArray. ImageAdapter draws the rows from that list. A tap
 * passes the row position and the count to descScreen, then this screen finishes. AdClass gets
 * only the banner lifecycle calls here.
 */
package mantra.rajasthanilokgeet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class indexScreen extends Activity {

	ListView listview_list;
	DataBaseHalper db;
	String getPage;
	Typeface hindi;
	TextView txtTop;
	ImageView list_heading_img;
	ArrayList<String> array_Title;
	/**
	 * Incremented once per cursor row, so it always equals array_Title.size(). descScreen uses it
	 * as the upper bound for Next.
	 */
	int countArray=0;
	LinearLayout ll;
	AdClass adClass;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.indexscreen);
		Log.d("Go.......", "GO NEXT....");
		db = new DataBaseHalper(this);
		getPage = getIntent().getStringExtra("Page");

		listview_list = findViewById(R.id.listview_list);

		txtTop = findViewById(R.id.txttop);
		hindi = Typeface.createFromAsset(getAssets(), "DroidHindi.ttf");
		txtTop.setTypeface(hindi);
		txtTop.setTextColor(Color.parseColor("#ffffff"));
		array_Title = new ArrayList<String>();
		Log.d("Text", getPage);
		Log.d("hello---", "Go Next....");

		txtTop.setText("लोक गीत");
		getLevelConstants(0);

		// Column 1 of each row is taken as the title. An empty cursor leaves the list empty and
		// countArray at 0. The cursor is closed once the titles are copied.
		Cursor c = db.lokgeet();
		if (c.getCount() != 0) {
			if (c.moveToFirst()) {
				do {
					String title = c.getString(1);
					array_Title.add(title);
					countArray = countArray + 1;
				} while (c.moveToNext());
			}
		}
		c.close();
		listview_list.setAdapter(new ImageAdapter(this));
		// position is 0-based, and descScreen adds 1 to get the record id. This screen finishes,
		// and descScreen's back handler starts a new copy of it.
		listview_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle b = new Bundle();
				Intent i = new Intent(indexScreen.this, descScreen.class);
				b.putInt("LIS_POS", position);
				b.putInt("COUNT_ARRAY", countArray);
				i.putExtras(b);
				i.putExtra("Page", "prerana");
				startActivity(i);
				finish();
			}
		});
		getAds();
	}
	
	void getAds() {
		adView = this.findViewById(R.id.adsbar);
		ll = this.findViewById(R.id.ll_divider_bottom);
		adClass = new AdClass(indexScreen.this, adView,ll);
		if(CommanClass.isOnline(this)){
			adClass.visibleBanner();
			adClass.displayBannerAd();
			adClass.loadInterstitialAd();
		} else {
			adClass.setNullAds();
		}
	}
	

	/**
	 * Back returns to the home screen and finishes this one.
	 */
	@Override
	public void onBackPressed() {
			Intent i = new Intent(this, homeScreen.class);
			startActivity(i);
			finish();
	}
	
	private int[] getLevelConstants(int level) {
		return null;
	}
	/**
	 * Rows come from array_Title. getView inflates a new row on every call and prefixes a 1-based
	 * number, so position 0 shows "1." before the first title.
	 */
	class ImageAdapter extends BaseAdapter {
		Context context;

		public ImageAdapter(Context context) {
			this.context = context;
		}

		public int getCount() {
			return array_Title.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint({ "ViewHolder", "InflateParams" })
		public View getView(int position, View convertView, ViewGroup parent) {
			View v;
			int pos = position + 1;
			String strpos = String.valueOf(pos).concat(".");
			v = getLayoutInflater().inflate(R.layout.view_custome, null);
			TextView textid = v.findViewById(R.id.txt_id);
			TextView texttitle = v.findViewById(R.id.txt_title);
			texttitle.setTypeface(hindi);
			textid.setText(strpos);
			texttitle.setText(array_Title.get(position));
			return v;
		}
	}

	/**
	 * Checks the mobile network state first, then Wi-Fi. If a lookup throws, the exception is
	 * logged and the flags set so far decide the result.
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
	
	/**
	 * Only the banner in adClass is resumed, paused, destroyed and detached here. onDestroy also
	 * closes the database.
	 */
	@Override
	protected void onResume() {
		adClass.onResumeBanner();
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		adClass.onPauseBanner();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		adClass.onDestroyBanner();
		db.close();
		super.onDestroy();
	}
	
	@Override
	public void onDetachedFromWindow() {
		adClass.onDetachedBanner();
		super.onDetachedFromWindow();
	}
}
