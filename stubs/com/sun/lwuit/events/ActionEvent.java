package com.sun.lwuit.events;

import com.sun.lwuit.Command;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class ActionEvent {
  private final Object source;

  public ActionEvent(Object source) {
    this.source = source;
  }

  public Object getSource() {
    return source;
  }

  /**
   * The command pressed, or null when a list sent the event.
   */
  public Command getCommand() {
    return source instanceof Command ? (Command)source : null;
  }
}
