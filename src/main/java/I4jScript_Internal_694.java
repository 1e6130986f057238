/*
 * Prompts on the console for a user and a group, looping until both are non-empty and each is
 * either found in the users and groups arrays or confirmed with Yes. The accepted names are stored
 * in cUser and cGroup, and the method then returns true. Message texts come from the context under
 * usergroup.empty and usergroup.warning.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

import javax.swing.JOptionPane;

public class I4jScript_Internal_694 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_694() {
    }

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, Console console) throws Exception {
boolean success = false;
String u = null;
String g = null;

String users[] = (String[]) context.getVariable( "users" );
String groups[] = (String[]) context.getVariable( "groups" );

// Ask again until both are given and accepted
while(!success) {
	// Each pass starts as accepted; any failed check below clears the flag and forces another
	// round of both prompts.
	success = true;
	u = console.askString( "User", "nobody" );
	g = console.askString( "Group", "bin" );

	if(u.isEmpty() || g.isEmpty()) {
		Util.showWarningMessage( context.getMessage( "usergroup.empty" ) );
		success = false;
	} else if(!Arrays.asList( users ).contains( u ) ) {
		if( Util.showOptionDialog(
			context.getMessage("usergroup.warning", "user", u),
			new String[] { "Yes", "No" },
			JOptionPane.WARNING_MESSAGE
		) == JOptionPane.YES_OPTION ) {
			success = true;
		} else {
			success = false;
		}
	}
	// This check runs only when success is still true, so the group is checked only after the user
	// has passed; an empty or refused user skips this dialog and the loop repeats.
	if(success && !Arrays.asList( groups ).contains( g ) ) {
		if( Util.showOptionDialog(
			context.getMessage("usergroup.warning", "group", g),
			new String[] { "Yes", "No" },
			JOptionPane.WARNING_MESSAGE
		) == JOptionPane.YES_OPTION ) {
			success = true;
		} else {
			success = false;
		}
	}
}

context.setVariable("cUser", u);
context.setVariable("cGroup", g);

return true;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (FormComponent)arguments[1], (FormEnvironment)arguments[2], (Console)arguments[3]));
    }



}
