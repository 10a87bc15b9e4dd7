package com.sun.lwuit;

import javax.microedition.lcdui.Displayable;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class Dialog extends Form {
  private Displayable previous;

  public Dialog() {
    super("");
  }

  /**
   * Shows the dialog's text and commands at once, without waiting; any of its commands closes it
   * and brings back the screen it covered.
   */
  public void showPacked(String position, boolean modal) {
    previous = Display.lcdui().getCurrent();
    show();
  }

  void commandPressed(Command cmd) {
    Display.lcdui().setCurrent(previous);
    super.commandPressed(cmd);
  }
}
