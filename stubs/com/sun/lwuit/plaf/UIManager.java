package com.sun.lwuit.plaf;

import java.util.Hashtable;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class UIManager {
  private static final UIManager instance = new UIManager();
  private Hashtable themeProps;

  public static UIManager getInstance() {
    return instance;
  }

  public void setThemeProps(Hashtable props) {
    themeProps = props;
  }
}
