/*
 * Search input field whose input modes cycle from numeric to alphabetic. While the field is being
 * edited, the form's exit command is swapped for the clear command and swapped back afterwards;
 * this happens only after setFormCommands has supplied an exit command.
 */
import com.sun.lwuit.Command;
import com.sun.lwuit.Form;
import com.sun.lwuit.TextField;

public class SimpleField extends TextField
{
    private Command searchCommand;
    private Command exitCommand;

    public SimpleField ()
    {
            String[] inputOrder = {"123","ABC"};            // set input order
            setInputModeOrder(inputOrder);
    }

    public void setFormCommands(Command search, Command exit) {
            searchCommand = search;
            exitCommand = exit;
    }

    /**
     * With no exit command set, the form's commands are left as they are.
     */
    protected Command installCommands(Command clear, Command t9) {
            if ( exitCommand != null ) {
                    Form f = getComponentForm();
                    f.removeCommand(exitCommand);
                    f.addCommand(clear);
            }
            return null;
    }

    protected void removeCommands(Command clear, Command t9, Command originalClear) {
            if ( exitCommand != null ) {
                    Form f = getComponentForm();
                    f.removeCommand(clear);
                    f.addCommand(exitCommand);
            }
    }

    /**
     * Triggers the same handling as a user click through fireClicked.
     */
    public void activateMe() {
            fireClicked() ;
    }
}
