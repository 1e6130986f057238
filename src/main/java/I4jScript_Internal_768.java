/*
 * Uninstaller script that finds the .vmoptions file of the service named by the fram.serviceName
 * compiler variable, at instance/FRAM/<name>.vmoptions under the installation directory. It
 * returns, boxed, whatever PortValidator.getAgentPort reads from that file. The path is joined
 * with forward slashes, which java.io.File accepts on Windows as well.
 */
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.PortValidator;

import java.io.File;

public class I4jScript_Internal_768 extends Script {
    private static final long serialVersionUID = 1L;

  private Object eval(UninstallerContext context, UninstallAction action) throws Exception {
      String serviceId = context.getCompilerVariable("fram.serviceName");
      File instanceVmFile = new File(context.getVariable("sys.installationDir") + "/instance/FRAM/" + serviceId + ".vmoptions");
      return new PortValidator().getAgentPort(instanceVmFile);
    }

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.UninstallerContext)args[0], (com.install4j.api.actions.UninstallAction)args[1]));
	}

}
