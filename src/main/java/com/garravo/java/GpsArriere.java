package com.garravo.java;

/**
 * Declares no fields or methods, so it holds no state and does no work.
 */
public class GpsArriere {
}
