package com.sun.lwuit.plaf;

import com.sun.lwuit.Font;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class Style {
  private int paddingTop;
  private int paddingBottom;
  private int paddingLeft;
  private int paddingRight;
  private int gradientStart;
  private int gradientEnd;
  private int alignment;
  private Font font;

  public void setPadding(int top, int bottom, int left, int right) {
    paddingTop = top;
    paddingBottom = bottom;
    paddingLeft = left;
    paddingRight = right;
  }

  public int getBackgroundGradientStartColor() {
    return gradientStart;
  }

  public void setBackgroundGradientStartColor(int color) {
    gradientStart = color;
  }

  public int getBackgroundGradientEndColor() {
    return gradientEnd;
  }

  public void setBackgroundGradientEndColor(int color) {
    gradientEnd = color;
  }

  public void setAlignment(int alignment) {
    this.alignment = alignment;
  }

  public void setFont(Font font) {
    this.font = font;
  }
}
