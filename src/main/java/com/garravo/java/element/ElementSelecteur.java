/*
 * A horizontal, left-to-right row that shows a small image beside one line of black text. Each
 * call to affiche rebuilds the row's children and records the text it displayed, which getText
 * returns afterwards.
 */
package com.garravo.java.element;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ElementSelecteur extends LinearLayout {
  /**
   * Holds the text shown by the last affiche call; stays null until affiche has run once.
   */
  private String texte = null;
  public ElementSelecteur(Context context)
  {
    super(context);
    init();

  }
  public ElementSelecteur(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }
  public void init(){
    this.setOrientation(LinearLayout.HORIZONTAL);
    this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
  }

  public void affiche(Drawable image, String val)
  {

    // Clears earlier children so that a repeated call replaces the image and text instead of
    // appending a second pair.
    this.removeAllViews();
    LayoutParams parimg;
    LayoutParams partxt;

    ImageView imgSymb = new ImageView(this.getContext());
    // Sizes are in pixels: a fixed 50 by 50 box, pushed 40 from the left and 15 from the top.
    parimg=new LayoutParams(50, 50);
    parimg.setMargins(40,15,0,0);
    imgSymb.setBackground(image);
    imgSymb.setLayoutParams(parimg);

    TextView texteSymb = new TextView(this.getContext());
    texteSymb.setText(val);
    texteSymb.setTextColor(Color.BLACK);
    texteSymb.setTextSize(16);
    texteSymb.measure(0,0);
    partxt = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    partxt.setMargins(30,0,0,0);
    texteSymb.setLayoutParams(partxt);
    texteSymb.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

    this.addView(imgSymb);
    this.addView(texteSymb);
    // Read back from the TextView, so getText returns exactly what the view holds.
    texte = texteSymb.getText().toString();
  }
  public String getText()
  {
    return this.texte;
  }
}
