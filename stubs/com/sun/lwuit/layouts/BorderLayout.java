package com.sun.lwuit.layouts;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class BorderLayout extends Layout {
  public static final String CENTER = "Center";
  public static final String EAST = "East";
  public static final String WEST = "West";
}
