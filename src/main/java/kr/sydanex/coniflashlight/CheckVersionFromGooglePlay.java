/*
 * Scrapes the version listed on the app's Play Store web page in the background and, back on the
 * UI thread, offers to open the store listing when it differs from the installed version.
 * setPackageAndVersion must be called before execute, because doInBackground builds the page URL
 * from packageName and onPostExecute compares the result against device_version. The ver field
 * carries the scraped text from one step to the next.
 */
package kr.sydanex.coniflashlight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CheckVersionFromGooglePlay extends AsyncTask<String,Void,String> {

	 private String packageName = "";
	 private String device_version = "";
	 private String ver = "";
	 public Activity activity;
	 public PackageInfo my_version = null;
	 public AlertDialog.Builder alt_bld;
	 public final static String TAG = "MainActivity";
	 
	 /**
	  * Call before execute(), or the URL carries an empty id and the comparison runs against an
	  * empty device version.
	  */
	 public void setPackageAndVersion(String name, String version) {
		 packageName = name;
		 device_version = version;		
		 Log.d(TAG, "앱 페키지 이름 : "+packageName);
		 Log.d("", "내 스마트폰 앱버전 : "+device_version);
	 }
	 
		public CheckVersionFromGooglePlay(Activity activity){
            this.activity = activity;
    }
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
	 // Reads the published version from the app's Play Store page
	 @Override
	 protected String doInBackground(String... params) {
       try {
           Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id="+packageName).get();    
           
           Elements versionElements = doc.getElementsByAttributeValueContaining("itemprop", "softwareVersion");
           
           // If several elements match, the last one's text wins; if none match, ver keeps its
           // earlier value, which is empty on a fresh task.
           for( Element ele : versionElements ){
        	 ver = ele.text();
           }
       } catch (IOException e) {
           e.printStackTrace();
       }
       
       ver = ver.trim();

       return ver;
	 }
	 
	 
	 protected void onPostExecute(String data) {
		 ver = data;
		 
		 // Only the first five characters of each version are compared
		 ver = ver.substring(0, Math.min(5, ver.length()));
		 device_version = device_version.substring(0, Math.min(5, device_version.length()));
		 Log.d(TAG, "구글 플레이 버전 : "+ver );
		 Log.d(TAG, "내 스마트폰 버전 : "+device_version);
		 // Any difference in the cut strings opens the dialog, not only a newer store version.
		 // Example: "1.2.10" and "1.2.1" both cut to "1.2.1", so they count as equal.
		 if( ver.length() > 0 && !device_version.equals(ver) && !activity.isFinishing() ){	// 떠난 화면에는 안내창을 띄우지 않음
				  alt_bld = new AlertDialog.Builder(activity).setTitle(R.string.Ver_Title)   
			    	.setIcon(R.drawable.g_play)
			    	.setMessage(R.string.Ver_Message)
			    	.setPositiveButton(activity.getString(R.string.okey), new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int id) {
			        	// The market scheme opens the store app, and the activity is finished
			        	// right after.
			        	Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
			        	marketLaunch.setData(Uri.parse("market://details?id=" + packageName));
			        	activity.startActivity(marketLaunch);
			        	activity.finish();
			        }
			    	})
			    	.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
			        // Cancel only dismisses the dialog.
			        public void onClick(DialogInterface dialog, int which) {
			         }
			    	});
			   AlertDialog alert = alt_bld.create();
			   alert.show();
		}
		 super.onPostExecute(data);
	 }
}
