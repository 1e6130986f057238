/*
 * Uninstaller screen condition that counts the instances InstanceTool finds in the installation's
 * instance folder. It returns true only when there are at least two and the uninstaller is not in
 * console mode. Zero or one instance, or a console run, gives false.
 */
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.InstanceTool;

public class I4jScript_Internal_770 extends Script {
	private static final long serialVersionUID = 1L;

	private boolean eval(UninstallerContext context, com.install4j.api.screens.UninstallerScreen component) throws Exception {
        int instances = new InstanceTool((String) context.getVariable("sys.installationDir") + "/instance").getInstances().size();
        if(instances > 1  && !context.isConsole()){
            return true;
        }
        return false;
    }

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.UninstallerContext)args[0], (com.install4j.api.screens.UninstallerScreen)args[1]));
	}

}
