package com.sun.lwuit;

import javax.microedition.lcdui.StringItem;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class TextArea extends Component {
  private String text = "";
  private boolean editable = true;
  private int linesToScroll;

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public void setLinesToScroll(int lines) {
    linesToScroll = lines;
  }

  void appendTo(Form form, javax.microedition.lcdui.Form screen) {
    screen.append(new StringItem(null, text));
  }
}
