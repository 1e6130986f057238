/*
 * Checks runtimeUser and runtimeGroup against the users and groups arrays read from the installer
 * variables, and returns whether to accept them. Empty input shows a warning and gives false. A
 * name not found in its list brings up a Yes/No dialog, and the check proceeds only on Yes. The
 * user is tested before the group, so one call can show two dialogs.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

public class I4jScript_Internal_685 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_685() {
    }

    private boolean eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
String u = (String) context.getVariable("runtimeUser");
String g = (String) context.getVariable("runtimeGroup");
String users[] = (String[]) context.getVariable( "users" );
String groups[] = (String[]) context.getVariable( "groups" );

List<String> userList = Arrays.asList(users);
List<String> groupList = Arrays.asList(groups);

// Empty strings are rejected outright, without any lookup in the lists.
if(u.isEmpty() || g.isEmpty()) {
    Util.showWarningMessage("User and group must not be empty.");
    return false;
} else if(!userList.contains(u) && Util.showOptionDialog(
            "Setup did not find the user '" + u + "' on the computer. Continue anyway?",
            new String[] { "Yes", "No" },
            JOptionPane.WARNING_MESSAGE
    ) != JOptionPane.YES_OPTION) {
    // Reached only when the user is missing and the dialog returned something other than Yes; a
    // user found in the list skips the dialog and falls through to the group check.
    return false;
} else if(!groupList.contains(g)) {
    if (Util.showOptionDialog(
            "Setup did not find the group '" + g + "' on the computer. Continue anyway?",
            new String[]{"Yes", "No"},
            JOptionPane.WARNING_MESSAGE
    ) == JOptionPane.YES_OPTION) {
        return true;
    }

    return false;
} else {
    return true;
}
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallerScreen)arguments[1], (FormEnvironment)arguments[2]));
    }



}
