import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.ConnectionValidator;

public class I4jScript_Internal_756 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // Waits for the local server on framPort to answer, passing 30 as the wait limit. Returns
        // whatever the validator reports.
        return new ConnectionValidator().waitForResponse("http://localhost:" + context.getVariable("framPort"), 30);
    }

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
	}

}
