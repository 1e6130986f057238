import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JComboBox;

public class I4jScript_Internal_718 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * @sc Clarify group name and preselect the default group
     */
    private void eval(final InstallerContext context, final FormComponent component,
                      final FormEnvironment formEnvironment, final JComboBox comboBox) throws Exception {
        // This only changes the tooltip. Selection comes from the stored index.
        comboBox.setToolTipText("Typically this is the same as the runtime group of the server(s) you want to monitor.");
        // defaultGroup is an Integer index into the sorted groups list, so the combo must list
        // groups in that order. Unboxing throws if the variable is unset.
        comboBox.setSelectedIndex((Integer) context.getVariable("defaultGroup"));
    }

    /**
     * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
     */
    protected Object evaluate(Object[] args) throws Exception {
        this.eval((InstallerContext) (args[0]),
                (FormComponent) (args[1]),
                (FormEnvironment) (args[2]),
                (JComboBox) (args[3]));
        return null;
    }
}
