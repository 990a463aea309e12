/*
 * An empty class whose only member is a no-argument constructor that does nothing.
 */
package com.garravo.position_cong;

public class StockDonnees {
public StockDonnees() {
  }
}
