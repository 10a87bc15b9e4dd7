package com.sun.lwuit;

import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class Form extends Container {
  private final Label title;
  private final Container titleArea = new Container();
  private final Vector commands = new Vector();
  private final Vector listeners = new Vector();
  private final Hashtable properties = new Hashtable();
  private CommonTransitions transitionOut;
  /**
   * The lists of the screen last shown, by the ChoiceGroup that shows each.
   */
  final Hashtable lists = new Hashtable();

  public Form(String title) {
    this.title = new Label(title);
    titleArea.parent = this;
    titleArea.addComponent(BorderLayout.CENTER, this.title);
  }

  public Label getTitleComponent() {
    return title;
  }

  public Container getTitleArea() {
    return titleArea;
  }

  public void addCommand(Command cmd) {
    commands.addElement(cmd);
  }

  public void removeCommand(Command cmd) {
    commands.removeElement(cmd);
  }

  public void addCommandListener(ActionListener l) {
    listeners.addElement(l);
  }

  public void setTransitionOutAnimator(CommonTransitions transition) {
    transitionOut = transition;
  }

  public void putClientProperty(String key, Object value) {
    properties.put(key, value);
  }

  public Object getClientProperty(String key) {
    return properties.get(key);
  }

  /**
   * Builds an lcdui Form of the title, the title area's other components and this form's
   * components, with a command for each of this form's, and makes it current.
   */
  public void show() {
    javax.microedition.lcdui.Form screen = new javax.microedition.lcdui.Form(title.getText());
    lists.clear();
    for(int i = 0; i < titleArea.components.size(); i++) {
      if(titleArea.components.elementAt(i) != title) {
        ((Component)titleArea.components.elementAt(i)).appendTo(this, screen);
      }
    }
    appendTo(this, screen);
    final Hashtable shown = new Hashtable();
    for(int i = 0; i < commands.size(); i++) {
      Command cmd = (Command)commands.elementAt(i);
      javax.microedition.lcdui.Command c = new javax.microedition.lcdui.Command(cmd.name, javax.microedition.lcdui.Command.SCREEN, i + 1);
      shown.put(c, cmd);
      screen.addCommand(c);
    }
    screen.setCommandListener(new CommandListener() {
      public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
        commandPressed((Command)shown.get(c));
      }
    });
    screen.setItemStateListener(new ItemStateListener() {
      public void itemStateChanged(Item item) {
        List list = (List)lists.get(item);
        int index = list == null ? -1 : ((ChoiceGroup)item).getSelectedIndex();
        if(index >= 0) {
          list.select(index);
        }
      }
    });
    Display.lcdui().setCurrent(screen);
  }

  void commandPressed(Command cmd) {
    ActionEvent evt = new ActionEvent(cmd);
    for(int i = 0; i < listeners.size(); i++) {
      ((ActionListener)listeners.elementAt(i)).actionPerformed(evt);
    }
  }
}
