/*
 * Right-aligns the text of the formatted text field passed as the fourth argument; the script
 * produces no result, so evaluate always returns null after the call.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;

public class I4jScript_Internal_679 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_679() {
    }

    private void eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, JFormattedTextField formattedTextField) throws Exception {
// Only the alignment changes; the field's value, formatter and the other arguments are left
// untouched by this script.
formattedTextField.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext)arguments[0], (FormComponent)arguments[1], (FormEnvironment)arguments[2], (JFormattedTextField)arguments[3]);
        return null;
    }



}
