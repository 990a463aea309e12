/*
 * Turns parallel string lists of names, dates and distances into rows of the naviguer layout, one
 * row per position. The dates list is handed to ArrayAdapter, so it sets the number of rows, and
 * the other lists are read at the same index. If one list is shorter or null at a position, that
 * row keeps the layout's own text for that field and the other fields are still filled.
 */
package com.garravo.java.element;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garravo.position_cong.R;

import java.util.ArrayList;

public class MonAdapteurListes extends ArrayAdapter<String>
{
  ArrayList<String> date = new ArrayList<>();
  ArrayList<String> couleur = new ArrayList<>();
  ArrayList<String> nom = new ArrayList<>();
  ArrayList<String> distance;
  public MonAdapteurListes(Context context, ArrayList<String> name,ArrayList<String> nDate,ArrayList<String> nDistance,ArrayList<String> nCouleur)
  {
    // nDate backs the adapter, so the row count follows the number of dates, not names or
    // distances.
    super(context, R.layout.naviguer, nDate);
    ArrayList<String> deltaAlt = new ArrayList<>();
    this.date = nDate;this.nom = name;this.distance = nDistance; this.couleur = nCouleur;
  }

  @Override
  public LinearLayout getView(int position, View convertView, ViewGroup parent)
  {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A fresh row is inflated on every call; convertView is not reused.
    LinearLayout row = (LinearLayout) inflater.inflate(R.layout.naviguer, parent, false);

    TextView nomGps = row.findViewById(R.id.nomItem);
    TextView dateGps = row.findViewById(R.id.dateItem);
    TextView distanceGps =row.findViewById(R.id.kmItem);

    // Each field gets its own try, so a missing entry in one list leaves only that field
    // unchanged.
    try {nomGps.setText(String.valueOf(nom.get(position)));} catch (Exception ignored) {}
    try{dateGps.setText(String.valueOf(date.get(position)));} catch (Exception ignored) {}
    try {distanceGps.setText(String.valueOf(distance.get(position)));}catch (Exception ignored) {}

    return row;
  }
}
