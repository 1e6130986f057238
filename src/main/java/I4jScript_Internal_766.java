/*
 * Form condition that returns the negation of startService, so it is true exactly when the service
 * is not set to start. Console mode plays no part. The text pane and the other form arguments are
 * not read.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

public class I4jScript_Internal_766 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, com.install4j.api.formcomponents.FormComponent component, FormEnvironment environment, JTextPane uiLabel)
            throws Exception {
        return !context.getBooleanVariable("startService");
    }

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (FormEnvironment)args[2], (JTextPane)args[3]));
	}

}
