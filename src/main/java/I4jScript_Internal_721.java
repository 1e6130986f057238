import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_721 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * @sc hides the checkbox on non windows systems
     */
    private boolean eval(final InstallerContext context, final FormComponent component,
                         final FormEnvironment formEnvironment, final JCheckBox checkBox) throws Exception {
        // True only on Windows. Elsewhere the checkbox is not shown.
        return Util.isWindows();
    }

    /**
     * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
     */
    protected Object evaluate(Object[] args) throws Exception {
        // The boolean is boxed through PrimitiveWrapper. args[3] must be the JCheckBox for the
        // cast to succeed.
        return PrimitiveWrapper.wrap(eval((InstallerContext) (args[0]),
                (FormComponent) (args[1]),
                (FormEnvironment) (args[2]),
                (JCheckBox) (args[3])));
    }
}
