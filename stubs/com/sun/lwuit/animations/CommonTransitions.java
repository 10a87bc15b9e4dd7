package com.sun.lwuit.animations;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class CommonTransitions {
  public static final int SLIDE_HORIZONTAL = 0;

  private final int type;
  private final boolean forward;
  private final int speed;

  private CommonTransitions(int type, boolean forward, int speed) {
    this.type = type;
    this.forward = forward;
    this.speed = speed;
  }

  public static CommonTransitions createSlide(int type, boolean forward, int speed) {
    return new CommonTransitions(type, forward, speed);
  }
}
