/*
 * Runs the food-additive browser as a MIDlet. startApp loads the theme and pushes the main menu;
 * every later screen is a form built on demand and pushed onto a stack. One actionPerformed
 * handles every command and list selection, telling them apart by comparing against the command
 * fields and the most recently assigned list fields. Searches and categories go through a lazily
 * created FoodDatabase, and the user's lists go through BlackList. Back pops the stack and
 * rebuilds blacklist and whitelist forms so they show current membership.
 */
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class CubicTomato extends MIDlet implements ActionListener {
  
  /**
   * Null until the first push. startApp uses a non-null value to tell a resume from a first start.
   */
  private Form currentForm = null;
  /**
   * Holds the forms under the current one, most recent on top. The first form pushed is never
   * stacked, so pop must not be called from it.
   */
  private Stack formStack;
  /**
   * Replaced every time a search form is built. Both search commands read the text of the latest
   * one.
   */
  private SimpleField searchQuery;
  /**
   * Set as out-transitions by push and pop. They stay null until startApp creates them.
   */
  private CommonTransitions fwd, bkw;
  
  /**
   * actionPerformed matches event sources against these fields by reference. Each rebuild replaces
   * the field, so only the most recently built list of each kind is recognised.
   */
  private List mainMenu;
  private List listMenu;
  /**
   * Shared by listResults and listCategory, whichever built a list last.
   */
  private List searchResults;
  private List catList;
  
  /**
   * Both search commands have the same label. They are told apart only by identity, which picks
   * code search or text search.
   */
  private Command cmdSearchCode = new Command("Search");
  private Command cmdSearchText = new Command("Search");
  private Command cmdBack = new Command("Back");
  private Command cmdExit = new Command("Exit");
  private Command cmdLists = new Command("My lists");
  
  /**
   * createSearchForm builds the text form for any value other than this one.
   */
  private static byte SEARCH_BY_CODE = 1;
  private static byte SEARCH_BY_TEXT = 2;
  
  public FoodDatabase database;
  // Lazily creates the database on first use
  public FoodDatabase getDatabase() {
    if(database == null) {
      database = new FoodDatabase();
    }
    return database;
  }
  
  public CubicTomato() {
    
    System.out.println("Initializing...");
    System.out.print("Free memory: ");
    System.out.println(Runtime.getRuntime().freeMemory());
    System.out.print("Total memory: ");
    System.out.println(Runtime.getRuntime().totalMemory());
    
    formStack = new Stack();
    // Must run before any LWUIT form is created or shown.
    Display.init(this);
  }
  
  /**
   * A theme load failure is only printed, and the app continues without that theme. The first
   * call pushes the main form; a resume after pauseApp keeps the forms as they were.
   */
  protected void startApp() throws MIDletStateChangeException {
    if(currentForm != null) {
      return;
    }
    try{
      Resources r = Resources.open("/glutomato4.res");
      UIManager.getInstance().setThemeProps(r.getTheme("Tomato2"));
    }
    catch(IOException e){
      e.printStackTrace();
    }
    // Both slides last 1000 ms; the opposite direction flags make Back slide the reverse way to
    // forward navigation.
    fwd = CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 1000);
    bkw = CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, true, 1000);
    push(createMainForm());
    mainMenu.setSelectedIndex(0, true);
  }
  
  protected void pauseApp() {
  }
  
  protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
  }
  
  protected Form createMainForm() {
    Form form = new Form("Cubic Tomato");
    form.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
    
    // If the icon image cannot be loaded, the form is built without it and the error is not
    // reported.
    try {
      Label iconLabel = new Label(Image.createImage("/cubetomato.png"));
      iconLabel.setUIID("Title");
      Style style = iconLabel.getStyle();
      style.setPadding(0,3,0,3); 
      form.getTitleArea().addComponent(BorderLayout.EAST, iconLabel);
      form.getTitleComponent().getStyle().setPadding(0,0,30,0);
    }
    catch (IOException e) {
    }
    Label info = new Label("Food additives revealed");
    info.setUIID("SubLogo");
    form.addComponent(info);
    
    mainMenu = new List();
    mainMenu.addItem(new MenuItem(MenuItem.M_SEARCH_BY_E, "Search by E code"));
    mainMenu.addItem(new MenuItem(MenuItem.M_SEARCH_BY_TXT, "Search by text"));
    mainMenu.addItem(new MenuItem(MenuItem.M_BROWSE_CATS, "Browse categories"));
    mainMenu.addItem(new MenuItem(MenuItem.M_BLACKLIST, "My blacklist"));
    mainMenu.addItem(new MenuItem(MenuItem.M_WHITELIST, "My whitelist"));
    mainMenu.addItem(new MenuItem(MenuItem.M_ABOUT, "About"));
    mainMenu.setRenderer(new MenuListRenderer());
    mainMenu.addActionListener(this);
    form.addComponent(mainMenu);
    
    form.addCommand(cmdExit);
    form.addCommandListener(this);
    
    return form;
  }
  
  protected Form createSearchForm(byte searchType) {
    Form form = new Form("Search");
    form.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
    if(searchType == SEARCH_BY_CODE) {
      form.addComponent(new Prompt("Search by \"E\" code:"));
      searchQuery = new SimpleField();
      // The field starts as "E" and takes digits, so the user only types the number, and the "E"
      // counts toward the length check in doSearchCode.
      searchQuery.setText("E");
      searchQuery.setInputMode("123");
      searchQuery.setReplaceMenu(false);
      searchQuery.setFormCommands(cmdSearchCode, cmdBack);
      form.addComponent(searchQuery);
      form.addComponent(new PlainText("\nEnter full E code or at least 3 first symbols.\nEx. \"E40\""));
      form.addCommand(cmdSearchCode);
    }
    else {
      form.addComponent(new Prompt("Search by text:"));
      searchQuery = new SimpleField();
      searchQuery.setInputMode("ABC");
      searchQuery.setReplaceMenu(false);
      searchQuery.setFormCommands(cmdSearchText, cmdBack);
      form.addComponent(searchQuery);
      form.addComponent(new PlainText("\nEnter full word or at least first 3 letters.\nEx. \"benzoate\", \"cancer\", etc.\n\nNote: this search can be slow"));
      form.addCommand(cmdSearchText);
    }
    
    form.addCommand(cmdBack);
    form.addCommandListener(this);
    
    return form;
  }
  
  /**
   * Stubs are resolved through the database first. A null return means the record was not found,
   * and displayResult reports that to the user.
   */
  protected Form createDetailsForm(FoodAdditive data) {
    FoodAdditive resolved;
    if(data.isStub) {
      resolved = getDatabase().getByStub(data);
    } else {
      resolved = data;
    }
    if(resolved == null)
    {
      return null;
    }
    
    DetailsForm form = new DetailsForm(resolved);
    form.addCommand(cmdLists);
    form.addCommand(cmdBack);
    form.addCommandListener(this);
    
    return form;
  }
  
  /**
   * Each option is chosen from current membership, so an entry offers either add or remove for
   * each list. The additive travels inside the MenuItem to actionPerformed.
   */
  protected Form createListMenuForm(FoodAdditive data) {
    Form form = new Form("My lists");
    form.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
    
    listMenu = new List();
    if(BlackList.isInList(data.code, true)) {
      listMenu.addItem(new MenuItem(MenuItem.M_REMOVEFROM_BLACKLIST, "Remove from blacklist", data));
    } else {
      listMenu.addItem(new MenuItem(MenuItem.M_ADDTO_BLACKLIST, "Add to blacklist", data));
    }
    if(BlackList.isInList(data.code, false)) {
      listMenu.addItem(new MenuItem(MenuItem.M_REMOVEFROM_WHITELIST, "Remove from whitelist", data));
    } else {
      listMenu.addItem(new MenuItem(MenuItem.M_ADDTO_WHITELIST, "Add to whitelist", data));
    }
    
    listMenu.setRenderer(new MenuListRenderer());
    listMenu.addActionListener(this);
    form.addComponent(listMenu);
    
    form.addCommand(cmdBack);
    form.addCommandListener(this);
    
    return form;
  }
  
  protected Form createAboutForm() {
    Form form = new Form("About");
    form.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
    form.addComponent(new Prompt("Purpose:"));
    form.addComponent(new PlainText("This application is a handy reference of food additives."));
    form.addComponent(new Prompt("Symbols used:"));
    createSymbol(form, "dangerous",            "/flag_red.png");
    createSymbol(form, "caution",              "/flag_orange.png");
    createSymbol(form, "attention",            "/flag_yellow.png");
    createSymbol(form, "possitive additive",   "/flag_green.png");
    createSymbol(form, "bad for children",     "/icon_nokids.png");
    createSymbol(form, "synthetic",            "/icon_synthetic.png");
    createSymbol(form, "in your blacklist",    "/icon_bl.png");
    createSymbol(form, "in your whitelist",    "/icon_wl.png");
    createSymbol(form, "not allowed or banned","/icon_banned.png");
    createSymbol(form, "allowed",              "/icon_ok.png");
    form.addComponent(new Prompt("Home:"));
    form.addComponent(new PlainText("www.vendor.example"));
    
    form.addCommand(cmdExit);
    form.addCommand(cmdBack);
    form.addCommandListener(this);
    
    return form;
  }
  
  private void createSymbol(Form form, String text, String icon) {
    try {
      Label symbol = new Label(text);
      symbol.setIcon(Image.createImage(icon));
      symbol.setGap(5);
      form.addComponent(symbol);
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Checks run in order: empty, then fewer than 3 characters, then the search. With the "E"
   * prefix, "E4" is too short and "E40" is searched. A single hit opens its details directly;
   * several hits open a result list.
   */
  public void doSearchCode(String code) {
    if(code.length() == 0) {
      showMessage("No querry entered", false);
    } else {
      if(code.length() < 3) {
        showMessage("Querry to short", false);
      } else {
        try {
          Vector results = getDatabase().infileSearchCode(code, false);
          if(results.isEmpty()) {
            showMessage("No results found", false);
          } else {
            if(results.size() == 1) {
              displayResult((FoodAdditive)results.elementAt(0));
            } else {
              push(listResults(results));
            }
          }
        } catch(IOException e) {
          e.printStackTrace();
          showMessage("Error in loading database", false);
        }
      }
    }
  }
  
  /**
   * Applies the same checks and the same one-or-many handling as doSearchCode, but over text.
   */
  public void doSearchText(String text) {
    if(text.length() == 0) {
      showMessage("No querry entered", false);
    } else {
      if(text.length() < 3) {
        showMessage("Querry to short", false);
      } else {
        try {
          Vector results = getDatabase().infileSearchText(text);
          if(results.isEmpty()) {
            showMessage("No results found", false);
          } else {
            if(results.size() == 1) {
              displayResult((FoodAdditive)results.elementAt(0));
            } else {
              push(listResults(results));
            }
          }
        } catch(IOException e) {
          e.printStackTrace();
          showMessage("Error in loading database", false);
        }
      }
    }
  }
  
  /**
   * Returns null for an empty list so callers can show a message, or so pop can skip the form.
   */
  public Form makeBlackList() {
    Vector data = BlackList.getRecords(true);
    if(data.size() > 0) {
      return listResults(data, "My blacklist", "Blacklist");
    }
    return null;
  }
  
  public Form makeWhiteList() {
    Vector data = BlackList.getRecords(false);
    if(data.size() > 0) {
      return listResults(data, "My whitelist", "Whitelist");
    }
    return null;
  }
  
  public Form listResults(Vector results) {
    return listResults(results, "Search results", "");
  }
  
  /**
   * The "Type" property marks list forms so pop rebuilds them. Search results pass "", so their
   * forms carry no property and are shown as they were.
   */
  public Form listResults(Vector results, String title, String type) {
    Form form = new Form(title);
    
    form.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
    if(type.length() > 0) {
      form.putClientProperty("Type", type);
    }
    
    searchResults = new List();
    searchResults.setRenderer(new SearchResultsRenderer());
    searchResults.addActionListener(this);
    
    Enumeration iterator = results.elements();
    while(iterator.hasMoreElements()) {
      searchResults.addItem(iterator.nextElement());
    }
    
    form.addComponent(searchResults);
    
    form.addCommand(cmdExit);
    form.addCommand(cmdBack);
    form.addCommandListener(this);
    
    return form;
  }
  
  /**
   * Builds the form like listResults but pushes it itself instead of returning it.
   */
  public void listCategory(CategoryItem cat) {
    Form form = new Form(cat.name);
    
    form.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
    
    searchResults = new List();
    searchResults.setRenderer(new SearchResultsRenderer());
    searchResults.addActionListener(this);
    
    Vector category = getDatabase().listCategory(cat);
    Enumeration iterator = category.elements();
    while(iterator.hasMoreElements()) {
      searchResults.addItem(iterator.nextElement());
    }
    
    form.addComponent(searchResults);
    
    form.addCommand(cmdExit);
    form.addCommand(cmdBack);
    form.addCommandListener(this);
    
    push(form);
  }
  
  public void displayResult(FoodAdditive data) {
    Form form = createDetailsForm(data);
    if(form==null) {
      showMessage("Record not found", false);
    } else {
      push(form);
    }
  }
  
  /**
   * The dialog is modal and stays until OK is chosen.
   */
  public void showMessage(String msg, boolean isError) {
    Dialog dlg = new Dialog();    
    PlainText txt = new PlainText(msg);
    txt.getStyle().setAlignment(Component.CENTER);
    dlg.addComponent(txt);
    dlg.addCommand(new Command("OK"));
    dlg.showPacked(BorderLayout.CENTER, true);
  }
  
  /**
   * A null form is ignored, so the result of a form builder can be passed straight in. The
   * outgoing form gets the forward slide before it is stacked.
   */
  public void push(Form form) {
    if(form == null) {
      return;
    }
    if(currentForm == null) {
      currentForm = form;
    } else {
      currentForm.setTransitionOutAnimator(fwd);
      formStack.push(currentForm);
      currentForm = form;
    }
    form.show();
  }
  
  /**
   * A form marked "Blacklist" or "Whitelist" is replaced by a fresh build. If that list is now
   * empty, the form is skipped and the one below it is shown. Example: main, blacklist, details;
   * the last entry is removed, then Back from details rebuilds nothing and pops once more to main.
   */
  public void pop() {
    currentForm.setTransitionOutAnimator(bkw);
    currentForm = (Form)formStack.pop();
    // List forms are rebuilt so they reflect changes; an emptied list is skipped
    Object prop = currentForm.getClientProperty("Type");
    if(prop != null) {
      String type = (String)prop;
      if(type.compareTo("Whitelist") == 0) {
        currentForm = makeWhiteList();
      } else if(type.compareTo("Blacklist") == 0) {
        currentForm = makeBlackList();
      }
      if(currentForm == null) {
        currentForm = (Form)formStack.pop();
      }
    }
    currentForm.show();
  }
  
  /**
   * Every event first beeps and logs free memory. Command identity is checked before the event
   * source, so a form command is never treated as a list selection.
   */
  public void actionPerformed(ActionEvent evt) {
    Beeper.Beep();
    
    System.out.print("Free memory: ");
    System.out.println(Runtime.getRuntime().freeMemory());
    
    if(evt.getCommand() == cmdExit) {
      notifyDestroyed();
    } else if(evt.getCommand() == cmdSearchCode) {
      doSearchCode(searchQuery.getText());
    } else if(evt.getCommand() == cmdSearchText) {
      doSearchText(searchQuery.getText());
    } else if(evt.getCommand() == cmdBack) {
      pop();
    } else if(evt.getCommand() == cmdLists) {
      // cmdLists is added only to details forms, so the current form is a DetailsForm here.
      push(createListMenuForm(((DetailsForm)currentForm).data));
    } else if(evt.getSource() == searchResults) {
      List results = (List)evt.getSource();
      displayResult((FoodAdditive)results.getSelectedItem());
    } else if(evt.getSource() == catList) {
      List cats = (List)evt.getSource();
      listCategory((CategoryItem)cats.getSelectedItem());
    } else if(evt.getSource() == mainMenu | evt.getSource() == listMenu) {
      List menu = (List)evt.getSource();
      MenuItem item = (MenuItem)menu.getSelectedItem();
      if(item.ID == MenuItem.M_SEARCH_BY_E) {
        push(createSearchForm(SEARCH_BY_CODE));
      } else if(item.ID == MenuItem.M_SEARCH_BY_TXT) {
        push(createSearchForm(SEARCH_BY_TEXT));
      } else if(item.ID == MenuItem.M_BROWSE_CATS) {
        push(createCatForm());
      } else if(item.ID == MenuItem.M_BLACKLIST) {
        Form form = makeBlackList();
        if(form == null) {
          showMessage("Blacklist is empty", false);
        } else {
          push(form);
        }
      } else if(item.ID == MenuItem.M_WHITELIST) {
        Form form = makeWhiteList();
        if(form == null) {
          showMessage("Whitelist is empty", false);
        } else {
          push(form);
        }
      } else if(item.ID == MenuItem.M_ADDTO_BLACKLIST) {
        // Adding to one list removes the additive from the other, so it is in at most one. The pop
        // then returns from the "My lists" form to the details form.
        BlackList.addRecord((FoodAdditive)item.Data, true);
        BlackList.removeRecord(((FoodAdditive)item.Data).code, false);
        pop();
      } else if(item.ID == MenuItem.M_ADDTO_WHITELIST) {
        BlackList.addRecord((FoodAdditive)item.Data, false);
        BlackList.removeRecord(((FoodAdditive)item.Data).code, true);
        pop();
      } else if(item.ID == MenuItem.M_REMOVEFROM_BLACKLIST) {
        BlackList.removeRecord(((FoodAdditive)item.Data).code, true);
        pop();
      } else if(item.ID == MenuItem.M_REMOVEFROM_WHITELIST) {
        BlackList.removeRecord(((FoodAdditive)item.Data).code, false);
        pop();
      } else if(item.ID == MenuItem.M_ABOUT) {
        push(createAboutForm());
      }
      System.out.print("Action: ");
      System.out.println(item.ID);
    }
  }
  
  /**
   * Reloads categories from the database every time the form is opened.
   */
  public Form createCatForm() {
    Form form = new Form("Categories");
    
    form.setLayout(new BoxLayout(BoxLayout.Y_AXIS));    
    
    catList = new List();
    catList.setRenderer(new CategoriesListRenderer());
    catList.addActionListener(this);
    
    Vector categories = getDatabase().loadCategories();
    Enumeration iterator = categories.elements();
    while(iterator.hasMoreElements()) {
      catList.addItem(iterator.nextElement());
    }
    form.addComponent(catList);
    
    form.addCommand(cmdExit);
    form.addCommand(cmdBack);
    form.addCommandListener(this);
    
    return form;
  }
}
