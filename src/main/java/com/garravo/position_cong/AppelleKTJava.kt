/*
 * Stores a number and text via entrer; sortie returns the squared number plus the text, and run
 * grows one shared list.
 */
package com.garravo.position_cong

class AppelleKTJava {

    private var nombre = 0.0
    private var texte = ""
    private var sortie = ""
    private var tab : ArrayList<String> = ArrayList()

    fun entrer(nombre : Double, texte : String){

        this.nombre = nombre
        this.texte = texte

    }

    fun sortie() : String {

        sortie = (nombre*nombre).toString() + " " + texte

        return sortie

    }

    /**
     * Returns the same list every call, so earlier arguments stay: two calls yield four items.
     */
    fun run(arg1: String, arg2: String): ArrayList<String> {

        tab.add(arg1)
        tab.add(arg2)
        tab.toString()
        return tab
    }

}
