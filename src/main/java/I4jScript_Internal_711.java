/*
 * Checks the chosen runtime user and group against the name lists stored earlier under "users" and
 * "groups", and returns true to let the installer go on. If either name is empty, it shows a
 * warning and returns false. An unknown user or group raises a Yes/No dialog, and answering No
 * returns false.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

import javax.swing.JOptionPane;

public class I4jScript_Internal_711 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * @sc Checks if the users are valid from the scripts and prompts if they should continue
     */
    private boolean eval(final InstallerContext context, final InstallerScreen screen,
                         final FormEnvironment formEnvironment) throws Exception {

        final String user = (String) context.getVariable("runtimeUser");
        final String group = (String) context.getVariable("runtimeGroup");
        final String[] users = (String[]) context.getVariable("users");
        final String[] groups = (String[]) context.getVariable("groups");

        // Both variables must be set here, because isEmpty is called on them directly. An empty
        // string in either one leads to the warning branch.
        if (!user.isEmpty() && !group.isEmpty()) {
            // Because of the short-circuit, the dialog appears only when the user is missing from
            // the list. If the user is found, or the dialog is answered Yes, control falls to the
            // group check below. For example, if the user is unknown and Yes is chosen, an unknown
            // group still raises its own dialog.
            if (!Arrays.asList(users).contains(user)
                    && Util.showOptionDialog("Setup did not find the user '" + user + "' on the computer. Continue anyway?", new String[]{"Yes", "No"}, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
                return false;
            } else if (!Arrays.asList(groups).contains(group)) {
                if (Util.showOptionDialog("Setup did not find the group '" + group + "' on the computer. Continue anyway?", new String[]{"Yes", "No"}, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION)
                    return true;
                else return false;
            }
            // success
            else return true;
        } else {
            // Returning false keeps the installer on this step.
            Util.showWarningMessage("User and group must not be empty.");
            return false;
        }

    }

    /**
     * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) (args[0]),
                (InstallerScreen) (args[1]),
                (FormEnvironment) (args[2])));
    }
}
