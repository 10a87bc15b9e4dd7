package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.list.ListCellRenderer;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public class List extends Component {
  private final Vector items = new Vector();
  private final Vector listeners = new Vector();
  private ListCellRenderer renderer;
  private int selected;

  public void addItem(Object item) {
    items.addElement(item);
  }

  public void setRenderer(ListCellRenderer renderer) {
    this.renderer = renderer;
  }

  public void addActionListener(ActionListener l) {
    listeners.addElement(l);
  }

  public void setSelectedIndex(int index, boolean scrollToSelection) {
    selected = index;
  }

  public Object getSelectedItem() {
    return items.elementAt(selected);
  }

  /**
   * Called when the user fires a row of this list's screen.
   */
  void select(int index) {
    setSelectedIndex(index, false);
    ActionEvent evt = new ActionEvent(this);
    for(int i = 0; i < listeners.size(); i++) {
      ((ActionListener)listeners.elementAt(i)).actionPerformed(evt);
    }
  }

  /**
   * One row an item, with the text and icon of the renderer's label for it.
   */
  void appendTo(Form form, javax.microedition.lcdui.Form screen) {
    ChoiceGroup group = new ChoiceGroup(null, Choice.EXCLUSIVE);
    for(int i = 0; i < items.size(); i++) {
      Label row = (Label)renderer.getListCellRendererComponent(this, items.elementAt(i), i, i == selected);
      group.append(row.getText(), row.getIcon() == null ? null : row.getIcon().image);
    }
    if(selected < group.size()) {
      group.setSelectedIndex(selected, true);
    }
    screen.append(group);
    form.lists.put(group, this);
  }
}
