package com.sun.lwuit.list;

import com.sun.lwuit.Component;
import com.sun.lwuit.List;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls. Forms are shown through the emulator's lcdui screens.
 */
public interface ListCellRenderer {
  Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected);

  Component getListFocusComponent(List list);
}
