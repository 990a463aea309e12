/*
 * Shows one fixed web page and returns to MainActivity whenever it is paused.
 */
package com.garravo.position_cong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.garravo.java.traceur.MainActivity;

public class internet extends Activity {
    WebView  web ;
    String site = "https://www.tracker-site.example/page.html" ;
    @Override
    protected void onCreate( Bundle bundle ) {
        super.onCreate(bundle);
        setContentView(R.layout.web);
        webAction();
    }
    /**
     * The web layout must contain myPage; JavaScript and database storage are enabled before site
     * loads.
     */
    private void webAction() {
        web = findViewById(R.id.myPage);
               web.getSettings().setJavaScriptEnabled(true);
               web.getSettings().setDatabaseEnabled(true);
               web.loadUrl(site);
    }
    @Override
    public void onPause(){
        super.onPause();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    } // fonction onPause
} // class internet
