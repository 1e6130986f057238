/*
 * Prepares the group combo box: it sets a tooltip about the usual choice and preselects the entry
 * whose index is stored in defaultGroup. The script returns null.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JComboBox;

public class I4jScript_Internal_692 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_692() {
    }

    private void eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, JComboBox comboBox) throws Exception {
comboBox.setToolTipText("Typically this is the same as the runtime group of the server(s) you want to monitor.");
// defaultGroup holds an Integer index into the sorted groups list, 0 when bin is absent, so the
// combo box must list the same names in the same order for the index to pick the intended entry.
comboBox.setSelectedIndex((Integer)context.getVariable("defaultGroup"));
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext)arguments[0], (FormComponent)arguments[1], (FormEnvironment)arguments[2], (JComboBox)arguments[3]);
        return null;
    }



}
