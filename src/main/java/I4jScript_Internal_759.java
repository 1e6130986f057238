/*
 * Builds the instance manager URL through UrlTool and returns it, boxed, as the script's value. A
 * confirmed update uses the stored user.0.md5 value with UrlTool's three-argument form and true.
 * Other runs use framPort and framPassword. Each branch logs which kind of URL it chose.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.UrlTool;

public class I4jScript_Internal_759 extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        // Both conditions must hold. A confirmed update that has no stored user.0.md5 falls
        // through to the new-installation branch.
        if(context.getBooleanVariable("sys.confirmedUpdateInstallation") && context.getVariable("user.0.md5") != null){
            Util.logInfo(null, "Instance Manager: Using update URL");
            return new UrlTool().getInstanceManagerURL(context.getVariable("framPort"), context.getVariable("user.0.md5"), true);
        }else{
            Util.logInfo(null, "Instance Manager: Using new installation URL");
            return new UrlTool().getInstanceManagerURL(context.getVariable("framPort"), context.getVariable("framPassword"));
        }

    }

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
	}

}
