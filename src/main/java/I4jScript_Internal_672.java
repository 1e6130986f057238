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
   private boolean eval(InstallerContext form, FormComponent component, FormEnvironment environment, Console ui) throws Exception { boolean valid; String[] users = (String[]) form.getVariable("users"); String[] groups = (String[]) form.getVariable("groups"); String user; String group; do { valid = true; user = ui.askString("User", "nobody"); group = ui.askString("Group", "bin"); if (!user.isEmpty() && !group.isEmpty()) { if (!Arrays.asList(users).contains(user)) { valid = Util.showOptionDialog(form.getMessage("usergroup.warning", new String[] { "user", user }), new String[] { "Yes", "No" }, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION; } if (valid && !Arrays.asList(groups).contains(group)) { valid = Util.showOptionDialog(form.getMessage("usergroup.warning", new String[] { "group", group }), new String[] { "Yes", "No" }, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION; } } else { Util.showWarningMessage(form.getMessage("usergroup.empty")); valid = false; } } while (!valid); form.setVariable("cUser", user); form.setVariable("cGroup", group); return true; }
   protected Object evaluate(Object[] p) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (FormComponent)p[1], (FormEnvironment)p[2], (Console)p[3])); }
}
