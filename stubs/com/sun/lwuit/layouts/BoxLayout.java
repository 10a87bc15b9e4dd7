package com.sun.lwuit.layouts;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class BoxLayout extends Layout {
  public static final int X_AXIS = 1;
  public static final int Y_AXIS = 2;

  private final int axis;

  public BoxLayout(int axis) {
    this.axis = axis;
  }
}
