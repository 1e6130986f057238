/*
 * Sets a label's tooltip to the instanceManagerURL uninstaller variable, so hovering the label
 * shows the URL. A non-string value makes the cast throw ClassCastException. An unset variable
 * gives a null tooltip, which Swing treats as turning the tooltip off.
 */
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JLabel;

public class I4jScript_Internal_772 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(UninstallerContext context, com.install4j.api.formcomponents.FormComponent component, FormEnvironment environment, JLabel uiLabel)
            throws Exception {
        uiLabel.setToolTipText((String)context.getVariable("instanceManagerURL"));
    }

	protected Object evaluate(Object[] args) throws Exception {
		eval((com.install4j.api.context.UninstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (FormEnvironment)args[2], (JLabel)args[3]);
		return null;
	}

}
