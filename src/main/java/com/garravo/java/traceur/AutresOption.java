/*
 * Activity where the user picks a distance unit (m, km, pied, yard, mille, milleM) and an angle
 * unit (rad, deg, grade) with radio buttons. Each choice is stored as a serialized String in its
 * own private app file. onCreate must bind the views, load the saved values, attach listeners and
 * then check the matching buttons, in that order, because restoreChecks reads the fields that
 * saveRecupe fills. Every click saves its group at once. On pause the activity starts Option and
 * finishes itself.
 */
package com.garravo.java.traceur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.garravo.position_cong.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AutresOption extends Activity {

	RadioButton meterButton;
	RadioButton kilometerButton;
	RadioButton pied;
	RadioButton yard;
	RadioButton mille;
	RadioButton milleM;
	RadioButton degreeButton;
	RadioButton radianButton;
	RadioButton grad;
	
	/**
	 * Current distance unit; starts as "m" and is replaced in saveRecupe by the saved value.
	 */
	String unite = "m";
	private String FILE_Unite = "saveUnite.txt";
	/**
	 * Last value read from FILE_Unite; keeps "m" while no read has succeeded.
	 */
	String engUnite = "m";

	String deg = "deg";
	private String FILE_Deg = "saveDeg.txt";
	String engDeg = "deg";

	String paramsUnite;
	String paramsDeg;

	public void jjj(View view) {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.perso);
		
		bindViews();
		// Must run after bindViews and before restoreChecks, which picks the button to check from
		// unite and deg.
		saveRecupe();
		commande();	
		restoreChecks();
	}
	
	private void bindViews() {
		meterButton = findViewById(R.id.m);
		kilometerButton = findViewById(R.id.km);
		pied = findViewById(R.id.p);
		yard = findViewById(R.id.y);
		mille = findViewById(R.id.mi);
		milleM = findViewById(R.id.mm);
		radianButton = findViewById(R.id.rad);
		degreeButton = findViewById(R.id.dec);
		grad = findViewById(R.id.gra);
	}

	void autreTouche() {}
	
	private void commande() {
		// Each distance button sets unite and writes the file immediately; nothing is written
		// later on pause.
		meterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				unite = "m";
				saveUnite();
			}
		});

		kilometerButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				unite = "km";
				saveUnite();
			}
		});
		
		pied.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				unite = "pied";
				saveUnite();
			}
		});
		
		yard.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				unite = "yard";
				saveUnite();
			}
		});
		
		mille.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				unite = "mille";
				saveUnite();
			}
		});
		
		milleM.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				unite = "milleM";
				saveUnite();
			}
		});
		
		// The angle buttons work the same way on deg and FILE_Deg.
		radianButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				deg = "rad";
				saveDeg();
			}
		});
		
		degreeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				deg = "deg";
				saveDeg();
			}
		});

		grad.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				deg = "grade";
				saveDeg();
			}
		});
	}
	
	private void restoreChecks() {
		// An unknown saved unit falls back to checking the meter button.
		switch (unite) {
			case "m":
				meterButton.setChecked(true);
				break;
			case "km":
				kilometerButton.setChecked(true);
				break;
			case "pied":
				pied.setChecked(true);
				break;
			case "yard":
				yard.setChecked(true);
				break;
			case "mille":
				mille.setChecked(true);
				break;
			case "milleM":
				milleM.setChecked(true);
				break;
			default:
				meterButton.setChecked(true);
				break;
		}
		
		// There is no default here: a value other than rad, deg or grade leaves all three angle
		// buttons unchecked.
		switch (deg) {
			case "rad":
				radianButton.setChecked(true);
				break;
			case "deg":
				degreeButton.setChecked(true);
				break;
			case "grade":
				grad.setChecked(true);
				break;
		}
	}

	private void restore() {}

	private void saved() {}

	protected void onPause() {
		super.onPause();
			// Any pause, including a switch to another app, replaces this screen with Option.
			startActivity(new Intent(this,Option.class));
			finish();

	}

	private void saveUnite() {
		try {
			// MODE_PRIVATE overwrites the file, so only the latest choice is kept; write errors
			// are swallowed.
			FileOutputStream fos = openFileOutput(FILE_Unite, MODE_PRIVATE);
			ObjectOutputStream out = new ObjectOutputStream(fos);
			out.writeObject(unite);
			out.close();
		} catch (Exception ignored) {}
	}

	private void saveRecupe() {
		// Each file is read twice, once to test and once to assign. A missing file returns the
		// default held in engUnite or engDeg, so the comparison skips only a stored string "null".
		if (!extraireUnite().equals("null"))
			unite = extraireUnite();
		if (!extraireDeg().equals("null"))
			deg = extraireDeg();
	}

	public String extraireUnite() {
		try {
			FileInputStream fis = openFileInput(FILE_Unite);
			ObjectInputStream in = new ObjectInputStream(fis);
			// A missing file or bad content leaves engUnite at its previous value, which is "m" at
			// first.
			engUnite = (String) in.readObject();
			in.close();
		} catch (Exception ignored) {}
		return engUnite;
	}

	private void saveDeg() {
		try {
			FileOutputStream fos = openFileOutput(FILE_Deg, MODE_PRIVATE);
			ObjectOutputStream out = new ObjectOutputStream(fos);
			out.writeObject(deg);
			out.close();
		} catch (Exception ignored) {}
	}

	public String extraireDeg() {
		try {
			FileInputStream fis = openFileInput(FILE_Deg);
			ObjectInputStream in = new ObjectInputStream(fis);
			// On failure engDeg keeps its previous value, which is "deg" at first.
			engDeg = (String) in.readObject();
			in.close();
		} catch (Exception ignored) {}
		return engDeg;
	}
}
