/*
 * Confirmation step for the uninstaller. When InstanceTool reports more than one instance in the
 * installation's instance folder, it shows a Swing OK/Cancel warning dialog saying how many
 * instances will remain. It returns true only if the user presses OK. With zero or one instance,
 * it returns true without asking.
 */
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.InstanceTool;

import javax.swing.JOptionPane;

public class I4jScript_Internal_771 extends Script {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("static-access")
	private boolean eval(UninstallerContext context, com.install4j.api.screens.UninstallerScreen component, FormEnvironment environment)
			throws Exception {
		int instances = new InstanceTool((String) context.getVariable("sys.installationDir") + "/instance").getInstances().size();
		if (instances > 1) {
			String message = "<html><p style='font-weight:bold; font-size:110%'>Are you sure you want to proceed?</p>";
			// The remaining count leaves out one instance: 4 found gives "There are still 3
			// instances remaining." Exactly 2 takes the singular wording instead.
			if (instances > 2) {
				message += "<p>There are still " + (instances - 1) + " instances remaining.</p></html>";
			} else {
				message += "<p>There is still one instance remaining.</p></html>";
			}
			int result = JOptionPane.showConfirmDialog(null, message, "Please Confirm", JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.WARNING_MESSAGE);
			// In JOptionPane, YES_OPTION and OK_OPTION are both 0, so this matches the OK button.
			// Cancel, or closing the dialog, returns false.
			if (result == (JOptionPane.YES_OPTION)) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.UninstallerContext) args[0], (com.install4j.api.screens.UninstallerScreen) args[1], (FormEnvironment) args[2]));
	}

}
