/*
 * Screen script that sets the wizard's Next button label from the startService variable. When the
 * variable is true, the label offers to start configuring instances now; otherwise it says
 * configuration happens later. evaluate returns null because the script produces no value.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_758 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, com.install4j.api.screens.InstallerScreen component, FormEnvironment environment) throws Exception {
	    if(context.getBooleanVariable("startService")){
	    	context.getWizardContext().setNextButtonText("Start configuring instances");
	    }else{
	    	context.getWizardContext().setNextButtonText("Finish and configure instances later");
	    }
	}

	protected Object evaluate(Object[] args) throws Exception {
		eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1], (FormEnvironment)args[2]);
		return null;
	}

}
