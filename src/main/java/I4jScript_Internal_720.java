/*
 * Console counterpart of the user and group check. It asks for a user and a group, offering
 * "nobody" and "bin" as the defaults. Names missing from the stored "users" and "groups" arrays
 * must be confirmed in a Yes/No dialog, and the prompts repeat until a pair is accepted. The
 * accepted pair is stored in "cUser" and "cGroup", which other scripts return.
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

public class I4jScript_Internal_720 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * @sc Asks and validates the username and group
     */
    private boolean eval(final InstallerContext context, final FormComponent component,
                         final FormEnvironment formEnvironment, final Console console) throws Exception {

        final String[] users = (String[]) context.getVariable("users");
        final String[] groups = (String[]) context.getVariable("groups");

        boolean is_valid;
        String user;
        String group;

        // is_valid is reset on each pass. Any No answer, or an empty entry, repeats both prompts,
        // including one that was already accepted.
        do {
            is_valid = true;
            user = console.askString("User", "nobody");
            group = console.askString("Group", "bin");

            if (!user.isEmpty() && !group.isEmpty()) {
                if (!Arrays.asList(users).contains(user)) {
                    is_valid =  Util.showOptionDialog(context.getMessage("usergroup.warning",
                            new String[]{"user", user}), new String[]{"Yes", "No"}, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
                }
                // The is_valid guard skips the group check once the user has been rejected. The
                // "usergroup.warning" message receives the kind ("user" or "group") and the
                // entered name as its arguments.
                if (is_valid && !Arrays.asList(groups).contains(group)) {
                    is_valid = Util.showOptionDialog(context.getMessage("usergroup.warning",
                            new String[]{"group", group}), new String[]{"Yes", "No"}, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
                }
            } else {
                Util.showWarningMessage(context.getMessage("usergroup.empty"));
                is_valid = false;
            }
        } while (!is_valid);

        // This point is reached only after a pair has been accepted. Because the method then
        // always returns true, the loop alone decides when input is complete.
        context.setVariable("cUser", user);
        context.setVariable("cGroup", group);

        return true;
    }


    /**
     * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) (args[0]),
                (FormComponent) (args[1]),
                (FormEnvironment) (args[2]),
                (Console) (args[3])));
    }
}
