/*
 * Form script driven by a startServiceNow flag given as the fourth argument. It hides the
 * manuallyMessage component when the flag is true and shows it when the flag is false. It also
 * sets the Next button text to match. args[3] is cast to Boolean and unboxed, so a null there
 * throws NullPointerException.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_763 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, com.install4j.api.formcomponents.FormComponent component, FormEnvironment environment, boolean startServiceNow)
            throws Exception {
			environment.getFormComponentById("manuallyMessage").setVisible(!startServiceNow);
		if(startServiceNow){
	    	context.getWizardContext().setNextButtonText("Start configuring instances");
	    }else{
	    	context.getWizardContext().setNextButtonText("Finish and configure instances later");
	    }
	}

	protected Object evaluate(Object[] args) throws Exception {
		eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (FormEnvironment)args[2], (Boolean)args[3]);
		return null;
	}

}
