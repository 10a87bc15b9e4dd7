package com.sun.lwuit;

import javax.microedition.midlet.MIDlet;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class Display {
  private static MIDlet midlet;

  public static void init(Object m) {
    midlet = (MIDlet)m;
  }

  static javax.microedition.lcdui.Display lcdui() {
    return javax.microedition.lcdui.Display.getDisplay(midlet);
  }
}
