package com.sun.lwuit;

import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class Label extends Component {
  private String text;
  private Image icon;
  private int gap;

  public Label() {
    this("");
  }

  public Label(String text) {
    this.text = text;
  }

  public Label(Image icon) {
    this("");
    this.icon = icon;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public Image getIcon() {
    return icon;
  }

  public void setIcon(Image icon) {
    this.icon = icon;
  }

  public void setGap(int gap) {
    this.gap = gap;
  }

  void appendTo(Form form, javax.microedition.lcdui.Form screen) {
    if(icon != null) {
      screen.append(new ImageItem(null, icon.image, ImageItem.LAYOUT_DEFAULT, null));
    }
    if(text != null && text.length() > 0) {
      screen.append(new StringItem(null, text));
    }
  }
}
