/*
 * Returns false in console mode and true otherwise, by negating context.isConsole(); the combo
 * box, component and form environment arguments are ignored.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JComboBox;

public class I4jScript_Internal_693 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_693() {
    }

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, JComboBox comboBox) throws Exception {
// Only the console flag matters here, so the result is the same for every form component that uses
// this script in one run.
return !context.isConsole();
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (FormComponent)arguments[1], (FormEnvironment)arguments[2], (JComboBox)arguments[3]));
    }



}
