/*
 * Console prompt that asks for a user and a group, offering nobody and bin as defaults. It repeats
 * until both are non-empty and each name is either in the stored users and groups lists or
 * confirmed. The accepted names go into cUser and cGroup, which other scripts return.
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

public class I4jScript_Internal_672 extends Script { public I4jScript_Internal_672() {  }
   private static final long serialVersionUID = 1L;
   /**
    * valid is reset to true on each pass. The group check is skipped once the user was declined,
    * so a No on the user asks both questions again. Warnings come from the usergroup.warning
    * message, given the kind and the name as arguments. The only return is true, reached once the
    * loop ends.
    */
   private boolean eval(InstallerContext context, FormComponent component, FormEnvironment environment, Console ui) throws Exception { boolean valid; String[] users = (String[]) context.getVariable("users"); String[] groups = (String[]) context.getVariable("groups"); String user; String group; do { valid = true; user = ui.askString("User", "nobody"); group = ui.askString("Group", "bin"); if (!user.isEmpty() && !group.isEmpty()) { if (!Arrays.asList(users).contains(user)) { valid = Util.showOptionDialog(context.getMessage("usergroup.warning", new String[] { "user", user }), new String[] { "Yes", "No" }, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION; } if (valid && !Arrays.asList(groups).contains(group)) { valid = Util.showOptionDialog(context.getMessage("usergroup.warning", new String[] { "group", group }), new String[] { "Yes", "No" }, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION; } } else { Util.showWarningMessage(context.getMessage("usergroup.empty")); valid = false; } } while (!valid); context.setVariable("cUser", user); context.setVariable("cGroup", group); return true; }
   protected Object evaluate(Object[] p) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (FormComponent)p[1], (FormEnvironment)p[2], (Console)p[3])); }
}
