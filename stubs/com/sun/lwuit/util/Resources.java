package com.sun.lwuit.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/*
 * Plain stand-in for LWUIT (com.sun.lwuit), which no registry serves: only the members this app
 * calls, written from those calls.
 *
 * A resource file here is plain UTF-8 text of its own format: a line "[Name]" starts the theme
 * Name, and each "key=value" line after it is one property of that theme. Other lines are ignored.
 */
public class Resources {
  private final Hashtable themes = new Hashtable();

  public static Resources open(String path) throws IOException {
    InputStream in = Resources.class.getResourceAsStream(path);
    if(in == null) {
      throw new IOException(path + " not found");
    }
    Resources res = new Resources();
    InputStreamReader reader = new InputStreamReader(in, "UTF-8");
    StringBuffer line = new StringBuffer();
    Hashtable theme = null;
    int c;
    do {
      c = reader.read();
      if(c == '\n' || c == -1) {
        theme = res.readLine(line.toString().trim(), theme);
        line.setLength(0);
      } else {
        line.append((char)c);
      }
    } while(c != -1);
    reader.close();
    return res;
  }

  private Hashtable readLine(String line, Hashtable theme) {
    int eq = line.indexOf('=');
    if(line.startsWith("[") && line.endsWith("]")) {
      theme = new Hashtable();
      themes.put(line.substring(1, line.length() - 1), theme);
    } else if(eq > 0 && theme != null) {
      theme.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
    }
    return theme;
  }

  public Hashtable getTheme(String name) {
    return (Hashtable)themes.get(name);
  }
}
