/*
 * Keeps parameter records in the SQLite file bdCoash.sqlite, one row per saved set, keyed by its
 * date text. The inner helper creates the params table on first open. ajout writes a Parametres as
 * ten text values, curseur hands out all rows, and recupDernier rebuilds the last row as a
 * Parametres.
 */
package com.garravo.java.donnees;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Date;

public class AccesLocalParams {
    private MySQLiteOpenHelper accesBD;
    private SQLiteDatabase db;
    private String nomBase = "bdCoash.sqlite";
    private Integer versionBase = 1;

    public class MySQLiteOpenHelper extends SQLiteOpenHelper{
        /**
         * datemesure is the primary key and receives Date.toString(), which has one-second
         * resolution. Two saves within the same second therefore collide, and the second insert
         * throws.
         */
        private String creation = "create table params (datemesure TEXT PRIMARY KEY, " +
                "echantillonnage TEXT, " +
                "vide TEXT, " +
                "hide TEXT, " +
                "gps TEXT, " +
                "coordon TEXT, " +
                "pole TEXT, " +
                "coorRela TEXT, " +
                "autreLocal TEXT, " +
                "autreExporte TEXT" +
                ");";

        public MySQLiteOpenHelper(Context context, String name,
                                  SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(creation );
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    public AccesLocalParams(Context context){
        accesBD = new MySQLiteOpenHelper(context, nomBase, null, versionBase);
    }

    /**
     * The column order in the statement must match the argument array; null fields are stored as
     * the text "null".
     */
    public void ajout(Parametres uneDonnees) {
        db = accesBD.getWritableDatabase();
        String req = "insert into params (datemesure, echantillonnage, vide, hide, gps, coordon, pole, coorRela, autreLocal, autreExporte) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        db.execSQL(req, new Object[]{String.valueOf(uneDonnees.getDateMesure()),
                String.valueOf(uneDonnees.echantillonnage()), String.valueOf(uneDonnees.vide()),
                String.valueOf(uneDonnees.hide()), String.valueOf(uneDonnees.gps()),
                String.valueOf(uneDonnees.coordon()), String.valueOf(uneDonnees.pole()),
                String.valueOf(uneDonnees.coorRela()), String.valueOf(uneDonnees.autreLocal()),
                String.valueOf(uneDonnees.autreExporte())});
    }

    /**
     * Returns an open cursor over every row; the caller must close it.
     */
    public Cursor curseur(){
        db = accesBD.getReadableDatabase();
        String req = "select * from params";
        Cursor cursor =db.rawQuery(req, null);

        return cursor;
    }

    /**
     * Null when the table is empty. Otherwise columns 1 to 9 fill the fields in table order, and
     * the date is the current time rather than the stored key.
     */
    public Parametres recupDernier(){
        Parametres uneDonnees = null;
        db = accesBD.getReadableDatabase();
        String req = "select * from params";
        Cursor cursor =db.rawQuery(req, null);
        cursor.moveToLast();
        if (!cursor.isAfterLast()){
            uneDonnees = new Parametres( new Date(),cursor.getString(1),
                    cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5),
                    cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9));
        }
        cursor.close();
        return uneDonnees;
    }
}
