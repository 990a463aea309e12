/*
 * Stores navigation records in the SQLite file navigationdb.sqlite. The inner helper creates the
 * navigation table the first time the database is opened. ajout inserts one record with every
 * value converted to text, and recupDernier and queryCoordonnees read rows back. Each method asks
 * the helper for a database when it runs, so the constructor does no disk work.
 */
package com.garravo.java.donnees;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Date;

public class AccesLocalDataNavigation {
    private MySQLiteOpenHelper accesBD;
    private SQLiteDatabase db;
    private String nomBase = "navigationdb.sqlite";
    private Integer versionBase = 1;

    public class MySQLiteOpenHelper extends SQLiteOpenHelper{
        private String creation = "create table navigation (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "datemesure TEXT, " +
                "coordonnees TEXT, " +
                "vide TEXT, " +
                "vide0 TEXT, " +
                "vide1 TEXT, " +
                "vide2 TEXT" +

                ");";


        public MySQLiteOpenHelper(Context context, String name,
                                  SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(creation );
        }

        /**
         * Empty, so raising versionBase leaves the existing table unchanged.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    public AccesLocalDataNavigation(Context context){
        accesBD = new MySQLiteOpenHelper(context, nomBase, null, versionBase);
    }

    /**
     * The record's own id goes into _id, so inserting an id that is already present makes execSQL
     * throw. String.valueOf turns null fields into the text "null", and the date is stored as
     * Date.toString().
     */
    public void ajout(Navigation uneDonnees) {
        db = accesBD.getWritableDatabase();
        String req = "insert into navigation (_id, datemesure, coordonnees, vide, vide0, vide1, vide2) values(?, ?, ?, ?, ?, ?, ?)";
        db.execSQL(req, new Object[]{uneDonnees.id(), String.valueOf(uneDonnees.getDateMesure()),
                String.valueOf(uneDonnees.coordonnees()), String.valueOf(uneDonnees.vide()),
                String.valueOf(uneDonnees.vide0()), String.valueOf(uneDonnees.vide1()),
                String.valueOf(uneDonnees.vide2())});
    }

    public SQLiteDatabase navigation(){
        return accesBD.getReadableDatabase();
    }

    /**
     * Returns the row moveToLast reaches, or null for an empty table, where isAfterLast is true.
     * The stored datemesure column is not read back; the record gets the current time, and column
     * 0 must parse as a long.
     */
    public Navigation recupDernier(){
        Navigation uneDonnees = null;
        db = accesBD.getReadableDatabase();
        String req = "select * from navigation";
        Cursor cursor =db.rawQuery(req, null);
        cursor.moveToLast();
        if (!cursor.isAfterLast()){
            uneDonnees = new Navigation(Long.valueOf(cursor.getString(0)), new Date(),cursor.getString(2),
                    cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6));
        }
        cursor.close();
        return uneDonnees;
    }

    /**
     * Matches coordonnees against the literal text "vide". The caller owns the returned cursor and
     * must close it; curseur returns this same query.
     */
    public Cursor queryCoordonnees(){

        String[] from = new String[]{
            "_id", "coordonnees", "vide"
        };
        String[] whereArgs = new String[]{
                "vide"
        };
        String  order = "vide DESC";
        return accesBD.getReadableDatabase().query("navigation", from, "coordonnees = ?", whereArgs, null, null, order);
    }



    public Cursor curseur(){

        return  this.queryCoordonnees();
    }


}
