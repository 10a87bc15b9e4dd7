package com.sun.lwuit;

import com.sun.lwuit.layouts.Layout;

import java.util.Vector;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class Container extends Component {
  private Layout layout;
  final Vector components = new Vector();

  public void setLayout(Layout layout) {
    this.layout = layout;
  }

  public void addComponent(Component c) {
    c.parent = this;
    components.addElement(c);
  }

  /**
   * The constraint (a BorderLayout side) is not drawn: lcdui stacks items in the order added.
   */
  public void addComponent(Object constraint, Component c) {
    addComponent(c);
  }

  void appendTo(Form form, javax.microedition.lcdui.Form screen) {
    for(int i = 0; i < components.size(); i++) {
      ((Component)components.elementAt(i)).appendTo(form, screen);
    }
  }
}
