/*
 * Form condition that returns true only when startService is true and the installer is not in
 * console mode. A console run always gets false, whatever startService holds. The component,
 * environment and check box arguments are passed in but not consulted.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_765 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, com.install4j.api.formcomponents.FormComponent component, FormEnvironment environment, JCheckBox checkbox)
            throws Exception {
         if(context.getBooleanVariable("startService") && !context.isConsole()){
            return true;
        }
        return false;
    }

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (FormEnvironment)args[2], (JCheckBox)args[3]));
	}

}
