package com.garravo.java.traceur;

import java.util.ArrayList;
import java.util.Calendar;

public class Fonction {
	ArrayList<Double> valeurs = new ArrayList<>();

	public Fonction() {
	}

	public double arcCos(double x) {
		// For |x| ≤ 1, 90 minus acos in degrees equals asin in degrees, so angle(0.5) averages 30
		// and 30.
		return 90 - radDeg(Math.acos(x));
	}

	public double arcSin(double x) {
		return radDeg(Math.asin(x));
	}

	public Double radDeg(double rad)
	{
		return (rad*180)/Math.PI;
	}
	public double angle(double z,boolean nb)
	{
		// Outside [-1, 1] both terms are NaN. The result is then 90 when nb is false and NaN when
		// nb is true.
		Double x = (arcCos(z)+arcSin(z))/2.0;
		if((x.toString().equals("NaN"))&&(!nb))
			return 90;
		else return x;
	}
	
	/**
	 * 
	 * Fonction permettant de calculer la racine carree de la somme des des puissances de deux.
	 * */
	public float maxGravity(float xG, float yG, float zG)
	{
		// Vector length, for example (3, 4, 0) gives 5.
		return (float)Math.sqrt(power(xG, 2)+power(yG, 2)+power(zG, 2));
	}
	private float power(float x,float y)
	{
		return (float) Math.pow(x,y);
	}
	public Double tanAlpha(float xG, float yG, float zG) {
		// A zG of 0 gives Infinity, or NaN when the other two are also 0.
		return Math.sqrt((xG * xG) + (yG * yG)) / zG;
	}

	public float varF(Double x) {
		return Float.valueOf(x.toString());
	}

	public String string(Object x) {
		return String.valueOf(x);
	}

	/**--------------		FONCTION ARRONDI  	------------------*/
	public double arr(double entrer, int decimal) {
		// The bound keeps entrer·10^decimal within long range for decimal up to 4. Rounding is
		// half away from zero: 2.34567 gives 2.346, and -2.34567 gives -2.346.
		if ((entrer < 9.22333439066122E14) && (entrer > -9.22333439066122E14)) {
			double arrondi = entrer >= 0.0D ? (long) (Math.pow(10.0D, decimal) * entrer + 0.5D)
					/ Math.pow(10.0D, decimal) : (long) (Math.pow(10.0D, decimal) * entrer - 0.5D)
							/ Math.pow(10.0D, decimal);
			// une valeur arrondie trop proche de zero laisse la valeur d'origine
			if (!(Math.abs(arrondi) < 1.0E-4D))
				entrer = arrondi;
		}

		return entrer;
	}
	/**
	 * Text that is not a number counts as 0 for "m" and "km". For example, "1500" with "km" gives
	 * "1.5 aff".
	 */
	public String unite(String x, String u, String aff)
	{
		double dx = 0.0;
		try{
			dx = Double.valueOf(x);
		}catch (Exception ignored){}

		switch (u)
		{
			case "m" :
				return String.valueOf(arr(dx))+" "+aff;
			case "km":
				return String.valueOf(arr(dx/1000))+" "+aff;
		}
		return x+" "+aff;
	}

	private double arr(double v)
	{
		return arr(v,3);
	}

	/**--------------		TEMPS  	------------------*/
	public String tempsActuel(Calendar c)
	{
		// Reads the current time; the argument c is not consulted. MONTH counts from 0, hence the
		// + 1, and HOUR_OF_DAY is on a 24-hour clock.
		Calendar currentDate = Calendar.getInstance();
		int jour = currentDate.get(Calendar.DATE);
		int mois = currentDate.get(Calendar.MONTH) + 1;
		int annee = currentDate.get(Calendar.YEAR);
		int heure =	currentDate.get(Calendar.HOUR_OF_DAY);
		int min = currentDate.get(Calendar.MINUTE);
		int sec = currentDate.get(Calendar.SECOND);
		int sm = currentDate.get(Calendar.MILLISECOND);
		return tempsActuel(Integer.toString(annee), Integer.toString(mois), Integer.toString(jour), Integer.toString(heure),
				Integer.toString(min), Integer.toString(sec), Integer.toString(sm));
	}

	/**
	 * Pads to fixed width: a 4-digit year, five 2-digit fields and 3-digit milliseconds, 19 digits
	 * in all.
	 */
	private String tempsActuel(String annee, String mois, String jour, String heure, String min, String sec, String sm)
	{
		if (mois.length() < 2) {mois = "0" + mois;}
		if (jour.length() < 2) {jour = "0" + jour;}
		if (heure.length() < 2){heure = "0" + heure;}
		if (min.length() < 2){min = "0" + min;}
		if (sec.length() < 2){sec = "0" + sec;}
		if (sm.length() == 1){sm = "00" + sm;}
		if (sm.length() == 2){sm = "0" + sm;}
		return (annee + mois + jour + heure + min + sec + sm);
	}

	/**
	 * "[1.0,2.5]" becomes "1.0,2.5," and yields 1.0 and 2.5. Values are appended to the shared
	 * valeurs list across calls, and "[]" throws on the empty piece.
	 */
	public ArrayList<Double> stringArray(String s) {

		int indice = 0, i=0;
		s = s.replace("]", ",");
		s = s.replace("[", "");
		int n = s.length();

		while (i < n)
		{
			if (s.charAt(i) == ',')
			{
				String sous = s.substring(indice, i);
				sous = sous.replace(",", "");
				valeurs.add(Double.valueOf(sous));
				indice = i;
			}
			i++;
		}
		return valeurs;
	}

}
