package com.sun.lwuit;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class Font {
  public static final int FACE_SYSTEM = 0;
  public static final int STYLE_BOLD = 1;
  public static final int SIZE_MEDIUM = 0;

  private final int face;
  private final int style;
  private final int size;

  private Font(int face, int style, int size) {
    this.face = face;
    this.style = style;
    this.size = size;
  }

  public static Font createSystemFont(int face, int style, int size) {
    return new Font(face, style, size);
  }
}
