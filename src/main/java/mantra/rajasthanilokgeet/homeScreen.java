/*
 * Start screen of the app. It prepares the database with CreateDatabase, opens the title list, or
 * sends the user to market pages for rating and more apps. The store buttons open their links only
 * while cc.isOnline reports a connection.
 */
package mantra.rajasthanilokgeet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;

public class homeScreen extends Activity {
	ImageView img_btnlokgeet, img_btnratetus,img_btnmoreapp, img_btnhomefav;
	DataBaseHalper db;
	CommanClass cc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homescreen);
		cc = new CommanClass(this);
		db = new DataBaseHalper(this);
		// CreateDatabase runs before any button can open the list. An IOException is only logged,
		// and the screen still loads.
		try {
			db.CreateDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		img_btnlokgeet = findViewById(R.id.btnlokgeet);
		img_btnlokgeet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The list is opened with Page set to ALLRING and this screen finishes. Back from
				// the list restarts homeScreen through indexScreen's own handler.
				Intent i = new Intent(homeScreen.this, indexScreen.class);
				i.putExtra("Page", "ALLRING");
				startActivity(i);
				finish();
			}
		});

		img_btnratetus = findViewById(R.id.btnrateus);
		img_btnratetus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both store buttons check cc.isOnline first. When offline, they show a toast
				// instead of opening a market URI.
				if (cc.isOnline()) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=mantra.rajasthanilokgeet"));
					startActivity(intent);
				} else {
					Toast.makeText(
							homeScreen.this,
							"Sorry Internet Connection is not Avilible :) Please, try again latter..!!",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		img_btnmoreapp = findViewById(R.id.img_btnmoreapp);
		img_btnmoreapp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (cc.isOnline()) {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Mantra+App"));
					startActivity(i);
				} else {
					Toast.makeText(
							homeScreen.this,
							"Sorry Internet Connection is not Avilible :) Please, try again latter..!!",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}


	@Override
	public void onBackPressed() {
		finish();
	}

}
