/*
 * Checks the chosen runtime user and group against the String arrays stored in users and groups.
 * It warns and returns false when either name is empty, and asks Yes/No when a name is not in its
 * list.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

import javax.swing.JOptionPane;

public class I4jScript_Internal_663 extends Script { public I4jScript_Internal_663() {  }
   private static final long serialVersionUID = 1L;
   /**
    * The user check runs first, and the group is checked only if the user was found or confirmed,
    * so a No for the user returns false without asking about the group. Both variables are cast to
    * String and isEmpty is called on them directly, so they must be non-null. Example: user nobody
    * is found, group staff is missing, and the answer Yes gives true.
    */
   private boolean eval(InstallerContext context, InstallerScreen screen, FormEnvironment environment) throws Exception { String user = (String) context.getVariable("runtimeUser"); String group = (String) context.getVariable("runtimeGroup"); String[] users = (String[]) context.getVariable("users"); String[] groups = (String[]) context.getVariable("groups"); if (!user.isEmpty() && !group.isEmpty()) { if (!Arrays.asList(users).contains(user) && Util.showOptionDialog("Setup did not find the user '" + user + "' on the computer. Continue anyway?", new String[] { "Yes", "No" }, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) { return false; } else if (!Arrays.asList(groups).contains(group)) { if (Util.showOptionDialog("Setup did not find the group '" + group + "' on the computer. Continue anyway?", new String[] { "Yes", "No" }, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) { return true; } else { return false; } } else { return true; } } else { Util.showWarningMessage("User and group must not be empty."); return false; } }
   protected Object evaluate(Object[] p) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (InstallerScreen)p[1], (FormEnvironment)p[2])); }
}
