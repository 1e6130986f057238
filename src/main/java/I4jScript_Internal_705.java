import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;

public class I4jScript_Internal_705 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * @sc Right align numeric entries
     */
    private void eval(final InstallerContext context, final FormComponent component,
                      final FormEnvironment formEnvironment,
                      final JFormattedTextField formattedTextField) throws Exception {
        // Only the alignment changes. The field's formatter and value are left as they are.
        formattedTextField.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    /**
     * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
     */
    protected Object evaluate(Object[] args) throws Exception {
        // args[3] must be the JFormattedTextField itself, otherwise the cast throws before
        // alignment is set.
        this.eval((InstallerContext) (args[0]),
                (FormComponent) (args[1]),
                (FormEnvironment) (args[2]),
                (JFormattedTextField) (args[3]));
        // This script has no result. null is returned only because evaluate must return an Object.
        return null;
    }
}
