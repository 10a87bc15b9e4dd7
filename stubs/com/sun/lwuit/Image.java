package com.sun.lwuit;

import java.io.IOException;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class Image {
  final javax.microedition.lcdui.Image image;

  private Image(javax.microedition.lcdui.Image image) {
    this.image = image;
  }

  public static Image createImage(String path) throws IOException {
    return new Image(javax.microedition.lcdui.Image.createImage(path));
  }
}
