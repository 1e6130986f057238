import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JCheckBox;

public class I4jScript_Internal_764 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Sets a form check box from the startService installer variable: selected when the variable
     * is true, cleared otherwise. The box therefore reflects the stored choice each time this
     * runs. Only the context and the check box are used; the other arguments are accepted but
     * unread.
     */
    private void eval(InstallerContext context, com.install4j.api.formcomponents.FormComponent component, FormEnvironment environment, JCheckBox checkbox) throws Exception {
        checkbox.setSelected(context.getBooleanVariable("startService"));
    }

    protected Object evaluate(Object[] args) throws Exception {
        eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.formcomponents.FormComponent) args[1], (FormEnvironment) args[2], (JCheckBox) args[3]);
        return null;
    }

}
