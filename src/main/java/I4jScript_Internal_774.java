/*
 * Evaluates to true only when the uninstaller runs in console mode and the InstanceTool, built on
 * the "instance" subfolder of the installation directory, reports more than one instance.
 */
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.InstanceTool;

public class I4jScript_Internal_774 extends Script {
   private static final long serialVersionUID = 1L;

   private boolean eval(UninstallerContext context, UninstallerScreen screen) throws Exception {
      String installationDir = (String)context.getVariable("sys.installationDir");
      InstanceTool tool = new InstanceTool(installationDir + "/instance");
      // A single instance yields false, so at least two are needed. The instance list is read even
      // when not in console mode, because size is checked before isConsole.
      return tool.getInstances().size() > 1 && context.isConsole();
   }

   protected Object evaluate(Object[] args) throws Exception {
      return PrimitiveWrapper.wrap(this.eval((UninstallerContext)args[0], (UninstallerScreen)args[1]));
   }
}
