package com.sun.lwuit;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class TextField extends TextArea {
  private String[] inputModeOrder;
  private String inputMode;
  private boolean replaceMenu = true;
  /**
   * The lcdui field of the screen last shown; the user types into it.
   */
  private javax.microedition.lcdui.TextField field;

  public String getText() {
    return field == null ? super.getText() : field.getString();
  }

  public void setText(String text) {
    super.setText(text);
    if(field != null) {
      field.setString(text);
    }
  }

  public void setInputModeOrder(String[] order) {
    inputModeOrder = order;
  }

  public void setInputMode(String mode) {
    inputMode = mode;
  }

  public void setReplaceMenu(boolean replace) {
    replaceMenu = replace;
  }

  /**
   * A click on a field starts editing: the field takes the focus of its screen.
   */
  protected void fireClicked() {
    if(field != null) {
      Display.lcdui().setCurrentItem(field);
    }
  }

  void appendTo(Form form, javax.microedition.lcdui.Form screen) {
    field = new javax.microedition.lcdui.TextField(null, getText(), 256, javax.microedition.lcdui.TextField.ANY);
    screen.append(field);
  }
}
