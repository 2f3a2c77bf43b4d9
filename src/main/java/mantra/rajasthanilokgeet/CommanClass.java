/*
 * Checks network connectivity, either through an instance holding a Context or through a static
 * method taking an Activity. Both return true only when the mobile or Wi-Fi network reports
 * CONNECTED, and any exception thrown during the lookup yields false.
 */
package mantra.rajasthanilokgeet;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommanClass
{
	Context context;
	public CommanClass(Context c)
	{
		context = c;
	}

	public  boolean isOnline()
	{
		boolean online = false;		
		try
		{	ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
					|| conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
			{online = true;}
		}catch (Exception e){  e.printStackTrace();}
		return online;
	}	
	/**
	 * The static form needs no instance and reads connectivity from the given Activity.
	 */
	public static  boolean isOnline(Activity activity)
	{
		boolean online = false;		
		try
		{	ConnectivityManager CM = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (CM.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
					|| CM.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
			{online = true;}
		}catch (Exception e){e.printStackTrace();}
		return online;
	}
}
