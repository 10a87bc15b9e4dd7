/*
 * Keeps the user's blacklist and whitelist in one record store, opened lazily and shared by all
 * the static methods through the store field. Each entry is a BlackListRecord whose first byte
 * says which list it belongs to. Lookups do not index anything: getRecordId and getRecords read
 * every record id from 0 up to the store's next id and decode each one. getRecords returns the
 * matching entries as FoodAdditive objects, sorted by code with duplicates dropped.
 */
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class BlackList {
  
  private static RecordStore store = null;
  
  /**
   * Opens the store on first use, creating it if it does not exist, and caches it. If opening
   * fails, null is returned and the next call tries again.
   */
  public static RecordStore getStore() {
    if(store != null)
    {
      return store;
    }
    try {
      store = RecordStore.openRecordStore("FoodAdditivesStore", true);
    } catch (RecordStoreException e) {
      e.printStackTrace();
    }
    return store;
  }
  
  /**
   * Appends a record without first checking whether the code is already present.
   */
  public static void addRecord(FoodAdditive data, boolean isBlack) {
    if(getStore() == null)
    {
      return;
    }
    
    BlackListRecord rec = new BlackListRecord(data.code, (byte)data.flag, isBlack);
    
    try {
      byte[] bytes = rec.getData();
      store.addRecord(bytes, 0, bytes.length);
    } catch (RecordStoreException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Deletes only the first matching record. A code that is not in the list is a no-op.
   */
  public static void removeRecord(String code, boolean isBlack) {
    int id = getRecordId(code, isBlack);
    
    if(id < 0)
    {
      return;
    }
    try {
      getStore().deleteRecord(id);
    } catch (RecordStoreException e) {
      e.printStackTrace();
    }
  }
  
  public static boolean isInList(String code, boolean isBlack) {
    int id = getRecordId(code, isBlack);
    if(id >= 0)
    {
      return true;
    }
    return false;
  }
  
  /**
   * Scans ids upward and returns the first record with the same list flag and the exact code, or
   * -1. Ids that are missing or deleted throw and are skipped, so gaps are harmless. If
   * getNextRecordID fails, nextID stays 0 and the result is -1.
   */
  public static int getRecordId(String code, boolean isBlack) {
    int size, id, nextID = 0;
    byte[] data;
    BlackListRecord rec;
    
    if(getStore() == null)
    {
      return -1;
    }
    
    try {
      nextID = store.getNextRecordID();
    } catch (RecordStoreException e1) {
      e1.printStackTrace();
    }
    
    data = null;
    for (id = 0; id < nextID; id++) {
      try {
        size = store.getRecordSize(id);
        // One buffer is reused and grows only when a record is larger than it.
        if (data == null || data.length < size) {
          data = new byte[size];
        }
        store.getRecord(id, data, 0);
        
        rec = new BlackListRecord(data);
        
        if(rec.isBlack == isBlack && rec.code.compareTo(code) == 0)
        {
          return id;
        }
      } catch (RecordStoreException e) {
        // missing or deleted record ids are skipped
      }
    }
    return -1;
  }
  
  public static Vector getRecords(boolean isBlack) {
    Vector list = new Vector();
    
    if(getStore() == null)
    {
      return list;
    }
    
    int size, id, nextID = 0;
    byte[] data;
    BlackListRecord rec;
    
    try {
      nextID = store.getNextRecordID();
    } catch (RecordStoreException e1) {
      e1.printStackTrace();
    }
    
    data = null;
    for (id = 0; id < nextID; id++) {
      try {
        size = store.getRecordSize(id);
        if (data == null || data.length < size) {
          data = new byte[size];
        }
        store.getRecord(id, data, 0);
        
        rec = new BlackListRecord(data);
        
        if(rec.isBlack == isBlack)
        {
          list.addElement(new FoodAdditive(rec.code, rec.flags));
        }
      } catch (RecordStoreException e) {
        // missing or deleted record ids are skipped
      }
    }
    
    return sortList(list); 
  }
  
  
  /**
   * Insertion sort by String.compareTo, so order is by character, not by number: "E1000" sorts
   * before "E102". A code equal to one already placed hits the c == 0 break with i below size, so
   * it is dropped.
   */
  public static Vector sortList(Vector input) {
    Vector output = new Vector();
    FoodAdditive temp;
    int i,c;
    
    Enumeration iterator = input.elements();
    
    while(iterator.hasMoreElements()) {
      temp = (FoodAdditive)iterator.nextElement();
      for(i=0; i<output.size(); i++) {
        c = temp.code.compareTo(((FoodAdditive)output.elementAt(i)).code);
        if(c < 0) {
          output.insertElementAt(temp, i);
          break;
        }
        if(c == 0)
        {
          break;
        }
      }
      if(i >= output.size())
      {
        output.addElement(temp);
      }
    }
    
    return output;
  }
}
