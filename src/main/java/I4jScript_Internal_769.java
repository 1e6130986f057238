/*
 * Uninstaller script that rebuilds the instance manager URL. It takes the agentPort variable and
 * the user.0.md5 entry from PreviousVersion's attribute map, then calls UrlTool's three-argument
 * form with true, as the installer's update branch does. Any exception during the lookup is logged
 * with its stack trace, and the script then returns null instead of throwing.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.PreviousVersion;
import com.intergral.install4j.tools.UrlTool;

import java.util.Map;

public class I4jScript_Internal_769 extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(UninstallerContext context, UninstallAction action) throws Exception {
		try {
			Map attrs = new PreviousVersion().getAttributes();
			// A map with no user.0.md5 entry passes null to UrlTool.
			return new UrlTool().getInstanceManagerURL(context.getVariable("agentPort"), attrs.get("user.0.md5"), true);

		} catch (Exception e) {
			Util.logError(null, "An error occurred while looking up the FusionReactor Instance Manager URL: " + e.getMessage());
			Util.printAnnotatedStackTrace(e);
		}
        return null;
    }

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.UninstallerContext)args[0], (com.install4j.api.actions.UninstallAction)args[1]));
	}

}
