package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class Component {
  public static final int CENTER = 4;

  private final Style style = new Style();
  private String uiid;
  private boolean focus;
  Container parent;

  public Style getStyle() {
    return style;
  }

  public void setUIID(String id) {
    uiid = id;
  }

  public void setFocus(boolean focus) {
    this.focus = focus;
  }

  /**
   * The form this component was added to, directly or through its containers.
   */
  public Form getComponentForm() {
    Component c = this;
    while(c.parent != null) {
      c = c.parent;
    }
    return c instanceof Form ? (Form)c : null;
  }

  /**
   * Appends the lcdui items that show this component to the screen that form is building.
   */
  void appendTo(Form form, javax.microedition.lcdui.Form screen) {
  }
}
