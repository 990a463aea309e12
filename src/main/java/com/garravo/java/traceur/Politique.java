/*
 * Shows a text asset chosen by the langue string as HTML in a WebView, along with a line produced
 * by ktCl. It also wires a button to the internet screen. The retour flag decides whether onPause
 * sends the user back to Option.
 */
package com.garravo.java.traceur;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garravo.position_cong.AppelleKTJava;
import com.garravo.position_cong.R;
import com.garravo.position_cong.internet;

import java.io.InputStream;

public class Politique extends Activity {
    WebView  webView;
    TextView tv;
    String teste ="";
    AppelleKTJava ktCl = new AppelleKTJava();

    boolean retour = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.politique);
        webView=findViewById(R.id.net);
        netBtn();
        web();
        teste();
    }
    /**
     * Passes a number and a label to ktCl, then shows whatever sortie returns in tvNet.
     */
    private void teste(){
        tv = findViewById(R.id.tvNet);
        ktCl.entrer(5.0,"TESTE JAVA KOTLIN");
        teste = ktCl.sortie();

        tv.setText(teste);
    }



    private void netBtn(){
        findViewById(R.id.btnNet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so that onPause does not also start Option.
                retour = false;
                Intent intent = new Intent(Politique.this, internet.class);
                startActivity(intent);
                finish();
            }
        });

    }
    /**
     * Maps langue to an asset: "fr" and "de" get their own files, and every other value gets the
     * English one. Example: "it" fails the first test, then passes !equals("de") and loads
     * gpsTraceur_en.txt, while "de" fails both tests and reaches the last branch.
     */
    private void web(){
        Resources resources = getResources();

        String nomTxt ="";
        String traduc = resources.getString(R.string.langue);
        if(traduc.equals("fr")) {
            nomTxt ="gpsTraceur_fr.txt";
        }else if(traduc.equals("en") || !traduc.equals("de")) {
            nomTxt ="gpsTraceur_en.txt";

        }
        else if (traduc.equals("de")) {
            nomTxt ="gpsTraceur_de.txt";
        }
        InputStream page;
        byte[] bufferTxt;
        String texte = "";

        try {

            page = getAssets().open(nomTxt);
            // Sizes the buffer from available() and fills it with one read, then decodes the bytes
            // with the platform default charset. If opening or reading fails, texte stays empty
            // and the WebView loads that.
            bufferTxt = new byte[page.available()];
            page.read(bufferTxt);
            texte = new String(bufferTxt);
            page.close();

        } catch (Exception e) {
        }

        webView.loadData(texte, "text/html", "UTF-8");

    }

    /**
     * Unless btnNet was tapped, pausing this screen opens Option and finishes this one.
     */
    @Override
    public void onPause(){
        super.onPause();
        if(retour == true){
            Intent in = new Intent(Politique.this, Option.class);
            startActivity(in);
            finish();
        }
    }
}
